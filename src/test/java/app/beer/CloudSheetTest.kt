package app.beer

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.beer.model.FileViewModel
import app.beer.model.OAuthToken
import app.beer.service.PlayerService
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import server.GoogleStandIn
import unnamed.CloudActionSheet
import unnamed.CloudIds
import unnamed.FileBrowserFragment

/** A signed-in drive's sheet, opened by a long press on its row in the Folders page: its rescan and its sign-out act on the drive. */
@RunWith(RobolectricTestRunner::class)
class CloudSheetTest {
    private val google = GoogleStandIn("Ann", "ann@example.com").code("g-code")

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun until(onMain: Boolean = false, check: () -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (if (onMain) check() else io(check)) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @After
    fun stop() = google.stop()

    private fun drives() = MyApplication.database.fileDao().getDriveFiles() as List<FileViewModel>
    private fun rows(driveId: Int) = io { MyApplication.database.fileDao().getFilesByParentAndDrive(driveId, "root") as List<FileViewModel> }

    /** Starts the app and signs in to the stand-in's account, whose drive is then listed; the Folders page and the drive's row. */
    private fun signIn(): Pair<FileBrowserFragment, FileViewModel> {
        System.setProperty("beer.stubs.google", google.start())
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        val activity: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app.beer:/oauth2redirect?code=g-code")))
        until { drives().any { it.mCloudId == CloudIds.CLOUD_GOOGLE } }
        val drive = io { drives().single { it.mCloudId == CloudIds.CLOUD_GOOGLE } }
        val page = activity.get().mainViewpager!!.childFragmentManager.findFragmentByTag("f0")!!.childFragmentManager.findFragmentByTag("f0") as FileBrowserFragment
        until { rows(drive.driveId!!).size == 1 }
        return page to drive
    }

    /** Long-presses the drive's row and taps the sheet's row rowId. */
    private fun tapInSheet(page: FileBrowserFragment, rowId: Int) {
        val list = page.recyclerView!!
        until(onMain = true) { "Ann" in list.rowTitles() }
        list.row("Ann").performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.parentFragmentManager.findFragmentByTag("BottomDialogFragment") as CloudActionSheet
        sheet.requireView().findViewById<android.view.View>(rowId)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sign out: the drive's row and all its files leave the library, and its login is forgotten. */
    @Test
    fun signOutRemovesTheDriveAndItsRows() {
        google.file("a1", "A.mp3", "audio/mpeg", "root", 3)
        val (page, drive) = signIn()
        tapInSheet(page, R.id.signout)
        until { drives().none { it.driveId == drive.driveId } && rows(drive.driveId!!).isEmpty() && OAuthToken.load("GOOGLE${drive.driveId}") == null }
    }

    /** Rescan: the drive is listed again from the server, files added there since come in. */
    @Test
    fun rescanListsTheDriveAgain() {
        google.file("a1", "A.mp3", "audio/mpeg", "root", 3)
        val (page, drive) = signIn()
        google.file("b1", "B.mp3", "audio/mpeg", "root", 3)
        tapInSheet(page, R.id.clean_rescan)
        until { rows(drive.driveId!!).size == 2 }
        assertEquals(listOf("A.mp3", "B.mp3"), rows(drive.driveId!!).map { it.file_name!! }.sorted())
    }
}
