package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.beer.deezer.AlbumPackage.AlbumDatum
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.DeezerStandIn

@RunWith(RobolectricTestRunner::class)
class DeezerArtistPageTest {
    private val nina = DeezerStandIn.Artist(7, "Nina", 900)
    private val albums = (1..7).map { DeezerStandIn.Album(100 + it, if (it == 3) "Live at Wembley" else "Album $it", nina) }
    private val deezer = DeezerStandIn().artist(DeezerStandIn.Artist(8, "nina", 40)).artist(nina)
        .artist(DeezerStandIn.Artist(9, "Nina Band", 5000)).apply {
            albums.forEach { album(it) }
            (1..8).forEach { track(DeezerStandIn.Track(1000L + it, "Song $it", 200, it * 10, albums[it % 7])) }
        }

    @After
    fun stop() = deezer.stop()

    @Test
    fun artistPageListsTheStandInsTopTracksAndAlbums() {
        System.setProperty("beer.stubs.deezer", deezer.start())
        val model = ArtistInfoViewModel(RepositoryProvider.get(ApplicationProvider.getApplicationContext()), 7L)

        // The exact-name match with the most fans wins; "Nina Band" is no exact match.
        runBlocking { model.fetchDeezerId("Nina") }
        assertEquals(7, model.deezerIdState.value)

        val top = model.api.getArtistTopTracks(model.deezerIdState.value!!, 6).execute().body()!!.data!!
        assertEquals((8 downTo 3).map { "Song $it" }, top.map { it.title })

        val adapter = object : PagingDataAdapter<AlbumDatum, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<AlbumDatum>() {
            override fun areItemsTheSame(a: AlbumDatum, b: AlbumDatum) = a.id == b.id
            override fun areContentsTheSame(a: AlbumDatum, b: AlbumDatum) = a == b
        }) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        MainScope().launch { adapter.submitData(model.getPagedAlbums().first()) }
        val end = System.currentTimeMillis() + 10_000
        while (adapter.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The live album is left out.
        assertEquals(listOf(1, 2, 4, 5, 6, 7).map { "Album $it" }, (0 until adapter.itemCount).map { adapter.peek(it)!!.title })
    }
}
