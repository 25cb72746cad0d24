/*
 * Checks two sort orders of PlaylistViewModel against rows written straight into the database.
 * Files are inserted first, then PlayListitem rows link them to a playlist id by their link.
 * shown() clears the view model's tracks, runs one load call, and polls the main looper until
 * tracks has a value. It then returns the titles in order. Items under another playlist id must
 * stay out of the result.
 */
package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.model.PlayListitem
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaylistTracksTest {
    private val dao get() = MyApplication.database.fileDao()

    // Room refuses queries on the main thread, where Robolectric runs the test.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun shown(vm: PlaylistViewModel, load: () -> Unit): List<String?> {
        // Clearing tracks first makes the loop below wait for this load's result rather than a
        // value left over from an earlier one.
        vm.tracks.value = null
        load()
        val end = System.currentTimeMillis() + 20_000
        // Waits up to 20 seconds, idling the main looper so the value set by the load can arrive.
        while (vm.tracks.value == null) {
            check(System.currentTimeMillis() < end) { "no tracks shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm.tracks.value!!.map { it.mTitle }
    }

    @Test
    fun mostPlayedSortListsThePlaylistsTracksByPlays() {
        // linkedMapOf keeps insertion order. The items therefore go in as Old, Mid and New with
        // created 1000, 1001 and 1002, while the play counts 9, 1 and 4 are stored in color_id.
        val plays = linkedMapOf("Old" to 9, "Mid" to 1, "New" to 4)
        io {
            dao.insertFiles(plays.map { (t, n) -> FileViewModel(file_link = "/m/$t.mp3", mTitle = t, file_kind = "FILE", color_id = n) })
            dao.insertPlaylistItems(plays.keys.mapIndexed { i, t -> PlayListitem(7L, 0, "/m/$t.mp3").apply { created = 1_000L + i } })
            // Playlist 8 holds a link with no file row, and it must not show in playlist 7's list.
            dao.insertPlaylistItems(listOf(PlayListitem(8L, 0, "/m/Other.mp3")))
        }
        val vm = PlaylistViewModel(RepositoryProvider.get(ApplicationProvider.getApplicationContext()))
        // Sorted by plays from most to least: Old 9, New 4, Mid 1.
        assertEquals(listOf("Old", "New", "Mid"), shown(vm) { vm.loadMostPlayed(7L, null) })
    }

    @Test
    fun byDateSortListsThePlaylistsTracksNewestAddedFirst() {
        val added = linkedMapOf("First" to 1_000L, "Last" to 3_000L, "Middle" to 2_000L)
        io {
            dao.insertFiles(added.keys.map { FileViewModel(file_link = "/m/$it.mp3", mTitle = it, file_kind = "FILE") })
            // The created times 1000, 3000 and 2000 give Last, Middle, First when sorted newest
            // first.
            dao.insertPlaylistItems(added.map { (t, at) -> PlayListitem(9L, 0, "/m/$t.mp3").apply { created = at } })
        }
        val vm = PlaylistViewModel(RepositoryProvider.get(ApplicationProvider.getApplicationContext()))
        assertEquals(listOf("Last", "Middle", "First"), shown(vm) { vm.loadByDate(9L, null) })
    }
}
