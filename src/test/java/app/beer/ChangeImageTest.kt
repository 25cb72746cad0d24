package app.beer

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.provider.MediaStore
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import app.beer.model.Album
import app.beer.model.AlbumArtist
import app.beer.model.Artist
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import com.google.android.material.tabs.TabLayout
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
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
import org.robolectric.shadows.ShadowPopupMenu
import server.DiscogsStandIn
import server.LastFmStandIn
import server.SpotifyStandIn
import unnamed.AlbumGridViewHolder
import unnamed.ArtistGridViewHolder
import unnamed.ChangeImageDialog
import unnamed.CloudIds
import unnamed.ImageGridAdapter

/** An album's art or an artist's image changed by hand: "Change image" in its menu on the library's Albums or Artists tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class ChangeImageTest {
    /**
     * Runs the block on a new single-thread executor and blocks on get(), so database calls stay
     * off the main looper while the test thread waits for the result.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Polls up to 1000 times and returns the first non-null value. Each round advances the paused
     * main looper by 100 ms and sleeps 20 ms of real time so background work can progress. After
     * the last round it fails with an AssertionError.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        for (i in 0 until 1000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); get()?.let { return it }; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /**
     * A 64 by 64 bitmap of one colour. It feeds both the PNG bytes handed to the app and the
     * palette that yields the expected dominant colour, so both sides come from the same pixels.
     */
    private fun picture(color: Int): Bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /**
     * PNG is lossless, so the quality argument has no effect and decoding returns the same pixels.
     */
    private fun png(color: Int) = ByteArrayOutputStream().also { picture(color).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /**
     * The album's folder. The seeded track's path and the Pictures provider's row are both built
     * from it.
     */
    private val folder = "/storage/emulated/0/Music/OK Computer"

    /** The device's pictures as the MediaStore lists them: one, cover.png in the album's folder. */
    class Pictures : ContentProvider() {
        /**
         * Returning true makes the provider ready to serve queries.
         */
        override fun onCreate() = true
        /**
         * Returns a cursor with exactly the requested columns. A row is added only when the
         * selection args are exactly the album folder's relative path. Any other query gets an
         * empty cursor.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = MatrixCursor(projection).apply {
            // The _ID column gets 7, which matches the stream registered in the folder test. Every
            // other requested column gets the cover's path.
            if (args?.toList() == listOf("Music/OK Computer/")) addRow(projection!!.map { if (it == MediaStore.Images.Media._ID) 7 else "/storage/emulated/0/Music/OK Computer/cover.png" })
        }
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are no-ops, because the tests only read pictures through query and the registered
         * stream.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * OK Computer by Radiohead (one track, Airbag) in the library, the app started, the dialog opened
     * from the album's menu on the Albums tab (1), or from the album artist's on the Artists tab (2),
     * or with [artists] from the artist's (fId 5) once the tab's title has switched it to artists;
     * with the album's, album artist's or artist's id.
     */
    private fun openDialog(tab: Int = 1, artists: Boolean = false): Triple<MainActivity, ChangeImageDialog, Int> {
        // The seed runs through io, and only the album id and the album artist id come back out.
        val (album, artist) = io {
            val dao = MyApplication.database.fileDao()
            val d = CloudIds.CLOUD_DEVICE
            // Inserts the DEVICE cloud. Its returned row id becomes the drive id on every row
            // below.
            val drive = dao.insertCloud(Cloud(0, "DEVICE", "DEVICE", null, null, d))!!.toInt()
            val id = dao.insertAlbum(Album(album_name = "OK Computer", artist_name = "Radiohead", album_artist_name = "Radiohead", cloud_id = d, drive_id = drive))!!.toInt()
            val artist = dao.insertAlbumArtist(AlbumArtist(album_artist_name = "Radiohead", cloud_id = d, drive_id = drive))!!.toInt()
            // The Artist gets the fixed fId 5 so the artists branch of openDialog can recognise it
            // in the grid.
            dao.insertArtist(Artist(fId = 5, artist_name = "Radiohead", cloud_id = d, drive_id = drive))
            // A root row for the device plus one track. The track carries the album id and the
            // album artist id returned above, tying it to both.
            dao.insertFiles(listOf(FileViewModel(file_id = "root_DEVICE", parent_id = "rootdrive", file_name = "Device", file_kind = "SYSTEM", file_mimeType = "DEVICE", mCloudId = d, driveId = drive),
                FileViewModel(file_id = "$folder/Airbag.mp3", parent_id = folder, file_link = "$folder/Airbag.mp3", file_kind = "FILE",
                    mTitle = "Airbag", mArtist = "Radiohead", mAlbumID = id, mAlbum = "OK Computer", mAlbumArtistID = artist, mAlbumArtist = "Radiohead", mCloudId = d, driveId = drive)))
            id to artist
        }
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        // Sets the all-files-access app op to MODE_ERRORED for this app's uid.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // Any bindService to PlayerService from the app now receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.findViewById<TabLayout>(R.id.tabsbar)!!.getTabAt(tab)!!.select()
        // One simulated second lets the pager create the selected page before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // FragmentStateAdapter tags pages "f" plus the item id. The lookup therefore relies on the
        // id being equal to the tab index.
        val page = activity.mainViewpager!!.childFragmentManager.findFragmentByTag("f$tab")!!
        // A depth-first search that returns the first RecyclerView found under the given view, or
        // null.
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // The title click switches the Artists page from album artists to artists.
        if (artists) page.requireView().findViewById<View>(R.id.textSwitcher)!!.performClick()
        // With artists, the wait continues until the adapter's first item is the artist with fId
        // 5. This shows the switch has taken effect before the options button is clicked.
        val holder = waitFor { list(page.requireView())?.findViewHolderForAdapterPosition(0)?.takeIf { !artists || ((it as ArtistGridViewHolder).adapter.currentList[0] as Artist).fId == 5 } }
        ((holder as? AlbumGridViewHolder)?.optionsButton ?: (holder as ArtistGridViewHolder).optionsButton).performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the change_image item instead of clicking a
        // rendered menu row.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.change_image))
        val dialog = waitFor { activity.supportFragmentManager.findFragmentByTag("ChangeImage") as ChangeImageDialog? }
        waitFor { dialog.view }
        // The id returned is the album's for tab 1, 5 for the artists list, and otherwise the
        // album artist's.
        return Triple(activity, dialog, if (tab == 1) album else if (artists) 5 else artist)
    }

    /** The album's stored art once it has some: the file is there, and the palette and the album's tracks follow it. */
    private fun storedArt(album: Int): Album {
        val dao = MyApplication.database.fileDao()
        // Polls until the album row has a thumbnail link.
        val stored = waitFor { io { dao.getAlbum(album) }?.takeIf { it.thumbnailimage_link != null } }
        assertTrue(File(stored.thumbnailimage_link!!).length() > 0)
        // Also waits until the album's first track carries the same link, so the art has spread to
        // its tracks.
        waitFor { io { (dao.getFilesByAlbumId(album)[0] as FileViewModel).thumbnailimage_link }?.takeIf { it == stored.thumbnailimage_link } }
        return stored
    }

    @Test
    fun aPictureFromTheGalleryBecomesTheAlbumsArtWithItsPalette() {
        val (activity, dialog, album) = openDialog()
        val file = File(activity.cacheDir, "red.png").apply { writeBytes(png(Color.RED)) }
        dialog.requireView().findViewById<View>(R.id.open_gallery)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Answers the gallery pick with a file Uri of the red PNG.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        assertEquals(Palette.from(picture(Color.RED)).generate().getDominantColor(0), storedArt(album).dominant)
        // The dialog is expected to remove itself once the art is stored.
        waitFor { if (dialog.isAdded) null else true }
    }

    @Test
    fun theOnlineFindsAreOfferedAndOnePickedBecomesTheArt() {
        val spotify = SpotifyStandIn(); val lastfm = LastFmStandIn()
        System.setProperty("beer.stubs.spotify", spotify.start())
        System.setProperty("beer.stubs.lastfm", lastfm.start())
        val fromSpotify = spotify.image("image/", "ok.png", png(Color.RED))
        val fromLastFm = lastfm.image("airbag.png", png(Color.BLUE))
        spotify.album("OK Computer", "Radiohead", fromSpotify)
        lastfm.track("Airbag", "Radiohead", "OK Computer", fromLastFm)
        val (_, dialog, album) = openDialog()

        val grid = dialog.requireView().findViewById<RecyclerView>(R.id.images)!!
        val adapter = grid.adapter as ImageGridAdapter
        val offered = waitFor { adapter.currentList.mapNotNull { it.key }.takeIf { it.size == 2 } }
        assertEquals(setOf(fromSpotify, fromLastFm), offered.toSet())
        // Clicks the holder of the Last.fm image.
        grid.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { it.key == fromLastFm })!!.itemView.performClick()

        assertEquals(Palette.from(picture(Color.BLUE)).generate().getDominantColor(0), storedArt(album).dominant)
        listOf(spotify, lastfm).forEach { it.stop() }
    }

    @Test
    fun aPictureInTheAlbumsFolderIsOfferedAndBecomesTheArt() {
        // Registers Pictures under the "media" authority, the one MediaStore URIs use, so the
        // dialog's image query reaches it.
        Robolectric.buildContentProvider(Pictures::class.java).create("media")
        val cover = png(Color.GREEN)
        val app = RuntimeEnvironment.getApplication()
        // Opening the content Uri with id 7 yields the green PNG.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")) { cover.inputStream() }
        val (_, dialog, album) = openDialog()

        val grid = dialog.requireView().findViewById<RecyclerView>(R.id.images)!!
        val adapter = grid.adapter as ImageGridAdapter
        // Waits until the grid lists the provider's picture, found by mediaId 7.
        val pos = waitFor { adapter.currentList.indexOfFirst { it.mediaId == 7 }.takeIf { it >= 0 } }
        grid.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()

        assertEquals(Palette.from(picture(Color.GREEN)).generate().getDominantColor(0), storedArt(album).dominant)
    }

    /** The dominant colour stored with the artist's image in [table] once it has one; the image file is there. */
    private fun storedImage(table: String, id: Int): Int {
        // Queries the given table by fId. A null path means no image is stored yet, so waitFor
        // keeps polling. Once stored, the path and the dominant colour come back as a pair.
        val (path, dominant) = waitFor { io { MyApplication.database.query("SELECT thumbnailimage_link, dominant FROM $table WHERE fId=?", arrayOf(id)).use { c ->
            c.moveToFirst(); if (c.isNull(0)) null else c.getString(0) to c.getInt(1) } } }
        assertTrue(File(path).length() > 0)
        return dominant
    }

    @Test
    fun theArtistsOnlineFindsAreOfferedAndOnePickedBecomesItsImage() {
        val discogs = DiscogsStandIn(); val spotify = SpotifyStandIn(); val lastfm = LastFmStandIn()
        System.setProperty("beer.stubs.discogs", discogs.start())
        System.setProperty("beer.stubs.spotify", spotify.start())
        System.setProperty("beer.stubs.lastfm", lastfm.start())
        val fromDiscogs = discogs.image("img/", "radiohead.png", png(Color.BLUE))
        val fromSpotify = spotify.image("image/", "band.png", png(Color.RED))
        discogs.artist("Radiohead", fromDiscogs)
        spotify.artist("Radiohead", fromSpotify)
        lastfm.picture("Radiohead", lastfm.image("thom.png", png(Color.GREEN)))
        val (_, dialog, artist) = openDialog(tab = 2)

        val grid = dialog.requireView().findViewById<RecyclerView>(R.id.images)!!
        val adapter = grid.adapter as ImageGridAdapter
        // Three keys are expected: one each from Discogs, Spotify and Last.fm.
        val offered = waitFor { adapter.currentList.mapNotNull { it.key }.takeIf { it.size == 3 } }
        // Last.fm's picture at its large size.
        assertEquals(setOf(fromDiscogs, fromSpotify, lastfm.url() + "lastfm.freetls.fastly.net/i/u/770x0/thom.png"), offered.toSet())
        // Picks the Discogs image, whose blue PNG sets the expected dominant colour.
        grid.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { it.key == fromDiscogs })!!.itemView.performClick()

        // The album artist's image is expected in the AlbumArtists table.
        assertEquals(Palette.from(picture(Color.BLUE)).generate().getDominantColor(0), storedImage("AlbumArtists", artist))
        listOf(discogs, spotify, lastfm).forEach { it.stop() }
    }

    /** Switched from album artists to artists, the grid's artist gets the picked picture in the Artists table. */
    @Test
    fun aGalleryPictureForAnArtistOfTheArtistsListBecomesItsImage() {
        // With artists set, the id returned is 5, and the image should go to the Artists table.
        val (activity, dialog, artist) = openDialog(tab = 2, artists = true)
        val file = File(activity.cacheDir, "red.png").apply { writeBytes(png(Color.RED)) }
        dialog.requireView().findViewById<View>(R.id.open_gallery)!!.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        assertEquals(Palette.from(picture(Color.RED)).generate().getDominantColor(0), storedImage("Artists", artist))
    }
}
