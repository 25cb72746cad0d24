/*
 * Declares Retrofit suspend calls for the OAuth token endpoint and a handful of Dropbox API v2
 * file and account operations. Each returns a Retrofit Response, so callers check the HTTP status
 * before reading the body; only the token and account calls take an Authorization header
 * parameter.
 */
package unnamed

import app.beer.model.OAuthToken
import app.beer.model.dropbox.Cursor
import app.beer.model.dropbox.FullPersonalAccount
import app.beer.model.dropbox.Link
import app.beer.model.dropbox.ListFolderArg
import app.beer.model.dropbox.ListFolderResult
import app.beer.model.dropbox.Metadata__1
import app.beer.model.dropbox.TemporaryLink

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DropboxApi {
    /**
     * Exchanges a code or a refresh token depending on grant_type; Retrofit omits the
     * refresh_token query parameter when it is null, and the body comes back unparsed.
     */
    @Headers("Content-Type: application/json")
    @POST("oauth2/token")
    suspend fun getToken(
        @Header("Authorization") authToken: String,
        @Query("grant_type") grant_type: String,
        @Query("code") code: String,
        @Query("code_verifier") code_verifier: String,
        @Query("redirect_uri") redirect_uri: String,
        @Query("refresh_token") refresh_token: String?
    ): Response<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("oauth2/token")
    suspend fun refreshToken(
        @Header("Authorization") authToken: String,
        @Query("grant_type") grant_type: String,
        @Query("refresh_token") refresh_token: String
    ): Response<OAuthToken>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, unlike the relative
     * oauth2/token path above.
     */
    @Headers("Content-Type: application/json")
    @POST("/2/files/list_folder")
    suspend fun listFolder(
        @Header("X-Source-ID")
        sourceId: String? = "EN",
        @Body
        data: ListFolderArg
    ): Response<ListFolderResult>

    /**
     * Continues a listing from the Cursor given in the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("/2/files/list_folder/continue")
    suspend fun listFolderContinue(
        @Header("X-Source-ID")
        sourceId: String? = "EN",
        @Body
        data: Cursor
    ): Response<ListFolderResult>

    @POST("/2/users/get_current_account")
    suspend fun getCurrentAccount(
        @Header("Authorization")
        authToken: String? = null
    ): Response<FullPersonalAccount>

    @Headers("Content-Type: application/json")
    @POST("/2/files/delete_v2")
    suspend fun deleteFile(
        @Header("X-Source-ID")
        sourceId: String? = "EN",
        @Body
        data: Link
    ): Response<Metadata__1>

    @Headers("Content-Type: application/json")
    @POST("/2/files/get_temporary_link")
    suspend fun getTemporaryLink(
        @Header("X-Source-ID")
        sourceId: String? = "EN",
        @Body
        data: Link
    ): Response<TemporaryLink>
}
