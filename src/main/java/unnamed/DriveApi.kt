/*
 * Retrofit interface covering the OAuth token endpoint, the Drive v3 files, about and changes
 * endpoints, and a v2 trash call. Retrofit builds the implementation. The suspend methods return
 * Response, so HTTP error codes come back as values for the caller to check instead of being
 * thrown. Most calls identify the account through an X-Source-ID header, while getAbout and
 * getFileWithAuth send an Authorization header instead.
 */
package unnamed

import app.beer.model.AboutGoogle
import app.beer.model.FileViewModel
import app.beer.model.GoogleDriveFilesList
import app.beer.model.ListChanges
import app.beer.model.OAuthToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DriveApi {

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL path. The
     * "/drive/..." paths below resolve from the host root. The call returns a Call, so the caller
     * must execute or enqueue it.
     */
    @POST("oauth2/v4/token")
    @FormUrlEncoded
    fun requestToken(
        @Field("code") code: String?,
        @Field("client_id") clientId: String?,
        @Field("redirect_uri") redirectUri: String?,
        @Field("grant_type") grantType: String?
    ): Call<OAuthToken?>

    /**
     * Retrofit leaves out null query values, so a null pageToken requests the first page.
     */
    @GET("/drive/v3/files")
    suspend fun listFiles(
        @Header("X-Source-ID") sourceId: String?,
        @Query("key") apiKey: String?,
        @Query("orderBy") orderBy: String?,
        @Query("pageSize") pageSize: Int,
        @Query("pageToken") pageToken: String?,
        @Query("q") query: String?,
        @Query("fields") fields: String?
    ): Response<GoogleDriveFilesList?>

    /**
     * Exchanges a stored refresh token for a new OAuthToken through the same form-encoded token
     * endpoint.
     */
    @POST("oauth2/v4/token")
    @FormUrlEncoded
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String?,
        @Field("client_id") clientId: String?,
        @Field("grant_type") grantType: String?
    ): Response<OAuthToken?>

    @GET("/drive/v3/about")
    suspend fun getAbout(
        @Header("Authorization") authorization: String?,
        @Query("key") apiKey: String?,
        @Query("fields") fields: String?
    ): Response<AboutGoogle?>

    @GET("/drive/v3/files/{fileId}")
    suspend fun getFile(
        @Header("X-Source-ID") sourceId: String?,
        @Path("fileId") fileId: String?,
        @Query("fields") fields: String?
    ): Response<FileViewModel?>

    @GET("/drive/v3/files/{fileId}")
    suspend fun getFileWithAuth(
        @Header("Authorization") authorization: String?,
        @Path("fileId") fileId: String?,
        @Query("fields") fields: String?
    ): Response<FileViewModel?>

    @GET("/drive/v3/about")
    suspend fun getAboutWithSource(
        @Header("X-Source-ID") sourceId: String?,
        @Query("key") apiKey: String?,
        @Query("fields") fields: String?
    ): Response<AboutGoogle?>

    /**
     * The body comes back raw as a ResponseBody, so the caller must read the start token out of
     * it.
     */
    @GET("/drive/v3/changes/startPageToken")
    suspend fun getStartPageToken(
        @Header("X-Source-ID") sourceId: String?,
        @Query("key") apiKey: String?,
        @Query("fields") fields: String?
    ): Response<ResponseBody?>

    /**
     * The pageToken comes from getStartPageToken or from the previous changes page.
     */
    @GET("/drive/v3/changes")
    suspend fun getChanges(
        @Header("X-Source-ID") sourceId: String?,
        @Query("key") apiKey: String?,
        @Query("pageToken") pageToken: String?,
        @Query("fields") fields: String?
    ): Response<ListChanges?>

    /**
     * Unlike the other file calls, this one uses the v2 files path and returns the raw response
     * body.
     */
    @POST("/drive/v2/files/{fileId}/trash")
    suspend fun trashFile(
        @Header("X-Source-ID") sourceId: String?,
        @Path("fileId") fileId: String?
    ): Response<ResponseBody?>
}
