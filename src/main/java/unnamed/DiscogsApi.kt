package unnamed

import app.beer.discogs.ArtistInfo
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Discogs database search (api.discogs.com), used for artist images. */
interface DiscogsApi {
    @GET("database/search")
    suspend fun searchArtist(
        @Query("q") query: String,
        @Query("token") token: String,
        @Query("type") type: String,
        @Query("per_page") perPage: String,
        @Query("page") page: String
    ): Response<ArtistInfo>

    /** The change-image dialog's search (DiscogsArtistCoverLoader): the page comes before its size here. */
    @GET("database/search")
    suspend fun search(
        @Query("q") query: String,
        @Query("token") token: String,
        @Query("type") type: String,
        @Query("page") page: String,
        @Query("per_page") perPage: String
    ): Response<ArtistInfo>

    /** The same search as a Call, which DiscogsArtistCoverLoader builds before it runs search. */
    @GET("database/search")
    fun searchCall(
        @Query("q") query: String,
        @Query("token") token: String,
        @Query("type") type: String,
        @Query("page") page: String,
        @Query("per_page") perPage: String
    ): Call<ArtistInfo>
}
