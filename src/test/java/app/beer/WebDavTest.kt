package app.beer

import android.app.DownloadManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.Player
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.nio.ByteBuffer
import java.nio.file.Files
import java.nio.ByteOrder
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import unnamed.CloudIds
import unnamed.FileBrowserFragment

/** A WebDAV drive from the app's start, against a real WebDAV server: Debian's rclone (.ci/run installs it). */
@RunWith(RobolectricTestRunner::class)
class WebDavTest {
    private val dav = Rclone()

    /** `rclone serve webdav` over a temporary folder, with the login ann/secret; file() writes or (null) removes a file. */
    private class Rclone {
        private val dir = Files.createTempDirectory("dav").toFile()
        private var process: Process? = null
        fun file(path: String, bytes: ByteArray?) = apply { File(dir, path).apply { if (bytes == null) delete() else { parentFile.mkdirs(); writeBytes(bytes) } } }
        fun start(): String {
            val port = ServerSocket(0).use { it.localPort }
            process = ProcessBuilder("rclone", "serve", "webdav", dir.path, "--addr", "127.0.0.1:$port", "--user", "ann", "--pass", "secret", "--dir-cache-time", "0s")
                .redirectErrorStream(true).redirectOutput(File(dir.parentFile, "${dir.name}.log")).start()
            repeat(400) { try { Socket("127.0.0.1", port).close(); return "http://127.0.0.1:$port" } catch (e: IOException) { Thread.sleep(50) } }
            throw AssertionError("rclone did not start")
        }
        fun stop() { process?.destroy() }
    }

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Runs the main looper until check (on the main thread when onMain, else off it) holds. */
    private fun until(onMain: Boolean = false, check: () -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (if (onMain) check() else io(check)) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** 0.2 s of 8 kHz mono 16-bit PCM. */
    private fun wav(): ByteArray {
        val b = ByteBuffer.allocate(44 + 3200).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + 3200).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(3200)
        return b.array()
    }

    @After
    fun stop() = dav.stop()

    private fun files(driveId: Int, parent: String) = io { MyApplication.database.fileDao().getFilesByParentAndDrive(driveId, parent) as List<FileViewModel> }.mapNotNull { it.file_name }.sorted()

    private fun webDavDrives() = io { MyApplication.database.fileDao().getDriveFiles() as List<FileViewModel> }.filter { it.mCloudId == CloudIds.CLOUD_WEBDAV }

    /** Fills the "Add cloud" dialog with the login ann and pass for url, and taps OK. */
    private fun addDrive(page: FileBrowserFragment, url: String, pass: String = "secret") {
        page.startCloudAuth("W") // "Add cloud" opens the chooser (CloudDrivesTest); its WebDAV
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.url)!!.setText(url)
        dialog.findViewById<EditText>(R.id.username)!!.setText("ann")
        dialog.findViewById<EditText>(R.id.pass)!!.setText(pass)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Taps the rows named, one page after the other (drive, folders, track). */
    private fun tapThrough(page: FileBrowserFragment, vararg names: String) {
        for (name in names) {
            val rows = page.recyclerView!!
            until(onMain = true) { name in rows.rowTitles() }
            rows.tapRow(name)
        }
    }

    /** The app started with its player service bound: the service and the Folders page. */
    private fun start(): Pair<PlayerService, FileBrowserFragment> {
        resetWorkManager()
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return service to activity.mainViewpager!!.childFragmentManager.findFragmentByTag("f0")!!.childFragmentManager.findFragmentByTag("f0") as FileBrowserFragment
    }

    /** The "Add cloud" dialog with the login adds the drive; its scan lists the audio files into the library, they play, and a re-sync follows the server. */
    @Test
    fun addedDriveIsScannedPlaysAndResyncs() {
        val url = dav.file("/dav/Music/a.wav", wav()).file("/dav/Music/notes.txt", byteArrayOf(1)).start() + "/dav"
        val (service, page) = start()
        page.startCloudAuth("W") // "Add cloud" opens the chooser (CloudDrivesTest); its WebDAV
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.yandex)!!.performClick()
        assertEquals("https://webdav.yandex.ru", dialog.findViewById<EditText>(R.id.url)!!.text.toString())
        dialog.findViewById<EditText>(R.id.url)!!.setText(url)
        dialog.findViewById<EditText>(R.id.username)!!.setText("ann")
        dialog.findViewById<EditText>(R.id.pass)!!.setText("secret")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val drives = { MyApplication.database.fileDao().getDriveFiles() as List<FileViewModel> }
        until { drives().any { it.mCloudId == CloudIds.CLOUD_WEBDAV } }
        val drive = io { drives().single { it.mCloudId == CloudIds.CLOUD_WEBDAV } }
        assertEquals(listOf("ann", url), listOf(drive.file_name, drive.file_link))
        until { onWifi(); files(drive.driveId!!, "/dav/Music/").isNotEmpty() }
        assertEquals(listOf("a.wav"), files(drive.driveId!!, "/dav/Music/"))
        assertEquals(listOf("Music"), files(drive.driveId!!, "root_webdav"))

