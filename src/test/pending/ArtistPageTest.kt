package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.beer.R
import app.beer.model.Artist
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.DeezerStandIn

/** The artist page of an artist with a Deezer id: its Deezer albums fill the page's album strip. */
@RunWith(RobolectricTestRunner::class)
class ArtistPageTest {
    class Host : FragmentActivity(), ActivityListener

    private val nina = DeezerStandIn.Artist(7, "Nina", 900)
    private val deezer = DeezerStandIn().artist(nina)
        .album(DeezerStandIn.Album(101, "First Light", nina)).album(DeezerStandIn.Album(102, "Second Wind", nina))

    @After
    fun stop() = deezer.stop()

    @Test
    fun artistPageShowsTheArtistsDeezerAlbums() {
        System.setProperty("beer.stubs.deezer", deezer.start())
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = ArtistFragmentFactory.newInstance(Artist(artist_name = "Nina"), false, null, null, null, null, 7, 0, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        var titles = listOf<String>()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            page.tracksView!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
            val strip = page.adapter!!.innerRecyclerView
            titles = (0 until (strip?.childCount ?: 0)).map { strip!!.getChildAt(it).findViewById<TextView>(R.id.album_name_artist).text.toString() }
            if (titles.size == 2) break
            Thread.sleep(20)
        }
        assertEquals(listOf("First Light", "Second Wind"), titles)
    }
}
