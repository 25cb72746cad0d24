package unnamed

import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.model.PlayList
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaylistJobsTest {
    private val dao get() = MyApplication.database.fileDao()

    // Room refuses queries on the main thread, where Robolectric runs the test.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun library(vararg titles: String): List<FileViewModel> = io {
        val ids = dao.insertFiles(titles.map { FileViewModel(file_link = "/music/$it.mp3", mTitle = it, driveId = 3, file_kind = "FILE") })
        ids.map { dao.getFileById(it.toInt()) }
    }

    private fun titles(playlistId: Long) = io { dao.getPlaylistItemsSince(playlistId, 0L).map { it.title } }

    @Test
    fun playlistMadeInTheDialogListsTheTracksAddedToItInOrder() {
        val (a, _, c) = library("Alpha", "Beta", "Gamma")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AddToCloudDialog.newInstance(arrayListOf(c, a))
        dialog.show(activity.supportFragmentManager, "about_file")
        waitFor("playlists listed") { dialog.adapter != null }

        // "Add" asks for a name; the name dialog's Add button makes the playlist.
        dialog.dialog!!.findViewById<android.view.View>(R.id.addCloudFloating)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val nameDialog = activity.supportFragmentManager.findFragmentByTag("myDialog") as AddPlaylistDialogFragment
        val alert = nameDialog.dialog as androidx.appcompat.app.AlertDialog
        alert.findViewById<EditText>(R.id.md_input_message)!!.setText("Road trip")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("new playlist in the list") { dialog.cloudItems!!.any { it.playlist_name == "Road trip" } }
        val playlist = dialog.cloudItems!!.first { it.playlist_name == "Road trip" }
        assertEquals(5, io { dao.getAllPlaylists() }.single { it.fId == playlist.fId }.playlist_type)

        // Tapping the playlist's row adds the dialog's tracks and closes it.
        val list = dialog.dialog!!.findViewById<RecyclerView>(R.id.ListAvailableClouds)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(dialog.cloudItems!!.indexOf(playlist))!!.itemView.performClick()
        waitFor("tracks added") { !dialog.isAdded }
        assertEquals(listOf("Gamma", "Alpha"), titles(playlist.fId))
    }

    @Test
    fun renameDialogRenamesThePlaylist() {
        val pid = io { dao.insertPlayList(PlayList("Mix", 5)) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rename = AddPlaylistDialogFragment().apply { arguments = android.os.Bundle().apply { putLong("playlist_id", pid); putString("playlist_name", "Mix") } }
        rename.show(activity.supportFragmentManager, "myDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val alert = rename.dialog as androidx.appcompat.app.AlertDialog
        alert.findViewById<EditText>(R.id.md_input_message)!!.setText("Evening")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("renamed") { io { dao.getAllPlaylists() }.single { it.fId == pid }.playlist_name == "Evening" }
    }

    @Test
    fun onlineTracksAreMatchedToTheLibraryByDeezerId() {
        val (a) = library("Alpha")
        io { MyApplication.database.openHelper.writableDatabase.execSQL("UPDATE Files SET track_deezer_id = 900 WHERE fId = ?", arrayOf(a.fId)) }
        val pid = io { dao.insertPlayList(PlayList("Mix", 5)) }
        val known = FileViewModel(mTitle = "Alpha online", track_deezer_id = 900, file_link = "/music/Alpha.mp3")
        val fresh = FileViewModel(mTitle = "New online", track_deezer_id = 901, file_link = "https://x/901")
        val result = io { runBlocking { addPlaylistItems(pid, listOf(known, fresh), AddToCloudDialog()) } }
        assertEquals(true to 2, result)
        // The known track keeps its library row; only the new one is stored.
        assertEquals(a.fId, known.fId)
        assertEquals(listOf("Alpha online", "New online"), titles(pid))
    }

    @Test
    fun removedTrackLeavesThePlaylist() {
        val (a, b, c) = library("Alpha", "Beta", "Gamma")
        val pid = io { dao.insertPlayList(PlayList("Mix", 5)) }
        io { runBlocking { addPlaylistItems(pid, listOf(a, b, c), AddToCloudDialog()) } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val keys = listOf(a, b, c).map { it.fId.toLong() }
        val tracker = SelectionTracker.Builder("tracks", RecyclerView(activity), object : ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_MAPPED) {
            override fun getKey(position: Int) = keys[position]
            override fun getPosition(key: Long) = keys.indexOf(key)
        }, object : ItemDetailsLookup<Long>() {
            override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? = null
        }, StorageStrategy.createLongStorage()).build()
        tracker.select(b.fId.toLong())
        val removed = io { runBlocking { deleteTracksTask(tracker, MyApplication.database, true, pid.toInt()) } }
        assertEquals(listOf("Beta"), removed.map { (it as FileViewModel).mTitle })
        assertEquals(listOf("Alpha", "Gamma"), titles(pid))
        // The track stays in the library.
        assertEquals("Beta", io { dao.getFileById(b.fId) }.mTitle)
    }
}
