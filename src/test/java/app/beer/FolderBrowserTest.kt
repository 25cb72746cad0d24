/*
 * Drives a folder browser fragment, hosted in a bare FragmentActivity, over a small library
 * written straight into the database: one drive row named Device, two folders and three tracks. It
 * checks the rows shown at the root, inside the drive, inside Rock and after going back. Database
 * writes go through io on a worker thread. rows() pumps the main looper and lays the list out
 * until the sorted titles match, so each assertion waits for the live query rather than for a
 * fixed time. Each expected list is what the tap or back step before it should leave on screen.
 */
package app.beer

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.beer.model.FileViewModel
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FileBrowserFragment

/** The Folders page on a library of three tracks in two folders of the device drive. */
@RunWith(RobolectricTestRunner::class)
class FolderBrowserTest {
    // Room refuses queries on the main thread, where Robolectric runs the test.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** The row texts, sorted, once they are the expected ones (Room's live query runs on its own threads). */
    private fun rows(page: FileBrowserFragment, expected: List<String>): List<String> {
        val list = page.recyclerView!!
        var texts = listOf<String>()
        // At most 1000 rounds, each with a 20 ms sleep. On timeout the last titles read are
        // returned, so the caller's assertEquals fails and shows what was on screen.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // The list is measured and laid out by hand at a fixed 1080 by 1920 each round, so its
            // rows exist as children to be read.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            texts = list.rowTitles()
            if (texts.sorted() == expected) break
            Thread.sleep(20)
        }
        return texts.sorted()
    }

    private fun click(page: FileBrowserFragment, text: String) = page.recyclerView!!.tapRow(text)

    @Test
    fun folderPageListsDrivesFoldersAndTracksAndGoesBack() {
        // The flag is set through the class, so it is static and outlives a test. It is set to
        // false so that track rows show their mTitle (One, Two) and not their file names.
        MainActivity.showFilenames = false
        io {
            MyApplication.database.fileDao().insertFiles(listOf(
                FileViewModel(file_id = "root_DEVICE", parent_id = "rootdrive", file_name = "Device", file_kind = "SYSTEM", file_mimeType = "DEVICE", driveId = 1),
                FileViewModel(file_id = "/music/Rock", parent_id = "/music", file_name = "Rock", file_kind = "DIR", driveId = 1),
                FileViewModel(file_id = "/music/Jazz", parent_id = "/music", file_name = "Jazz", file_kind = "DIR", driveId = 1),
                FileViewModel(file_id = "/music/Rock/1.mp3", parent_id = "/music/Rock", mTitle = "One", file_kind = "FILE", driveId = 1),
                FileViewModel(file_id = "/music/Rock/2.mp3", parent_id = "/music/Rock", mTitle = "Two", file_kind = "FILE", driveId = 1),
                FileViewModel(file_id = "/music/Jazz/3.mp3", parent_id = "/music/Jazz", mTitle = "Three", file_kind = "FILE", driveId = 1)))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // start_name "root" opens the browser at the top level, where only the drive row is
        // expected.
        val page = FileBrowserFragment().apply { arguments = Bundle().apply { putString("start_name", "root") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals(listOf("Device"), rows(page, listOf("Device")))
        click(page, "Device")
        assertEquals(listOf("Jazz", "Rock"), rows(page, listOf("Jazz", "Rock")))
        click(page, "Rock")
        assertEquals(listOf("One", "Two"), rows(page, listOf("One", "Two")))
        // handleBack goes up one level, from Rock back to the drive's two folders.
        page.handleBack()
        assertEquals(listOf("Jazz", "Rock"), rows(page, listOf("Jazz", "Rock")))
    }
}
