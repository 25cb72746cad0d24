/*
 * Robolectric tests that start the app with a bound PlayerService, point its online lookups at
 * local servers through "beer.stubs.*" system properties, and then check the Room database, the
 * player fragment's lyric view and the tags written into audio files. Each test calls start()
 * first, which waits until the device drive row exists, and only then inserts its own albums,
 * artists or files. Database calls go through io() on a worker thread. Waits go through until(),
 * which advances the main looper so that posted work runs. The png(), wav() and mp3() helpers
 * build small media files in memory or in the app's files directory.
 */
package app.beer

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.Process
import android.widget.EditText
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.beer.model.Album
import app.beer.model.Artist
import app.beer.model.FileViewModel
import app.beer.service.NewDiscogsFetchWork
import app.beer.service.NewFetchAlbumArt
import app.beer.service.PlayerService
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.random.Random
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import server.DeezerStandIn
import server.DiscogsStandIn
import server.LastFmStandIn
import server.LyricsStandIn
import server.SpotifyStandIn
import unnamed.CloudIds
import unnamed.PlayerFragment
import unnamed.TrackTagEditorFragment

/** Art, artist images and lyrics from the online services' stand-ins, and the tag editor, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnlineMetadataTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so MyApplication.database is read on every use and not
     * captured when the test object is built.
     */
    private val dao get() = MyApplication.database.fileDao()

    /**
     * Runs the block on a new single-thread executor and blocks on get(), which keeps Room queries
     * off the main thread; an exception from the block surfaces wrapped in an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Polls up to 3000 times. Each miss idles the main looper for 20 ms of shadow time and sleeps
     * 5 ms of real time, so the wait gives up after at most 60 s of looper time and throws an
     * AssertionError that names what was awaited.
     */
    private fun until(what: String, done: () -> Boolean) {
        repeat(3000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        throw AssertionError("timed out: $what")
    }

    /** As StartTest starts the app, with the player service bound (before() runs on it first), until the first start has set up the device drive. */
    private fun start(before: (PlayerService) -> Unit = {}): MainActivity {
        // Gives the app a mounted external directory to find.
        ShadowEnvironment.addExternalDir("sdcard")
        // MODE_ERRORED denies the all-files-access operation, so the app starts without that
        // permission.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        // The service is created before the activity so that before() can act on it, for example
        // queue a track, before anything binds to it.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        before(service)
        // Makes the activity's bindService hand back this service instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        // setup() takes the activity to resumed; the wait ends once the DAO returns a device file
        // row.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { until("the first start") { io { dao.deviceFile } != null } }
    }

    /** A 64x64 PNG of the colour with some noise, so it is bigger than the 6,500 bytes a placeholder has at most. */
    private fun png(color: Int): ByteArray {
        val b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // Seeded with the colour, so the same colour gives the same bytes on every run.
        val r = Random(color)
        // Each channel keeps 7/8 of its value plus 0–31 of noise. For red 255 that is 223 plus
        // noise, at most 254, so the value stays in range.
        for (x in 0 until 64) for (y in 0 until 64) b.setPixel(x, y, Color.rgb(Color.red(color) * 7 / 8 + r.nextInt(32), Color.green(color) * 7 / 8 + r.nextInt(32), Color.blue(color) * 7 / 8 + r.nextInt(32)))
        // PNG is lossless, so the quality argument of 100 has no effect.
        return ByteArrayOutputStream().also { b.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * Decodes the image at path and picks whichever of red, green and blue has the largest dot
     * product with its pixel at (10, 10). A png(Color.RED) pixel near (230, 15, 15) gives about
     * 58,650 for red against about 3,825 for the others. A null path fails at the !!.
     */
    private fun reddest(path: String?) = listOf(Color.RED, Color.GREEN, Color.BLUE).maxBy {
        val b = File(path!!).readBytes().let { f -> android.graphics.BitmapFactory.decodeByteArray(f, 0, f.size) }.getPixel(10, 10)
        Color.red(b) * Color.red(it) + Color.green(b) * Color.green(it) + Color.blue(b) * Color.blue(it)
    }

    /** The device's MediaStore without a single image: no album thumbnail (FileNotFoundException), no folder image. */
    class NoImages : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns an empty cursor with only "_id" and "_data" columns, so no lookup
         * ever finds a row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) = MatrixCursor(arrayOf("_id", "_data"))
        override fun getType(uri: Uri): String? = null
        /**
         * Inserts give no URI, and deletes and updates report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun albumArtAndArtistImagesComeFromTheServicesWhenNoneIsLocal() {
        // Registers the provider under the "media" authority, so MediaStore queries from the app
        // reach it.
        Robolectric.buildContentProvider(NoImages::class.java).create("media")
        val spotify = SpotifyStandIn(); val lastfm = LastFmStandIn(); val discogs = DiscogsStandIn()
        // Deezer's album carries a green image, which is what the Juno Park album is expected to
        // end up with.
        val deezer = DeezerStandIn().album(DeezerStandIn.Album(5, "Juno Park", DeezerStandIn.Artist(6, "The Paper Kites", 10), png(Color.GREEN)))
        // Each property value is whatever the matching server's start() returns; all four are set
        // before start() so they are in place when the app launches.
        System.setProperty("beer.stubs.deezer", deezer.start())
        System.setProperty("beer.stubs.spotify", spotify.start())
        System.setProperty("beer.stubs.lastfm", lastfm.start())
        System.setProperty("beer.stubs.discogs", discogs.start())
        // The expected results pair each album with one service: Night gets red from Spotify, Day
        // gets blue from Last.fm. The artist Band gets green from Discogs, and Nina gets a red
        // picture from Last.fm.
        spotify.album("Night", "Band", spotify.image("image/", "night.png", png(Color.RED)))
        lastfm.album("Day", "Band", lastfm.image("day.png", png(Color.BLUE)))
        discogs.artist("Band", discogs.image("images/", "band.png", png(Color.GREEN)))
        lastfm.picture("Nina", lastfm.image("nina.png", png(Color.RED)))
        val activity = start()
        // insertAlbum returns a nullable row id; the !! fails the test if no row was inserted.
        val night = io { dao.insertAlbum(Album(album_name = "Night", album_artist_name = "Band", drive_id = 1))!!.toInt() }
        val day = io { dao.insertAlbum(Album(album_name = "Day", album_artist_name = "Band", drive_id = 1))!!.toInt() }
        io { dao.insertArtist(Artist(artist_name = "Band", drive_id = 1)); dao.insertArtist(Artist(artist_name = "Nina", drive_id = 1)) }
        // An album that Deezer alone knows (its search takes album and artist in one query), and one that no service knows.
        val juno = io { dao.insertAlbum(Album(album_name = "Juno Park", album_artist_name = "The Paper Kites", drive_id = 1))!!.toInt() }
        // Dusk gets no file and no assertion; it only has to not break the jobs.
        io { dao.insertAlbum(Album(album_name = "Dusk", album_artist_name = "Nobody", drive_id = 1)) }
        // One file per album, named after the album id, so each of the three albums has a track.
        for (a in listOf(night, day, juno)) io { dao.insertFile(FileViewModel(file_link = "/storage/emulated/0/Music/$a.mp3", parent_id = "/storage/emulated/0/Music", mAlbumID = a, driveId = 1)) }

        // The jobs a device scan ends with (DeviceScanWorker).
        val wm = WorkManager.getInstance(activity)
        val jobs = listOf(OneTimeWorkRequestBuilder<NewFetchAlbumArt>().build(), OneTimeWorkRequestBuilder<NewDiscogsFetchWork>().build())
        jobs.forEach { wm.enqueue(it) }
        // A failed or cancelled job also counts as finished and ends the wait; the next assertion
        // then requires both jobs to have succeeded.
        until("the art jobs") { jobs.all { wm.getWorkInfoById(it.id).get()!!.state.isFinished } }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED), jobs.map { wm.getWorkInfoById(it.id).get()!!.state })

        // The list order night, day, juno maps to red, blue, green.
        assertEquals(listOf(Color.RED, Color.BLUE, Color.GREEN), listOf(night, day, juno).map { reddest(io { dao.getAlbum(it) }.thumbnailimage_link) })
        // generateSequence stops at the first null, which comes when moveToNext() runs past the
        // last row; ordering by name gives Band before Nina.
        val artists = io { MyApplication.database.query("SELECT artist_name, thumbnailimage_link FROM Artists ORDER BY artist_name", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to reddest(c.getString(1)) else null }.toList()
        } }
        assertEquals(listOf("Band" to Color.GREEN, "Nina" to Color.RED), artists)
        listOf(spotify, lastfm, discogs, deezer).forEach { it.stop() }
    }

    /** 3 s of 8 kHz mono 16-bit PCM. */
    private fun wav(): File {
        // 3 s × 8000 samples/s × 2 bytes = 48000 bytes of data.
        val data = 48000
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        // A 44-byte RIFF header: the chunk size is 36 + data, then the format chunk of 16 bytes
        // with PCM format 1, one channel, 8000 Hz, 16000 bytes/s, block align 2 and 16 bits. The
        // samples are left at zero, so the file is silent.
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        return File(app.filesDir, "Song.wav").apply { writeBytes(b.array()) }
    }

    /** The playing track's synced line shows; the next track, which has none, shows no line of the last one. */
    @Test
    fun playerShowsTheSyncedLineOfThePlayingTrack() {
        // Synced lines are stamped 0 s, 1 s and 40 s, so any position from 1 s up to 40 s falls on
        // the line at index 1.
        val lyrics = LyricsStandIn().lyrics("Song", "Nina", "Night", "one\ntwo\nthree", "[00:00.00]one\n[00:01.00]two\n[00:40.00]three")
        System.setProperty("beer.stubs.lyrics", lyrics.start())
        // No title tag: the lyrics are asked for by the file's name.
        val track = FileViewModel(file_link = wav().path, file_name = "Song.wav", mArtist = "Nina", file_kind = "FILE", mCloudId = CloudIds.DEVICE, file_id = "7")
        track.fId = 7
        // It shares the first track's file but has another name and id and no artist, so no lyrics
        // match it.
        val next = FileViewModel(file_link = track.file_link, file_name = "Other.wav", file_kind = "FILE", mCloudId = CloudIds.DEVICE, file_id = "8")
        // The track played when the app was last open: the start opens the player on it.
        val activity = start { it.play(arrayListOf(track, next)); it.player!!.pause() }
        val player = activity.supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment
        player.lyricsButton.performClick()
        until("the lyrics") { player.lrcLineView.lyrics != null }
        // The synced lines show alone, with no plain text over them.
        assertEquals("", player.lyricsView.text.toString())
        // As when the activity binds the service again with the player open: the player follows the position.
        kotlinx.coroutines.runBlocking { activity.onPlayerConnected(player) }
        // Robolectric plays a track through at once, and the timer stops at the queue's end: a seek moves the position instead.
        activity.playerService!!.player!!.seekTo(1500)
        // A seek to 1500 ms falls between the 1 s and 40 s stamps, which is index 1.
        until("the second line") { player.lrcLineView.currentIndex == 1 }
        assertEquals("two", player.lrcLineView.lyrics.lines[1].text)
        // Lays the view out at 400×60 so that it has a size to draw into.
        val line = player.lrcLineView.apply { layout(0, 0, 400, 60) }
        // Draws the line view onto a fresh, fully transparent bitmap and reports whether any pixel
        // became non-zero.
        val inked = { Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888).also { line.draw(Canvas(it)) }.let { b -> (0 until 400).any { x -> (0 until 60).any { y -> b.getPixel(x, y) != 0 } } } }
        assertTrue(inked())
        activity.playerService!!.player!!.seekToNextMediaItem()
        // After this the old lyric must no longer be drawn, so inked() has to return false.
        until("the next track") { PlayerFragment.currentTrack?.file_id == "8" }
        assertFalse(inked())
        lyrics.stop()
    }

    /** An MPEG-1 layer III file of 20 silent frames (128 kb/s, 44.1 kHz) with no tags. */
    private fun mp3(): File {
        // At 128 kb/s and 44.1 kHz a frame is 144 × 128000 / 44100 bytes, which truncates to 417.
        // Each frame starts with the same four header bytes and is otherwise zeros.
        val frames = ByteArray(417 * 20).also { for (f in 0 until 20) byteArrayOf(-1, -5, -112, 0).copyInto(it, f * 417) }
        // Every call overwrites the same a.mp3.
        return File(app.filesDir, "a.mp3").apply { writeBytes(frames) }
    }

    @Test
    fun editedTagsAreSavedToTheDatabaseAndTheFile() {
        val file = FileViewModel(file_link = mp3().path, file_name = "a.mp3", mTitle = "Old", mArtist = "Nina", mAlbum = "Night", mAlbumArtist = "Nina", mGenre = "Pop", mYear = 2001, file_kind = "FILE", mCloudId = CloudIds.DEVICE, driveId = 1)
        val activity = start()
        // The inserted row id becomes fId; the !! fails the test if the insert returned null.
        file.fId = io { dao.insertFile(file) }!!.toInt()
        activity.openTrackTagEditor(arrayListOf(file))
        // Runs the fragment transaction that the editor was opened with, so the editor can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val editor = activity.supportFragmentManager.findFragmentByTag("TrackTagEditor") as TrackTagEditorFragment
        val view = editor.requireView()
        view.requireViewById<EditText>(R.id.songText).setText("New")
        view.requireViewById<EditText>(R.id.artistText).setText("Band")
        view.requireViewById<EditText>(R.id.yearText).setText("2024")
        view.requireViewById<android.view.View>(R.id.saveTags).performClick()
        // While the dialog is still null, `null == false` is false, so the wait goes on until a
        // dialog has appeared and then closed.
        until("the save") { editor.stateHolder.dialog?.isShowing == false }

        val saved = io { dao.getFile(editor.fileId) }!!
        // The album was never edited and must still be Night.
        assertEquals(listOf("New", "Band", "Night", 2024), listOf(saved.mTitle, saved.mArtist, saved.mAlbum, saved.mYear))
        // Reads the tags back from the file itself with jaudiotagger, separately from the database
        // row.
        val tag = AudioFileIO.read(File(file.file_link!!)).tag
        assertEquals(listOf("New", "Band", "Night"), listOf(tag.getFirst(FieldKey.TITLE), tag.getFirst(FieldKey.ARTIST), tag.getFirst(FieldKey.ALBUM)))
    }

    @Test
    fun editedTagsOfSeveralTracksKeepEachTracksTitleAndYear() {
        val files = listOf("One" to 2001, "Two" to 2002).map { (title, year) ->
            val mp3 = File(app.filesDir, "$title.mp3").apply { writeBytes(mp3().readBytes()) }
            FileViewModel(file_link = mp3.path, file_name = mp3.name, mTitle = title, mAlbum = "Night", mGenre = "Pop", mYear = year, file_kind = "FILE", mCloudId = CloudIds.DEVICE, driveId = 1)
        }
        val activity = start()
        files.forEach { it.fId = io { dao.insertFile(it) }!!.toInt() }
        // As the library's selection bars open it on the selected tracks.
        activity.openTrackTagEditor(ArrayList(files))
        shadowOf(Looper.getMainLooper()).idle()
        val editor = activity.supportFragmentManager.findFragmentByTag("TrackTagEditor") as TrackTagEditorFragment
        // Only the genre changes, so each track's own title and year must survive a save across
        // several tracks.
        editor.requireView().requireViewById<EditText>(R.id.genreText).setText("Jazz")
        editor.requireView().requireViewById<android.view.View>(R.id.saveTags).performClick()
        until("the save") { editor.stateHolder.dialog?.isShowing == false }

        val saved = files.map { io { dao.getFile(it.fId) } }
        assertEquals(listOf(listOf("One", "Jazz", 2001), listOf("Two", "Jazz", 2002)), saved.map { listOf(it?.mTitle, it?.mGenre, it?.mYear) })
        // The genre must also be written into both files, not only into the database.
        assertEquals(listOf("Jazz", "Jazz"), files.map { AudioFileIO.read(File(it.file_link!!)).tag.getFirst(FieldKey.GENRE) })
    }

    /** An emptied year saves the other fields, leaves the track with no year, and closes the wait dialog. */
    @Test
    fun anEmptiedYearSavesTheOtherFields() {
        val file = FileViewModel(file_link = mp3().path, file_name = "a.mp3", mTitle = "Old", mGenre = "Pop", mYear = 2001, file_kind = "FILE", mCloudId = CloudIds.DEVICE, driveId = 1)
        val activity = start()
        file.fId = io { dao.insertFile(file) }!!.toInt()
        activity.openTrackTagEditor(arrayListOf(file))
        shadowOf(Looper.getMainLooper()).idle()
        val editor = activity.supportFragmentManager.findFragmentByTag("TrackTagEditor") as TrackTagEditorFragment
        val view = editor.requireView()
        view.requireViewById<EditText>(R.id.genreText).setText("Jazz")
        // An empty year field should save as null while the title and the new genre are kept.
        view.requireViewById<EditText>(R.id.yearText).setText("")
        view.requireViewById<android.view.View>(R.id.saveTags).performClick()
        until("the save") { editor.stateHolder.dialog?.isShowing == false }
        assertEquals(listOf("Old", "Jazz", null), io { dao.getFile(editor.fileId) }!!.let { listOf(it.mTitle, it.mGenre, it.mYear) })
    }
}
