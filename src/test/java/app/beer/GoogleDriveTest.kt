package app.beer

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.media3.common.Player
import app.beer.model.OAuthToken
import java.nio.ByteBuffer
import java.nio.ByteOrder
import app.beer.model.FileViewModel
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.driveAction
import android.os.Bundle
import unnamed.CloudInfoDialog
import server.DropboxStandIn
import server.GoogleStandIn
import unnamed.CloudIds
import unnamed.FileBrowserFragment
import android.content.DialogInterface
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.beer.model.PlayList
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.AddTracksToPlaylistDialog

/** A signed-in Google drive from the app's start, against the stand-ins: its files synced, its tracks streamed (and a Dropbox track's), its quota. */
@RunWith(RobolectricTestRunner::class)
class GoogleDriveTest {
    private val google = GoogleStandIn("Ann", "ann@example.com").code("g-code")
    private val dropbox = DropboxStandIn("dbid:1", "Bob", "bob@example.com").code("d-code")

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private lateinit var service: PlayerService

    /** Runs the main looper until check (on the main thread when onMain, else off it) holds. */
    private fun until(onMain: Boolean = false, check: () -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (if (onMain) check() else io(check)) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun start(): ActivityController<MainActivity> {
        resetWorkManager()
        System.setProperty("beer.stubs.google", google.start())
        System.setProperty("beer.stubs.dropbox", dropbox.start())
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Starts the app and signs in to the Google stand-in's account; the drive's row. */
    private fun signIn(): Pair<ActivityController<MainActivity>, FileViewModel> {
        val activity = start()
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app.beer:/oauth2redirect?code=g-code")))
        until { drives().any { it.mCloudId == CloudIds.CLOUD_GOOGLE } }
        return activity to io { drives().single { it.mCloudId == CloudIds.CLOUD_GOOGLE } }
    }

    @After
    fun stop() { google.stop(); dropbox.stop() }

    private fun drives() = MyApplication.database.fileDao().getDriveFiles() as List<FileViewModel>
    private fun rows(drive: FileViewModel, parent: String) = io { MyApplication.database.fileDao().getFilesByParentAndDrive(drive.driveId!!, parent) as List<FileViewModel> }
    private fun page(app: ActivityController<MainActivity>) =
        app.get().mainViewpager!!.childFragmentManager.findFragmentByTag("f0")!!.childFragmentManager.findFragmentByTag("f0") as FileBrowserFragment

    /** The drive's folders and audio files (not its other files) are listed, page after page, into the library under their folders. */
    @Test
    fun driveAudioFilesAreSyncedIntoTheLibrary() {
        google.file("f1", "Music", "application/vnd.google-apps.folder", "root", 0).file("a1", "A.mp3", "audio/mpeg", "f1", 3)
            .file("n1", "notes.txt", "text/plain", "root", 5)
        for (i in 0 until 300) google.file("b$i", "b$i.flac", "audio/flac", "root", 4)
        val (app, drive) = signIn()
        until { rows(drive, "root").size == 301 }
        assertEquals(listOf("DIR", "FILE"), rows(drive, "root").filter { it.file_name == "Music" || it.file_name == "b7.flac" }.map { it.file_kind!! }.sorted())
        assertEquals(listOf("A.mp3"), rows(drive, "f1").map { it.file_name })
        assertEquals(CloudIds.CLOUD_GOOGLE, rows(drive, "f1").single().mCloudId)
    }

    private fun wav(): ByteArray {
        val data = ByteBuffer.allocate(44 + 3200).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + 3200).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(3200)
        return data.array()
    }

    /** Taps the rows named, one after the other, in the Folders page. */
    private fun tap(page: FileBrowserFragment, vararg names: String) {
        for (name in names) {
            val list = page.recyclerView!!
            until(onMain = true) { name in list.rowTitles() }
            list.tapRow(name)
        }
    }

    /** A synced Drive track tapped in the folder list streams from the Drive API with the drive's token; a stale token is refreshed on the 401. */
    @Test
    fun driveTrackStreamsWithTheDrivesToken() {
        google.file("w1", "a.wav", "audio/x-wav", "root", wav()).refreshToken("rt-9")
        val (app, drive) = signIn()
        val page = page(app)
        until { rows(drive, "root").size == 1 }
        OAuthToken(accessToken = "expired", refreshToken = "rt-9").saveToken("GOOGLE", drive.driveId!!)
        tap(page, "Ann", "a.wav")
        until(onMain = true) { service.player!!.playbackState == Player.STATE_ENDED }
        assertEquals(google.url() + "drive/v3/files/w1?alt=media", service.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("ya29.standin-2", OAuthToken.load("GOOGLE${drive.driveId}")!!["token"])
    }

    /** A Dropbox rescan that cannot reach the server tells the user so (FolderSyncJob, ShowConnectionErrorToast). */
    @Test
    fun dropboxRescanWithoutTheServerShowsAConnectionError() {
        dropbox.file("/Music/a.wav", wav())
        val app = start()
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("myapp://app.example#code=d-code")))
        until { drives().any { it.mCloudId == CloudIds.CLOUD_DROPBOX && rows(it, it.file_id!!).isNotEmpty() } }
        dropbox.stop()
        page(app).driveAction(io { drives().single { it.mCloudId == CloudIds.CLOUD_DROPBOX } }, "clean_rescan")
        until(onMain = true) { ShadowToast.getTextOfLatestToast() == "Connection error" }
    }

