package unnamed

import android.os.Looper
import androidx.room.Room
import app.beer.MyApplication
import app.beer.dao.AppDatabase
import app.beer.model.Album
import app.beer.model.FileViewModel
import app.beer.model.GenresStat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The genre tab lists the genres with their album and track counts, then the albums of a chosen genre. */
@RunWith(RobolectricTestRunner::class)
class GenresTabTest {
    @Test
    fun listsGenresThenTheAlbumsOfOne() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        MyApplication.database = db
        val dao = db.fileDao()
        val albumId = dao.insertAlbum(Album(album_name = "OK Computer"))!!.toInt()
        dao.insertAlbum(Album(album_name = "Kind of Blue"))
        for (link in listOf("/m/a.mp3", "/m/b.mp3")) {
            dao.insertFile(FileViewModel(file_link = link, file_kind = "FILE", mGenre = "Rock", mAlbum = "OK Computer", mAlbumID = albumId, mCloudId = CloudIds.DEVICE))
        }
        dao.insertFile(FileViewModel(file_link = "/m/c.mp3", file_kind = "FILE", mGenre = "Jazz", mAlbum = "Kind of Blue", mAlbumID = albumId + 1, mCloudId = CloudIds.DEVICE))
        val model = GenresViewModel(app)
        var shown: List<*>? = null
        model.genresData.observeForever { shown = it }
        fun await(done: () -> Boolean) = repeat(100) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        await { shown != null }
        assertEquals(setOf(GenresStat("Rock", 1, 2), GenresStat("Jazz", 1, 1)), shown!!.toSet())
        model.genreName = "Rock"
        model.displayMode.value = AlbumsDisplayMode.ALBUMS
        await { shown!!.firstOrNull() is Album }
        assertEquals(listOf("OK Computer"), shown!!.map { (it as Album).album_name })
        db.close()
    }
}
