/*
 * Retrofit interface for the Spotify Web API v1/search endpoint, with one suspend method returning
 * artists as ArtistSearch and one returning albums as AlbumSearch. Each sends the caller's token
 * as the Authorization header and every other argument as a query parameter.
 */
package unnamed

import app.beer.model.spotify.AlbumSearch
import app.beer.model.spotify.ArtistSearch
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SpotifySearchApi {
    @GET("v1/search")
    suspend fun searchArtists(
        @Header("Authorization") authToken: String,
        @Query("type") type: String,
        @Query("q") ar: String,
        @Query("decorate_restrictions") decorate_restrictions: String,
        @Query("best_match") best_match: String,
        @Query("include_external") include_external: String,
        @Query("limit") limit: Int?
    ): Response<ArtistSearch>

    /**
     * Unlike searchArtists, include_external may be null here; Retrofit omits a query parameter
     * whose value is null, as with limit.
     */
    @GET("v1/search")
    suspend fun searchAlbums(
        @Header("Authorization") authToken: String,
        @Query("type") type: String,
        @Query("q") ar: String,
        @Query("decorate_restrictions") decorate_restrictions: String,
        @Query("best_match") best_match: String,
        @Query("include_external") include_external: String?,
        @Query("limit") limit: Int?
    ): Response<AlbumSearch>
}