    /** A Dropbox track, synced at sign-in and tapped in the folder list, plays from the temporary link that the API gives for it (encoded, its name has a space). */
    @Test
    fun dropboxTrackPlaysFromItsTemporaryLink() {
        dropbox.file("/Music/a b.wav", wav())
        val app = start()
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("myapp://app.example#code=d-code")))
        tap(page(app), "Bob", "Music", "a b.wav")
        until(onMain = true) { service.player!!.playbackState == Player.STATE_ENDED }
        assertEquals("dropbox:/music/a b.wav", service.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /** The drive's info dialog shows the account and its quota as the Drive API gives them. */
    @Test
    fun infoDialogShowsTheDrivesQuota() {
        google.file("a1", "A.mp3", "audio/mpeg", "root", 15L * 1024 * 1024)
        val (app, drive) = signIn()
        CloudInfoDialog().apply { arguments = Bundle().apply { putString("drivename", "GOOGLE"); putInt("driveid", drive.driveId!!); putInt("fId", drive.fId); putInt("type", 1) } }
            .show(app.get().supportFragmentManager, "about")
        val dialog = { ShadowDialog.getLatestDialog() }
        val text = { id: Int -> dialog().findViewById<TextView>(id)!!.text.toString().trim() }
        until(onMain = true) { dialog() != null && text(R.id.slimit2).isNotEmpty() && text(R.id.email2).contains("@") }
        assertEquals(listOf("15360 Mb", "15Mb", "ann@example.com", "Ann"), listOf(text(R.id.slimit2), text(R.id.usage2), text(R.id.email2), text(R.id.display_name2)))
    }

    /** The info dialog shows the drive's file count and folder count (the drive's root is a folder), each in its place. */
    @Test
    fun infoDialogCountsTheDrivesFilesAndFolders() {
        google.file("f1", "Music", "application/vnd.google-apps.folder", "root", 0)
        for (i in 1..3) google.file("a$i", "$i.mp3", "audio/mpeg", "f1", 3)
        val (app, drive) = signIn()
        until { rows(drive, "f1").size == 3 }
        CloudInfoDialog().apply { arguments = Bundle().apply { putString("drivename", "GOOGLE"); putInt("driveid", drive.driveId!!); putInt("fId", drive.fId); putInt("type", 1) } }
            .show(app.get().supportFragmentManager, "about")
        val text = { id: Int -> ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.text.toString().trim() }
        until(onMain = true) { ShadowDialog.getLatestDialog() != null && text(R.id.email2).contains("@") }
        assertEquals(listOf("3", "2"), listOf(text(R.id.files2), text(R.id.dir2)))
    }

    /** Opens the drive's root in the Folders page and the ⋮ menu of its file name, then picks item. */
    private fun fileMenu(app: ActivityController<MainActivity>, name: String, item: Int) {
        val page = page(app)
        tap(page, "Ann")
        until(onMain = true) { name in page.recyclerView!!.rowTitles() }
        page.recyclerView!!.row(name).findViewById<View>(R.id.textViewOptions)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
    }

    /** After the sync the drive's tag job (DriveSyncCoroutine, MetadataFetchWorker) reads each audio file's tags from its link: it joins its artist and album. */
    @Test
    fun driveFilesAreTaggedIntoTheLibraryAfterTheSync() {
        google.file("a1", "a.mp3", "audio/mpeg", "root", 3)
        val (app, drive) = signIn()
        val link = google.url() + "drive/v3/files/a1?alt=media"
        ShadowMediaMetadataRetriever.addMetadata(link, MediaMetadataRetriever.METADATA_KEY_ARTIST, "Nina")
        ShadowMediaMetadataRetriever.addMetadata(link, MediaMetadataRetriever.METADATA_KEY_ALBUM, "Trip")
        until { onWifi(); rows(drive, "root").singleOrNull()?.mIsUpdated == true }
        val file = rows(drive, "root").single()
        assertEquals(listOf("Nina", "Trip"), listOf(file.mArtist, io { MyApplication.database.fileDao().getAlbumForID(file.mAlbumID!!) }))
    }

    /** A Drive file's ⋮ → Delete asks (DeleteFileCoroutine); "from the drive" trashes it there and drops its row. */
    @Test
    fun aDriveFilesMenuDeletesItFromTheDrive() {
        google.file("a1", "a.mp3", "audio/mpeg", "root", 3)
        val (app, drive) = signIn()
        fileMenu(app, "a.mp3", R.id.delete)
        until(onMain = true) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { rows(drive, "root").isEmpty() }
        assertEquals(listOf("a1"), google.trashed)
    }

    /** A Drive file's ⋮ → Add to playlist puts it in the playlist picked (by its link), and it plays from there. */
    @Test
    fun aDriveFileAddedToAPlaylistPlaysFromIt() {
        google.file("w1", "a.wav", "audio/x-wav", "root", wav())
        val (app, drive) = signIn()
        val dao = MyApplication.database.fileDao()
        val pid = io { dao.insertPlayList(PlayList("Mix", 5)) }
        fileMenu(app, "a.wav", R.id.add_playlist)
        val dialog = { app.get().supportFragmentManager.findFragmentByTag("about_file") as AddTracksToPlaylistDialog? }
        until(onMain = true) { dialog()?.cloudItems?.isNotEmpty() == true }
        val add = dialog()!!
        val list = add.dialog!!.findViewById<RecyclerView>(R.id.ListAvailableClouds)!!
        until(onMain = true) { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == add.cloudItems!!.size }
        list.getChildAt(add.cloudItems!!.indexOfFirst { it.playlist_name == "Mix" }).performClick()
        until { dao.getFilesInPlaylist(pid).isNotEmpty() }
        service.play(ArrayList(io { dao.getFilesInPlaylist(pid) }))
        until(onMain = true) { service.player!!.playbackState == Player.STATE_ENDED }
        assertEquals(google.url() + "drive/v3/files/w1?alt=media", service.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
