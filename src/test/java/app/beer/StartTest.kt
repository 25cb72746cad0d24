package app.beer

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import app.beer.service.PlayerService
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import server.DeezerStandIn

/**
 * The start: MainActivity comes up on the main screen. README's start command runs this test; it
 * writes the window to target/start.png (-Dstart.png=FILE for another place) and prints the texts
 * the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Test
    fun startsOnTheMainScreen() {
        // The stand-in servers of stubs/ run for the start, as the app's settings point it at them.
        val deezer = DeezerStandIn().artist(DeezerStandIn.Artist(1, "Nina", 900))
        // start() returns the string the property carries; every property is set before
        // MainActivity is built below.
        System.setProperty("beer.stubs.deezer", deezer.start())
        val google = server.GoogleStandIn("Ann", "ann@example.com")
        System.setProperty("beer.stubs.google", google.start())
        val dropbox = server.DropboxStandIn("dbid:1", "Bob", "bob@example.com")
        System.setProperty("beer.stubs.dropbox", dropbox.start())
        val online = mapOf("spotify" to server.SpotifyStandIn(), "lastfm" to server.LastFmStandIn(), "discogs" to server.DiscogsStandIn(), "lyrics" to server.LyricsStandIn(), "suggest" to server.SuggestStandIn(), "mp3" to server.Mp3SitesStandIn())
        // Each key names its property, so "spotify" becomes beer.stubs.spotify.
        online.forEach { (name, standIn) -> System.setProperty("beer.stubs.$name", standIn.start()) }
        // A first start: the storage is there, but the app has no access to it yet.
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        // MODE_ERRORED for this uid and package makes the all-files access check report a denial.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        // Robolectric, the host, hands a bound service's binder over only when told which one.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // The service is created once, and its onBind result is the binder handed back to any
        // bindService for this component.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the tasks queued on the main thread so the window is laid out before it is measured
        // and drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // xhdpi doubles dp, so the 360dp-wide window gives a bitmap 720 pixels wide.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png") ?: "target/start.png")
        // A bare name such as "start.png" has no parentFile, but its absolute form's parent is the
        // working directory.
        png.absoluteFile.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window written to $png; the screen shows:")
        texts(root).forEach { println("  $it") }

        val tabs = activity.findViewById<TabLayout>(R.id.tabsbar)!!
        // Titles are read by index, so both their order and the count of five must match.
        assertEquals(listOf("Folders", "Albums", "Artists", "Playlists", "Genres"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // isShown also requires every ancestor to be visible.
        assertTrue(activity.findViewById<View>(R.id.player_frame_container)!!.isShown)

        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // Without animation the drawer is open at once, and the idle lets the list lay out its
        // rows.
        drawer.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.findViewById<RecyclerView>(R.id.navigation_rv)!!
        // childCount counts only rows laid out, so all nine must fit on the 640dp screen.
        val rowTitles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.navigation_title)!!.text.toString() }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(listOf("Home", "Library", "Queue", "Search", "Settings", "Unlock", "Equalizer", "Favorites", "Downloads"), rowTitles)
        deezer.stop()
        google.stop(); dropbox.stop()
        online.values.forEach { it.stop() }
    }

    /**
     * Depth first in child order; a hidden view drops its whole subtree, and blank texts are
     * skipped. For example, a hidden group holding "Home" adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
