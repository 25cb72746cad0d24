package app.beer

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import java.io.File
import androidx.appcompat.app.AlertDialog
import app.beer.model.Album
import app.beer.model.FileViewModel
import app.beer.model.OAuthToken
import app.beer.service.PlayerService
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import androidx.work.WorkManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import server.DropboxStandIn
import server.GoogleStandIn
import unnamed.CloudIds
import unnamed.FileBrowserFragment
import unnamed.FileListAdapter
import unnamed.FileListItem
import unnamed.RetrofitClients

/** The cloud drives from the app's start, against the Google and Dropbox stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CloudDrivesTest {
    private val google = GoogleStandIn("Ann", "ann@example.com").code("g-code")
    private val dropbox = DropboxStandIn("dbid:1", "Bob", "bob@example.com").code("d-code")

    /**
     * Runs block on a fresh single-thread executor and blocks until its result is ready, so DAO
     * calls run off the Robolectric main thread.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Runs the main looper until check holds (the app's work runs on its own threads too). */
    private fun until(check: () -> Boolean) {
        // Gives up to 1000 rounds of idle, check and a 20 ms sleep, so a check that never holds
        // fails after roughly 20 seconds or more.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // The check runs through io, off the main thread, so it may query the database.
            if (io(check)) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun servers() {
        System.setProperty("beer.stubs.google", google.start())
        System.setProperty("beer.stubs.dropbox", dropbox.start())
    }

    private fun start(): ActivityController<MainActivity> {
        servers()
        val app = RuntimeEnvironment.getApplication()
        // Registers an external storage directory with Robolectric before the activity is built.
        ShadowEnvironment.addExternalDir("sdcard")
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // Robolectric does not bind services itself; this makes bindService for PlayerService
        // deliver the binder of the service created just above, so MainActivity's binding
        // connects.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        // setup() moves the activity through create, start, resume and visible.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Runs after every test, including the test that starts the servers through servers() alone.
     */
    @After
    fun stop() { google.stop(); dropbox.stop() }

    /**
     * The cast treats the DAO result as a list of drive rows.
     */
    private fun drives() = MyApplication.database.fileDao().getDriveFiles() as List<FileViewModel>

    @Test
    fun googleSignInAddsTheAccountAsADrive() {
        val app = start()
        // Sends the Google OAuth redirect with the accepted code in its query, as the browser
        // would after sign-in.
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app.beer:/oauth2redirect?code=g-code")))
        until { drives().any { it.mCloudId == CloudIds.CLOUD_GOOGLE } }
        val drive = io { drives().single { it.mCloudId == CloudIds.CLOUD_GOOGLE } }
        // The drive row holds the account's name and email, with "root" as its own id and
        // "rootdrive" as its parent.
        assertEquals(listOf("Ann", "ann@example.com", "root", "rootdrive"), listOf(drive.file_name, drive.username, drive.file_id, drive.parent_id))
        assertEquals("ya29.standin-1", OAuthToken.load("GOOGLE${drive.driveId}")!!["token"])
    }

    /** After sign-in the folder page lists the drive's audio files (not its other files) into the library and shows the drive. */
    @Test
    fun dropboxSignInAddsTheAccountAsADriveWithItsAudioFiles() {
        // Two audio files and one text file; only the two audio files should become rows.
        dropbox.file("/Music/A.mp3", byteArrayOf(1)).file("/Music/b.flac", byteArrayOf(2)).file("/Music/notes.txt", byteArrayOf(3))
        val app = start()
        // Dropbox's redirect carries the code after "#" in the fragment, not in the query as
        // Google's does.
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("myapp://app.example#code=d-code")))
        until { drives().any { it.mCloudId == CloudIds.CLOUD_DROPBOX } }
        val drive = io { drives().single { it.mCloudId == CloudIds.CLOUD_DROPBOX } }
        assertEquals(listOf("Bob", "bob@example.com", "root_dropbox"), listOf(drive.file_name, drive.username, drive.file_id))
        assertEquals("sl.standin-1", OAuthToken.load("DROPBOX${drive.driveId}")!!["token"])
        val files = { MyApplication.database.fileDao().getFilesByParentAndDrive(drive.driveId!!, "/music") as List<FileViewModel> }
        until { files().size == 2 }
        // Links are lowercased too: "/Music/A.mp3" is stored as "/music/a.mp3".
        assertEquals(listOf("/music/a.mp3", "/music/b.flac"), io(files).map { it.file_link!! }.sorted())
        // Under root_dropbox only the folder is listed, and its name keeps its case as "Music".
        assertEquals(listOf("Music"), io { MyApplication.database.fileDao().getFilesByParentAndDrive(drive.driveId!!, "root_dropbox") as List<FileViewModel> }.map { it.file_name })
        // The main pager's "f0" page holds a child pager whose own "f0" is the Folders page.
        // ViewPager2 tags its fragments "f" plus the item id.
        val page = app.get().mainViewpager!!.childFragmentManager.findFragmentByTag("f0")!!.childFragmentManager.findFragmentByTag("f0") as FileBrowserFragment
        // The drive appears on the Folders page under the account name "Bob".
        until { (page.adapter as FileListAdapter).currentList.any { (it as FileListItem).model.file_name == "Bob" } }
    }

    /** A file over 2 GB, such as a long hi-res recording, is listed with its size like any other. */
    @Test
    fun dropboxListsAFileOver2Gb() {
        // The size is overridden to 3,000,000,000 bytes, above Int.MAX_VALUE (2,147,483,647), so
        // it reaches the row intact only if it is kept as a Long throughout.
        dropbox.file("/Music/A.mp3", byteArrayOf(1)).file("/Music/long.flac", byteArrayOf(2)).size("/Music/long.flac", 3_000_000_000L)
        start().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("myapp://app.example#code=d-code")))
        until { drives().any { it.mCloudId == CloudIds.CLOUD_DROPBOX } }
        val drive = io { drives().single { it.mCloudId == CloudIds.CLOUD_DROPBOX } }
        val files = { MyApplication.database.fileDao().getFilesByParentAndDrive(drive.driveId!!, "/music") as List<FileViewModel> }
        until { files().size == 2 }
        assertEquals(3_000_000_000L, io(files).single { it.file_name == "long.flac" }.size)
    }

    /** "Add cloud" opens the chooser: Google Drive and Dropbox open their sign-in in the browser with the redirects MainActivity reads, WebDAV its dialog. */
    @Test
    fun addCloudOffersGoogleDriveDropboxAndWebDav() {
        val app = start()
        val page = app.get().mainViewpager!!.childFragmentManager.findFragmentByTag("f0")!!.childFragmentManager.findFragmentByTag("f0") as FileBrowserFragment
        // Taps "Add cloud", takes the chooser registered as "mode_dialog", searches its view tree
        // depth-first for the first TextView whose text equals label, and clicks it.
        fun choose(label: String) {
            page.addCloudFrame!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val chooser = page.parentFragmentManager.findFragmentByTag("mode_dialog") as unnamed.ModeDialog
            fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.text == label) v
                else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(chooser.dialog!!.window!!.decorView)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        choose("Google Drive")
        // nextStartedActivity takes the started intent off Robolectric's queue, so each choose's
        // browser intent is read once.
        val google = shadowOf(app.get()).nextStartedActivity.data!!
        assertEquals(listOf("accounts.google.com", "app.beer:/oauth2redirect"), listOf(google.host, google.getQueryParameter("redirect_uri")))
        choose("Dropbox")
        val dropbox = shadowOf(app.get()).nextStartedActivity.data!!
        assertEquals(listOf("www.dropbox.com", "myapp://app.example"), listOf(dropbox.host, dropbox.getQueryParameter("redirect_uri")))
        choose("WebDAV")
        // WebDAV starts no browser; it only shows the "webdav_credentials" dialog.
        assertEquals(true, page.parentFragmentManager.findFragmentByTag("webdav_credentials") != null)
    }

    /** A drive without audio files stores no rows and says so. */
    @Test
    fun dropboxWithoutAudioFilesStoresNothing() {
        // The drive's only file is not audio.
        dropbox.file("/notes.txt", byteArrayOf(3))
        start().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("myapp://app.example#code=d-code")))
        // Polls for the toast, since no file rows are written that a row count could wait for.
        until { ShadowToast.getTextOfLatestToast() == "No audio files on this drive" }
        val drive = io { drives().single { it.mCloudId == CloudIds.CLOUD_DROPBOX } }
        // The drive row itself is still stored, because single() finds it, but no rows sit under
        // root_dropbox.
        assertEquals(0, io { MyApplication.database.fileDao().getFilesByParentAndDrive(drive.driveId!!, "root_dropbox") }.size)
    }

    /** A request with an expired token gets a 401; the authenticator refreshes the token and retries. */
    @Test
    fun expiredTokenIsRefreshedOnA401() {
        servers()
        google.refreshToken("rt-old")
        OAuthToken(accessToken = "expired", refreshToken = "rt-old").saveToken("GOOGLE", 3)
        val about = runBlocking { RetrofitClients.googleDriveApi(RuntimeEnvironment.getApplication()).getAboutBySourceId("GOOGLE3", "YOUR_API_KEY", "user") }
        assertEquals(200, about.code())
        assertEquals("ann@example.com", about.body()!!.user.emailAddress)
        // The new access token replaces the old one, while the refresh token is kept as "rt-old".
        assertEquals(listOf("ya29.standin-1", "rt-old"), OAuthToken.load("GOOGLE3")!!.let { listOf(it["token"], it["refresh_token"]) })
    }

    /** "Delete also from the cloud" removes the device file through MediaStore, the Drive file by trash, and their rows. */
    @Test
    fun deleteRemovesDeviceAndCloudFilesAndRows() {
        val song = File.createTempFile("song", ".mp3")
        // Registers DeviceMedia under the authority "media" and maps media id 42 to the temp file;
        // the row a.mp3 below has deviceMediaId 42.
        Robolectric.buildContentProvider(DeviceMedia::class.java).create("media").get().files[42L] = song
        val app = start()
        // The Drive file g1 matches the row below, and its token is again refreshed first because
        // the access token is "expired".
        google.refreshToken("rt-3").file("g1", "song.mp3", "audio/mpeg", "root", 1000)
        OAuthToken(accessToken = "expired", refreshToken = "rt-3").saveToken("GOOGLE", 3)
        val ids = io {
            MyApplication.database.fileDao().insertFiles(listOf(
                FileViewModel(file_id = "/music/a.mp3", file_link = "/music/a.mp3", parent_id = "/music", file_name = "a.mp3", file_kind = "FILE", driveId = 1, mCloudId = CloudIds.CLOUD_DEVICE, deviceMediaId = 42),
                FileViewModel(file_id = "g1", parent_id = "root", file_name = "song.mp3", file_kind = "FILE", drive_name = "GOOGLE", driveId = 3, mCloudId = CloudIds.CLOUD_GOOGLE),
                FileViewModel(file_id = "/music/b.mp3", file_link = "/music/b.mp3", parent_id = "/music", file_name = "b.mp3", file_kind = "FILE", driveId = 1, mCloudId = CloudIds.CLOUD_DEVICE)))
        }.map { it.toInt() }
        // Only the first two ids are passed: the device file a.mp3 and the Drive file g1. b.mp3
        // must stay.
        app.get().showDeleteConfirmation(ids.take(2), null, null)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until one of the three rows is left.
        until { (MyApplication.database.fileDao().getFilesByIds(ids) as List<FileViewModel>).size == 1 }
        assertEquals(listOf("g1"), google.trashed)
        assertFalse(song.exists())
        assertEquals("b.mp3", io { (MyApplication.database.fileDao().getFilesByIds(ids) as List<FileViewModel>).single().file_name })
    }

    /** "Delete from the library" of one of an album's two tracks keeps the album; of the last, drops it. */
    @Test
    fun deletingFromTheLibraryKeepsAnAlbumWithTracksLeft() {
        resetWorkManager()
        val app = start()
        val dao = MyApplication.database.fileDao()
        val albumId = io { dao.insertAlbum(Album(album_name = "Blue"))!!.toInt() }
        val ids = io { dao.insertFiles(listOf("a", "b").map { FileViewModel(file_id = "/m/$it.mp3", file_link = "/m/$it.mp3", parent_id = "/m", file_name = "$it.mp3",
            file_kind = "FILE", driveId = 1, mCloudId = CloudIds.CLOUD_DEVICE, mAlbum = "Blue", mAlbumID = albumId) }) }.map { it.toInt() }
        // On the first pass a.mp3 goes and b.mp3 still holds the album, so "Blue" stays. On the
        // second pass the last track goes and getAlbumForID returns null.
        for ((i, id) in ids.withIndex()) {
            // The neutral button is the library-only delete, so no cloud or device file is
            // touched.
            app.get().showDeleteConfirmation(listOf(id), null, null)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            // The deletion runs as the unique work "unique_deletion_operation"; the asserts wait
            // until all of its work is finished.
            until { WorkManager.getInstance(app.get()).getWorkInfosForUniqueWork("unique_deletion_operation").get().all { it.state.isFinished } }
            assertEquals(0, io { dao.getFilesByIds(listOf(id)) as List<*> }.size)
            assertEquals(if (i == 0) "Blue" else null, io { dao.getAlbumForID(albumId) })
        }
    }

    /** The device's media store (the host has none): deleting an audio id deletes its file. */
    class DeviceMedia : ContentProvider() {
        /**
         * Maps a media id to its file; the test fills it after the provider is created.
         */
        val files = HashMap<Long, File>()
        override fun onCreate() = true
        /**
         * Parses the id at the end of the URI, removes its entry and deletes that file. It returns
         * 1 only when the id was mapped and the file was deleted; an unknown or repeated id gives
         * 0.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (files.remove(ContentUris.parseId(uri))?.delete() == true) 1 else 0
        /**
         * The other operations do nothing: query and getType return null, insert returns null and
         * update returns 0.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
