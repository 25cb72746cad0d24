/*
 * Checks SearchPagingSource against a local DeezerStandIn server that holds artists "Nina 1" to
 * "Nina 15" plus one "Other". A refresh with load size 10 gives the first ten names with nextKey
 * 10, and an append from key 10 gives the other five.
 */
package unnamed

import androidx.paging.PagingSource
import app.beer.deezer.ArtistSearch.ArtistDatum
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.DeezerStandIn

@RunWith(RobolectricTestRunner::class)
class DeezerSearchPagingTest {
    private val deezer = DeezerStandIn().apply {
        (1..15).forEach { artist(DeezerStandIn.Artist(it, "Nina $it", it)) }
        // "Other" does not match the query "nina", so neither page may contain it.
        artist(DeezerStandIn.Artist(99, "Other", 1))
    }

    @After
    fun stop() = deezer.stop()

    @Test
    fun anOnlineSearchPagesThroughTwoPagesOfStandInResults() = runBlocking {
        // Built as RepositoryProvider builds it: its one client keeps the first URL that a test set.
        val api = Retrofit.Builder().baseUrl(deezer.start()).addConverterFactory(GsonConverterFactory.create()).build()
        val source = SearchPagingSource(api.create(DeezerService::class.java), "nina", 1)

        val first = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals((1..10).map { "Nina $it" }, first.data.map { (it as ArtistDatum).name })
        assertEquals(10, first.nextKey)

        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 10, false)) as PagingSource.LoadResult.Page
        assertEquals((11..15).map { "Nina $it" }, second.data.map { (it as ArtistDatum).name })
        // Only five results came back, yet the next key is 20: the key moves forward by the load
        // size even on a short page.
        assertEquals(20, second.nextKey)
    }
}
