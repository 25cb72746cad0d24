package app.beer.service

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.beer.resetWorkManager
import androidx.work.testing.SynchronousExecutor
import app.beer.MyApplication
import app.beer.model.Album
import app.beer.model.FileViewModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An album with no system thumbnail takes the cover image from its folder, and its colours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewFetchAlbumArtTest {
    /** MediaStore's images: a back photo and a red cover in Music/Night/. */
    class FakeMedia : ContentProvider() {
        var asked: Array<String>? = null
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            asked = args
            return MatrixCursor(arrayOf("_id", "_data")).apply {
                addRow(arrayOf<Any>(1, "/storage/emulated/0/Music/Night/back.jpg"))
                addRow(arrayOf<Any>(2, "/storage/emulated/0/Music/Night/Cover.JPG"))
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Runs the job over the album Night, whose folder holds [cover]; the job's end state and the album after it. */
    private fun fetchArt(cover: ByteArray): Pair<WorkInfo.State, Album> {
        val context = ApplicationProvider.getApplicationContext<MyApplication>()
        // The cover's bytes, as MediaStore would open them.
        shadowOf(context.contentResolver).registerInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), 2), ByteArrayInputStream(cover))
        val dao = MyApplication.database.fileDao()
        val albumId = io { dao.insertAlbum(Album(album_name = "Night", album_artist_name = "Band", drive_id = 1))!!.toInt() }
        io { dao.insertFile(FileViewModel(file_link = "/storage/emulated/0/Music/Night/a.mp3", parent_id = "/storage/emulated/0/Music/Night", mAlbumID = albumId, driveId = 1)) }

        // work-testing's own test WorkManager does not run on work-runtime 2.10: the real one runs it.
        resetWorkManager()
        WorkManager.initialize(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val wm = WorkManager.getInstance(context)
        val request = OneTimeWorkRequestBuilder<NewFetchAlbumArt>().build()
        wm.enqueue(request)
        var state = WorkInfo.State.ENQUEUED
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            state = wm.getWorkInfoById(request.id).get()!!.state
            if (state.isFinished) break
            Thread.sleep(50)
        }
        return state to io { dao.getAlbum(albumId) }
    }

    @Test
    fun folderCoverIsSavedWithItsPalette() {
        val media = Robolectric.buildContentProvider(FakeMedia::class.java).create("media").get()
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val (state, album) = fetchArt(png)

        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertEquals(listOf("Music/Night/%"), media.asked?.toList())
        // Palette rounds colours to 5 bits a channel: the red cover gives a red dominant colour.
        val dominant = album.dominant!!
        assertEquals(listOf("y", 10, 0, 0), listOf(album.discogs_result, album.id_in_fileviewmodel, Color.green(dominant), Color.blue(dominant)))
        assertTrue(Color.red(dominant) > 240)
        assertTrue(File(album.thumbnailimage_link!!).length() > 0)
        assertTrue(io { MyApplication.database.fileDao().getAlbumsWithoutArt() }.isEmpty())
    }

    /** A large cover that no decoder reads is kept as it is, without colours; the job still succeeds. */
    @Test
    fun undecodableLargeCoverIsKeptAsItIs() {
        Robolectric.buildContentProvider(FakeMedia::class.java).create("media")
        val (state, album) = fetchArt(ByteArray(400_000) { 7 })

        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertEquals("y_no_palette", album.discogs_result)
        assertEquals(400_000L, File(album.thumbnailimage_link!!).length())
    }
}
