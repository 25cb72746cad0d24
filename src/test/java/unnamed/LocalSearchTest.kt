package unnamed

import android.os.Looper
import androidx.room.Room
import app.beer.MyApplication
import app.beer.dao.AppDatabase
import app.beer.model.Album
import app.beer.model.FileViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The search screen's source query reads the library, and the query text narrows it to a stored track. */
@RunWith(RobolectricTestRunner::class)
class LocalSearchTest {
    @Test
    fun findsStoredTrackByPartOfItsTitle() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        MyApplication.database = db
        db.fileDao().insertFile(FileViewModel(file_link = "/m/a.mp3", mTitle = "Paranoid Android", mArtist = "Radiohead", mIsUpdated = true, mCloudId = CloudIds.DEVICE))
        db.fileDao().insertFile(FileViewModel(file_link = "/m/b.mp3", mTitle = "Airbag", mIsUpdated = true, mCloudId = CloudIds.DEVICE))
        db.fileDao().insertAlbum(Album(album_name = "OK Computer", artist_name = "Radiohead"))
        val state = SearchViewModelState()
        state.load()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = SearchAdapter(app, ArrayList(state.liveData.value!!)) { _, _ -> }
        assertEquals(setOf("Paranoid Android", "Airbag", "OK Computer"), adapter.allResults.map { it.title }.toSet())
        adapter.filter.filter("NOID")
        repeat(100) { if (adapter.items.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf("Tracks", "Paranoid Android"), adapter.items.map { it.title })
        db.close()
    }
}
