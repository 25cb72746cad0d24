/*
 * Declares a Retrofit GET call that fetches an access token for a given reason and product type.
 */
package unnamed

import app.beer.model.spotify.Auth

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TokenApi {
    @GET("get_access_token")
    suspend fun getAccessToken(
        @Query("reason") reason: String,
        @Query("productType") productType: String
    ): Response<Auth>
}
