/*
 * Retrofit call that searches lyrics by a query string.
 */
package unnamed

import app.beer.model.Lyrics

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LyricsApi {

    @GET("api/search")
    suspend fun searchLyrics(@Query("q") format: String): Response<List<Lyrics>>
}
