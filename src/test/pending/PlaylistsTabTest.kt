package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayList
import app.beer.model.PlayListitem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Playlists tab's list page shows the stored playlists, each with its track count. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTabTest {
    class Host : FragmentActivity(), ActivityListener

    @Test
    fun listsTheStoredPlaylists() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        MyApplication.database = db
        val dao = db.fileDao()
        val rock = dao.insertPlayList(PlayList("Rock", 5))
        dao.insertPlayList(PlayList("Jazz", 5))
        dao.insertPlaylistItems(listOf(PlayListitem(rock, 1, "/m/a.mp3"), PlayListitem(rock, 2, "/m/b.mp3")))
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = PlayListFrag()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        var rows = listOf<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = page.recyclerView!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            rows = (0 until list.childCount).map { list.getChildAt(it) }
                .map { it.findViewById<TextView>(R.id.playlistName)!!.text.toString() + " " + it.findViewById<TextView>(R.id.track_count)!!.text }
            if (rows.size == 2) break
            Thread.sleep(20)
        }
        assertEquals(listOf("Rock 2 tracks", "Jazz 0 tracks"), rows)
        db.close()
    }
}
