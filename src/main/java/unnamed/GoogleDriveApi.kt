/*
 * Declares the Retrofit endpoints for Google Drive v3 file, about and changes queries, OAuth token
 * exchange and refresh, and trashing a file through v2. Most Drive calls identify the account with
 * an X-Source-ID header. getAbout and getFile take an Authorization header value instead. The
 * suspend methods return a Response, so callers must check the status themselves.
 * requestOAuthToken alone returns a Call, which the caller must execute or enqueue.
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

interface GoogleDriveApi {
    /**
     * pageSize caps one page, and pageToken selects the page; an empty token asks for the first
     * one.
     */
    @GET("/drive/v3/files")
    suspend fun listFiles(
        @Header("X-Source-ID") sourceId: String,
        @Query("key") key: String,
        @Query("orderBy") orderBy: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageToken") pageToken: String,
        @Query("q") q: String,
        @Query("fields") fields: String
    ): Response<GoogleDriveFilesList>

    /**
     * Same endpoint as getAboutBySourceId, but the account comes from the Authorization value.
     */
    @GET("/drive/v3/about")
    suspend fun getAbout(
        @Header("Authorization") authToken: String,
        @Query("key") key: String,
        @Query("fields") fields: String
    ): Response<AboutGoogle>

    @GET("/drive/v3/about")
    suspend fun getAboutBySourceId(
        @Header("X-Source-ID") sourceId: String,
        @Query("key") key: String,
        @Query("fields") fields: String
    ): Response<AboutGoogle>

    /**
     * pageToken marks where the change list resumes, so it must be a token Drive issued earlier,
     * such as one from getStartPageToken.
     */
    @GET("/drive/v3/changes")
    suspend fun getChanges(
        @Header("X-Source-ID") sourceId: String,
        @Query("key") key: String,
        @Query("pageToken") pageToken: String,
        @Query("fields") fields: String
    ): Response<ListChanges>

    /**
     * The fileId path segment is filled from the parameter named key.
     */
    @GET("/drive/v3/files/{fileId}")
    suspend fun getFile(
        @Header("Authorization") authToken: String,
        @Path("fileId") key: String,
        @Query("fields") fields: String
    ): Response<FileViewModel>

    /**
     * A null fields value makes Retrofit omit that query parameter, so Drive returns its default
     * fields.
     */
    @GET("/drive/v3/files/{fileId}")
    suspend fun getFileBySourceId(
        @Header("X-Source-ID") sourceId: String,
        @Path("fileId") key: String,
        @Query("fields") fields: String?
    ): Response<FileViewModel>

    /**
     * Returns the raw body, not a parsed model; a null fields value is omitted from the query.
     */
    @GET("/drive/v3/changes/startPageToken")
    suspend fun getStartPageToken(
        @Header("X-Source-ID") sourceId: String,
        @Query("key") key: String,
        @Query("fields") fields: String?
    ): Response<ResponseBody>

    /**
     * Fields are sent form-url-encoded in the body. The path has no leading slash, so it resolves
     * against the base URL's path, unlike the absolute Drive paths.
     */
    @FormUrlEncoded
    @POST("oauth2/v4/token")
    fun requestOAuthToken(
        @Field("code") code: String,
        @Field("client_id") client_id: String,
        @Field("redirect_uri") redirect_uri: String,
        @Field("grant_type") grant_type: String
    ): Call<OAuthToken>

    /**
     * Exchanges a stored refresh token for a new token.
     */
    @FormUrlEncoded
    @POST("oauth2/v4/token")
    suspend fun refreshOAuthToken(
        @Field("refresh_token") refresh_token: String,
        @Field("client_id") client_id: String,
        @Field("grant_type") grant_type: String
    ): Response<OAuthToken>

    /**
     * Trashing uses the Drive v2 trash endpoint with POST and no body, unlike the v3 reads above.
     */
    @POST("/drive/v2/files/{fileId}/trash")
    suspend fun trashFile(
        @Header("X-Source-ID") sourceId: String,
        @Path("fileId") key: String
    ): Response<ResponseBody>
}
