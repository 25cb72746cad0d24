package app.beer

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.FileViewModel
import app.beer.model.PlayList
import app.beer.service.PlayerService
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import server.Mp3SitesStandIn
import unnamed.AddTracksToPlaylistDialog
import unnamed.CloudIds
import unnamed.DownloadLinksDialog
import unnamed.PlayListTracksFragment
import unnamed.WebTrackSearch
import unnamed.addPlaylistItems

/** An online track's download from the app's start, against the mp3 sites' stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DownloadTest {
    private val song = ByteArray(2048) { it.toByte() }
    private val sites = Mp3SitesStandIn().also { System.setProperty("beer.stubs.mp3", it.start()) }.track("Nina", "Song", "3:20", "song.mp3", song).track("Nina", "Other", "1:00", "other.mp3", byteArrayOf(1))

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun until(what: String, check: () -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The rows of a list, laid out. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @After
    fun stop() = sites.stop()

    /** The online track's menu, Download: the dialog lists the streams the sites offer; the chosen one's download is saved to Downloads. */
    @Test
    fun onlineTracksStreamIsFoundAndSaved() {
        val track = FileViewModel(mTitle = "Song", mArtist = "Nina", mAlbum = "Trip", file_kind = "FILE", file_link = "https://www.deezer.com/track/77", mCloudId = CloudIds.ONLINE, track_deezer_id = 77, mDurationMs = 200_000, file_name = "Song")
        resetWorkManager()
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first start makes the four built-in playlists (ids 1 to 4) first.
        until("built-in playlists") { io { MyApplication.database.fileDao().getAllPlaylists().size } == 4 }
        io {
            track.fId = MyApplication.database.fileDao().insertFile(track)!!.toInt()
            val mix = MyApplication.database.fileDao().insertPlayList(PlayList("Mix", 5))
            runBlocking { addPlaylistItems(mix, listOf(track), AddTracksToPlaylistDialog()) }
        }

        onWifi()
        // Playlists tab, "Mix", the track's menu: Download.
        activity.findViewById<TabLayout>(R.id.tabsbar)!!.getTabAt(3)!!.select()
        val pager = { activity.mainViewpager!!.childFragmentManager.findFragmentByTag("f3") }
        val playlists = { pager()?.childFragmentManager?.fragments?.filterIsInstance<PlayListFrag>()?.firstOrNull() }
        val mix = { playlists()?.recyclerView?.let { rows(it) }?.firstOrNull { it.findViewById<TextView>(R.id.playlistName)?.text == "Mix" } }
        until("playlist Mix") { mix() != null }
        mix()!!.performClick()
        val page = { playlists()!!.callback!!.childFragmentManager.fragments.filterIsInstance<PlayListTracksFragment>().firstOrNull() }
        until("tracks") { page()?.recyclerView?.let { rows(it).isNotEmpty() } == true }
        rows(page()!!.recyclerView!!).first().findViewById<View>(R.id.textViewOptions)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.download))
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog lists the streams the sites found for "Nina Song" (not for the other track).
        val dialog = page()!!.childFragmentManager.findFragmentByTag("DownloadLinks") as DownloadLinksDialog
        val list = { dialog.requireView().findViewById<RecyclerView>(R.id.download_rv)!! }
        until("links") { dialog.view != null && rows(list()).size == 2 }
        assertEquals(listOf("Song", "Song"), rows(list()).map { it.findViewById<TextView>(R.id.title)!!.text.toString() })
        assertEquals(View.GONE, dialog.progressBar.visibility)
        // Each stream is listed once: the row that is both the closest and the exact title is not added twice.
        assertEquals(2, MainActivity.para.value!![77]!!.items!!.map { it.url }.distinct().size)

        // The row's download button: the worker hands the stream to DownloadManager once on Wi-Fi.
        rows(list())[0].findViewById<View>(R.id.action)!!.performClick()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        until("download") { onWifi(); downloads.requestCount == 1 }
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(MainActivity.para.value!![77]!!.items!![0].url, request.uri.toString())
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Nina-Song.mp3")
        assertEquals(file.absolutePath, request.destination.path)
        // Robolectric's DownloadManager keeps requests only: the test carries this one out as the system would.
        file.parentFile!!.mkdirs()
        file.writeBytes(URL(request.uri.toString()).readBytes())
        assertArrayEquals(song, file.readBytes())
    }

    /** A result row whose length is not "m:ss" is skipped; the search does not throw and keeps the good row. */
    @Test
    fun rowWithMalformedLengthIsSkipped() {
        sites.track("Nina", "Song", "", "broken.mp3", byteArrayOf(2))
        onWifi()
        MainActivity.para.string.remove(79L)
        io { WebTrackSearch.searchHitplayer("Song", "Nina", 200_000, 79L) }
        assertEquals(listOf(sites.url() + "files/song.mp3?play"), MainActivity.para.string[79L]!!.items!!.map { it.url })
    }
}
