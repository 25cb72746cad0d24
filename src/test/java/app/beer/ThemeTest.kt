package app.beer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.os.Looper
import android.view.View
import java.time.Duration
import java.util.concurrent.Executors
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.palette.graphics.Palette
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.PlayListTracksFragment

/** The chosen theme, Dark or Light (Settings stores it): the window takes its background, the selected tab's title reads on the bar, the Equalizer page hides the tabs under it. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private fun reads(text: Int, background: Int, least: Double = 4.5) = ColorUtils.calculateContrast(text, background).let { assertTrue("%.2f:1, #%08X on #%08X".format(it, text, background), it >= least) }

    /** The text's strongest pixel against the most frequent one in its bounds (inside its padding, where a chip's corners stay out), as the window draws them, reads ([least]:1 or more). */
    internal fun readsAsDrawn(view: View, least: Double = 4.5) {
        val window = Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888).also { view.rootView.draw(Canvas(it)) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val text = view as? TextView
        val pixels = ((text?.totalPaddingLeft ?: 0) until view.width - (text?.totalPaddingRight ?: 0)).flatMap { x -> ((text?.totalPaddingTop ?: 0) until view.height - (text?.totalPaddingBottom ?: 0)).map { y -> window.getPixel(at[0] + x, at[1] + y) } }
        val background = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
        reads(pixels.maxBy { ColorUtils.calculateContrast(it, background) }, background, least)
    }

    /** The first text view under [v] showing [text] (any text where null), with [id] where given. */
    private fun find(v: View, text: String?, id: Int = View.NO_ID): View? = if (v is TextView && (text == null || v.text == text) && (id == View.NO_ID || v.id == id)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text, id) } }

    /** Opens the drawer's [row] and returns the page it shows under [tag]. */
    private fun open(activity: MainActivity, row: Int, tag: String): View {
        PlayerScreenTest.tapDrawerRow(activity, row)
        // The app closes the drawer after the tap with an animation the host draws no frames for: closed here at once.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page's enter transition
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    @Test
    fun eachThemesWindowTabsAndPagesOverTheTabsRead() {
        for ((theme, background) in listOf("2" to 0xFF121212.toInt(), "1" to 0xFFFFFFFF.toInt())) {
            RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit().putString("choosed_theme", theme).commit()
            val activity = PlayerScreenTest.start()
            assertEquals(background, (activity.window.decorView.background as ColorDrawable).color)
            val tabs = activity.findViewById<TabLayout>(R.id.tabsbar)!!
            val selected = tabs.tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0)
            assertNotEquals((tabs.background as MaterialShapeDrawable).fillColor!!.defaultColor, selected)
            activity.openEqualizer()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(background, (activity.supportFragmentManager.findFragmentByTag("Equa")!!.requireView().background as ColorDrawable).color)
        }
    }

    /** In Dark and Light the Folders page's album folders (color1), the track number over the note placeholder and the main bar's title read (contrast 4.5 or more). */
    @Test
    fun albumFoldersTrackNumbersAndTheTitleReadInEachTheme() {
        for ((theme, background) in listOf("2" to 0xFF121212.toInt(), "1" to 0xFFFFFFFF.toInt())) {
            RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit().putString("choosed_theme", theme).commit()
            val activity = PlayerScreenTest.start()
            reads(activity.getColor(R.color.color1), background)
            reads(activity.layoutInflater.inflate(R.layout.rv_file_list_item, null).findViewById<TextView>(R.id.track_number)!!.currentTextColor, Color.rgb(0x56, 0x57, 0xDB))
            val toolbar = activity.findViewById<Toolbar>(R.id.search_toolbar)!!
            val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == toolbar.title }
            reads(title.currentTextColor, (activity.findViewById<ViewGroup>(R.id.appBarLayout)!!.background as MaterialShapeDrawable).fillColor!!.defaultColor)
        }
    }

    /**
     * In Dark and Light an album card without palette, the album page's title over its header and an artist page's row read as the window draws them (contrast 4.5 or more).
     * So do a playlist's sort chip, the album page's track numbers over the note placeholder and drive line, the artist page's name and drive line over its header and its album card.
     * So do the online album page's name, artist and drive lines over its placeholder.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1280dp-xhdpi")
    fun anAlbumCardWithoutPaletteTheAlbumPageAndAnArtistPageReadInEachTheme() {
        fun readsAsDrawn(page: Fragment, text: String, id: Int = View.NO_ID) = readsAsDrawn(find(page.requireView(), text, id)!!)
        val library = LibraryTabsTest()
        // Radiohead was looked up and no picture found: NewDiscogsFetchWork stores the fallback grey for every colour, white text.
        val grey = 0xFF747474.toInt()
        fun noPicture() = Executors.newSingleThreadExecutor().submit { MyApplication.database.fileDao().run {
            updateArtistImage(1, null, grey, grey, grey, grey, grey, grey, grey, -1, -1)
            updateAlbumArtistImage(1, null, grey, grey, grey, grey, grey, grey, grey, -1, -1)
        } }.get()
        try {
            for (theme in listOf("2", "1")) {
                RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit().putString("choosed_theme", theme).commit()
                // Light starts a second activity on the same library (start() would add its rows again).
                val activity = if (theme == "2") library.start().also { noPicture() } else Robolectric.buildActivity(MainActivity::class.java).setup().get()
                // History's chips take its yellow, lightened.
                library.shown({ library.tab(activity, 3) }) { "History" in it }
                library.tap(library.tab(activity, 3)!!, "History")
                fun history(fm: FragmentManager): Fragment? = fm.fragments.firstNotNullOfOrNull { it as? PlayListTracksFragment ?: if (it.isAdded) history(it.childFragmentManager) else null }
                library.shown({ history(activity.supportFragmentManager) }) { "By date" in it }
                readsAsDrawn(history(activity.supportFragmentManager)!!, "By date")
                readsAsDrawn(history(activity.supportFragmentManager)!!, "All")
                val albums = { library.tab(activity, 1) }
                library.shown(albums) { "OK Computer" in it }
                readsAsDrawn(albums()!!, "OK Computer")
                readsAsDrawn(albums()!!, "Radiohead")
                // Radiohead's card without a picture, on holderColor.
                val artists = { library.tab(activity, 2) }
                library.shown(artists) { "Radiohead" in it }
                readsAsDrawn(artists()!!, "Radiohead")
                library.tap(albums()!!, "OK Computer")
                val album = { activity.supportFragmentManager.findFragmentByTag("AlbumInfo") }
                library.shown(album) { "Airbag" in it }
                readsAsDrawn(album()!!, "OK Computer")
                readsAsDrawn(album()!!, "All drives")
                readsAsDrawn(album()!!, "1", R.id.track_number)
                // Radiohead's page from the Artists tab, as its row hands on its stored colours.
                library.tap(artists()!!, "Radiohead")
                val artist = { activity.supportFragmentManager.findFragmentByTag("ArtistInfo") }
                library.shown(artist) { "Nude" in it }
                readsAsDrawn(artist()!!, "Radiohead", R.id.artist_name1)
                readsAsDrawn(artist()!!, "All drives")
                readsAsDrawn(artist()!!, "OK Computer", R.id.album_name_artist)
                // The collapsing bar draws the name over the header's foot, which holds the drive line.
                readsAsDrawn(artist()!!.requireView().findViewById<View>(R.id.disk_name_artist)!!.parent as View)
                // A top track's Go to album opens the online album page: its name, artist and "Online album" lines over the placeholder.
                var row = find(artist()!!.requireView(), "Nude")!!
                while (row.findViewById<View>(R.id.textViewOptions) == null) row = row.parent as View
                row.findViewById<View>(R.id.textViewOptions)!!.performClick()
                val menu = ShadowPopupMenu.getLatestPopupMenu()!!
                shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.album))
                val online = { activity.supportFragmentManager.findFragmentByTag("AlbumInfoLastFM") }
                library.shown(online) { "Online album" in it }
                readsAsDrawn(online()!!, "In Rainbows", R.id.album_title)
                readsAsDrawn(online()!!, "Radiohead", R.id.artist_name)
                readsAsDrawn(online()!!, "Online album")
            }
        } finally {
            library.stop()
        }
    }

    /** In Dark and Light the Liked page the drawer's Favorites opens shows its sort chip and its name readable, and Settings shows each theme's swatch against the page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1280dp-xhdpi")
    fun theDrawersLikedPageAndSettingsThemeSwatchesShowInEachTheme() {
        for (theme in listOf("2", "1")) {
            RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit().putString("choosed_theme", theme).commit()
            val activity = PlayerScreenTest.start()
            val liked = open(activity, 7, "PlayListTracks")
            readsAsDrawn(liked.findViewById<View>(R.id.sort)!!)
            readsAsDrawn(liked.findViewById<View>(R.id.playlistName)!!)
            val settings = open(activity, 4, "Settings")
            val window = Bitmap.createBitmap(settings.rootView.width, settings.rootView.height, Bitmap.Config.ARGB_8888).also { settings.rootView.draw(Canvas(it)) }
            for (id in listOf(R.id.white, R.id.black, R.id.green, R.id.red, R.id.blue, R.id.yellow, R.id.purple, R.id.lightblue)) {
                val swatch = settings.findViewById<View>(id)!!
                val at = IntArray(2).also { swatch.getLocationInWindow(it) }
                // The page just left of the swatch, in its margin, against the swatch's strongest pixel.
                val page = window.getPixel(at[0] - 2, at[1] + swatch.height / 2)
                reads((0 until swatch.width).flatMap { x -> (0 until swatch.height).map { y -> window.getPixel(at[0] + x, at[1] + y) } }.maxBy { ColorUtils.calculateContrast(it, page) }, page)
            }
        }
    }

    /**
     * On a 360dp screen each theme swatch in Settings shows whole and a tap applies its theme; in each theme the main bar's title, the selected tab
     * (an unselected one at 3:1), an artist card without a picture, the Liked page's name and Settings' rows read as drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1280dp-xhdpi")
    fun eachSwatchAppliesItsThemeWhoseBarsPageAndCardsRead() {
        val library = LibraryTabsTest()
        try {
            var activity = library.start()
            for ((theme, id) in listOf(R.id.white, R.id.black, R.id.green, R.id.red, R.id.blue, R.id.yellow, R.id.purple, R.id.lightblue).withIndex()) {
                val swatch = open(activity, 4, "Settings").findViewById<View>(id)!!
                assertTrue(swatch.left >= 0 && swatch.right <= (swatch.parent as View).width)
                swatch.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("${theme + 1}", activity.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).getString("choosed_theme", null))
                activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                val artists = { library.tab(activity, 2) }
                library.shown(artists) { "Radiohead" in it }
                readsAsDrawn(find(artists()!!.requireView(), "Radiohead")!!)
                val tabs = activity.findViewById<TabLayout>(R.id.tabsbar)!!
                readsAsDrawn(find(tabs.getTabAt(2)!!.view, null)!!)
                // An unselected tab's title reads at 3:1, in another colour than the selected one's.
                readsAsDrawn(find(tabs.getTabAt(1)!!.view, null)!!, 3.0)
                assertNotEquals(tabs.tabTextColors!!.defaultColor, tabs.tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0))
                val toolbar = activity.findViewById<Toolbar>(R.id.search_toolbar)!!
                readsAsDrawn(find(toolbar, toolbar.title.toString())!!)
                readsAsDrawn(find(open(activity, 7, "PlayListTracks"), activity.getString(R.string.playlist_l))!!)
                readsAsDrawn(find(open(activity, 4, "Settings"), "Theme")!!)
            }
        } finally {
            library.stop()
        }
    }

    /** An album card over its grey-ish cover's colour and an artist card over its picture's read in each theme (contrast 4.5 or more). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1280dp-xhdpi")
    fun albumAndArtistCardsOverACoversColourReadInEachTheme() {
        val library = LibraryTabsTest()
        // The covers' palette as the fetches store it: grey swatches, the swatch's text colours.
        val grey = Palette.Swatch(0xFF747474.toInt(), 1)
        fun covers() = Executors.newSingleThreadExecutor().submit { MyApplication.database.fileDao().run {
            updatePalette(1, grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.bodyTextColor, grey.titleTextColor, 10, "/covers/ok.jpg", "y")
            updateArtistImage(1, "/covers/radiohead.jpg", grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.titleTextColor, grey.bodyTextColor)
            updateAlbumArtistImage(1, "/covers/radiohead.jpg", grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.rgb, grey.titleTextColor, grey.bodyTextColor)
        } }.get()
        try {
            for (theme in listOf("2", "1")) {
                RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit().putString("choosed_theme", theme).commit()
                val activity = if (theme == "2") library.start().also { covers() } else Robolectric.buildActivity(MainActivity::class.java).setup().get()
                val albums = { library.tab(activity, 1) }
                library.shown(albums) { "OK Computer" in it }
                readsAsDrawn(find(albums()!!.requireView(), "OK Computer")!!)
                readsAsDrawn(find(albums()!!.requireView(), "Radiohead")!!)
                val artists = { library.tab(activity, 2) }
                library.shown(artists) { "Radiohead" in it }
                readsAsDrawn(find(artists()!!.requireView(), "Radiohead")!!)
            }
        } finally {
            library.stop()
        }
    }
}