        // Drive, folder, track: the tapped track plays from the server with the drive's login.
        tapThrough(page, "ann", "Music", "a.wav")
        until(onMain = true) { service.player!!.playbackState == Player.STATE_ENDED }
        assertEquals("$url/Music/a.wav", service.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        // A re-sync drops what the server no longer has and adds what is new.
        dav.file("/dav/Music/a.wav", null).file("/dav/Music/b.wav", wav())
        page.startWebDavSync(drive.driveId!!, drive.fId, drive.file_id!!, drive.file_link!!, drive.drive_name!!, drive.parent_id!!)
        until { onWifi(); files(drive.driveId!!, "/dav/Music/") == listOf("b.wav") }
    }

    /** A wrong login stores no drive and says so (LiveDataObserver kind 4). */
    @Test
    fun wrongLoginSaysInvalidCredentials() {
        val url = dav.file("/dav/a.wav", wav()).start() + "/dav"
        addDrive(start().second, url, "wrong")
        until(onMain = true) { ShadowToast.getTextOfLatestToast() == "Invalid credentials" }
        assertEquals(0, webDavDrives().size)
    }

    /** The same login added again stores no second drive and warns (LiveDataObserver kind 4, "Duble"). */
    @Test
    fun sameLoginAgainWarns() {
        val url = dav.file("/dav/a.wav", wav()).start() + "/dav"
        val page = start().second
        addDrive(page, url)
        until { webDavDrives().size == 1 }
        addDrive(page, url)
        until(onMain = true) { (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)?.text == "You already have drive with such username: ann" }
        assertEquals(1, webDavDrives().size)
    }

    /** A track whose folder and name have spaces plays: it is requested as the server listed it. */
    @Test
    fun trackWithSpacesInItsPathPlays() {
        val (service, page) = synced("/dav/Field Notes/Crow Call.wav", "/dav/Field Notes/")
        tapThrough(page, "ann", "Field Notes", "Crow Call.wav")
        until(onMain = true) { service.player!!.playbackState == Player.STATE_ENDED || service.player!!.playerError != null }
        assertEquals(Player.STATE_ENDED, service.player!!.playbackState)
    }

    /** A WebDAV file's ⋮, Download: DownloadManager gets the file with the drive's login, which the download sends as given. */
    @Test
    fun aFilesDownloadSendsTheDrivesLogin() {
        val page = synced("/dav/Music/a.wav", "/dav/Music/").second
        tapThrough(page, "ann", "Music")
        until(onMain = true) { "a.wav" in page.recyclerView!!.rowTitles() }
        page.recyclerView!!.row("a.wav").findViewById<View>(R.id.textViewOptions)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.download, 0)
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        until { onWifi(); downloads.requestCount == 1 }
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        // Robolectric's DownloadManager keeps requests only: the test carries this one out as the system would.
        val connection = URL(request.uri.toString()).openConnection()
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        assertArrayEquals(wav(), connection.getInputStream().readBytes())
    }

    /** Serves one file, adds its drive with the right login and waits until the drive's scan has stored the file's folder. */
    private fun synced(file: String, folder: String): Pair<PlayerService, FileBrowserFragment> {
        val url = dav.file(file, wav()).start() + "/dav"
        val started = start()
        addDrive(started.second, url)
        until { webDavDrives().size == 1 }
        until { onWifi(); files(webDavDrives().single().driveId!!, folder).isNotEmpty() }
        return started
    }
}

/** The device is on Wi-Fi, an unmetered network, which a drive's scan and tag job and a download wait for. */
fun onWifi() {
    val wifi = ShadowNetworkCapabilities.newInstance()
    listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_METERED).forEach { shadowOf(wifi).addCapability(it) }
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    shadowOf(network).setNetworkCapabilities(network.activeNetwork, wifi)
    shadowOf(network).networkCallbacks.forEach { it.onCapabilitiesChanged(network.activeNetwork!!, wifi) }
}
