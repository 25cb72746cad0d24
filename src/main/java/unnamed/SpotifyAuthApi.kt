/*
 * Retrofit GET of get_access_token with reason and productType as query parameters, returning the
 * raw Auth response.
 */
package unnamed

import app.beer.model.spotify.Auth
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SpotifyAuthApi {
    @GET("get_access_token")
    suspend fun fetchAccessToken(
        @Query("reason") reason: String,
        @Query("productType") productType: String
    ): Response<Auth>
}
