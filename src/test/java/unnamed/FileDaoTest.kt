/*
 * Exercises the file DAO against a fresh in-memory AppDatabase in each test, so no rows are shared
 * between tests. A drive row is inserted first, and its generated id ties the later file and album
 * rows to it. Those rows are then written and read back. Two query objects, MediaQueryTask and
 * SqlQueryFunction, run through performBlocking on the same database. Each test closes its
 * database at the end.
 */
package unnamed

import androidx.room.Room
import androidx.room.util.performBlocking
import app.beer.dao.AppDatabase
import app.beer.model.Album
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.SearchResults
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The library scan's rows go in through the insert adapters and come back through the queries. */
@RunWith(RobolectricTestRunner::class)
class FileDaoTest {
    @Test
    fun scanRowsRoundTrip() {
        // allowMainThreadQueries is needed because Robolectric runs the test body on the main
        // thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.fileDao()
        // insertCloud returns a nullable row id. Its Int form is the driveId that every later row
        // in this test is keyed by.
        val driveId = dao.insertCloud(Cloud(cloud_name = "DEVICE", description = "d"))!!.toInt()
        assertEquals("DEVICE", dao.getCloudByCloudId(driveId).cloud_name)
        // mLastModifiedDate is set through apply rather than the constructor call, and it is
        // checked in the round trip below.
        val file = FileViewModel(file_link = "/m/a.mp3", mAlbum = "X", mAuthor = "W", driveId = driveId).apply { mLastModifiedDate = 7L }
        val id = dao.insertFile(file)!!.toInt()
        val read = dao.getFileById(id)
        // One list comparison checks album, author and modification time together, so a failure
        // shows all three values.
        assertEquals(listOf("X", "W", 7L), listOf(read.mAlbum, read.mAuthor, read.mLastModifiedDate))
        dao.insertFiles(listOf(FileViewModel(file_link = "/m/b.mp3", driveId = driveId)))
        // The result is compared as a set, so the order getFileList returns is not part of the
        // check.
        assertEquals(setOf("/m/a.mp3", "/m/b.mp3"), dao.getFileList(driveId).toSet())
        // deleteFilesByPaths reports how many rows it removed. Only b.mp3 matches, so the count is
        // 1.
        assertEquals(1, dao.deleteFilesByPaths(driveId, setOf("/m/b.mp3")))
        assertEquals(listOf("/m/a.mp3"), dao.getFileList(driveId))
        val albumId = dao.insertAlbum(Album(album_name = "X", drive_id = driveId))!!.toInt()
        assertEquals("X", dao.getAlbum(albumId).album_name)
        db.close()
    }

    @Test
    fun driveCountsAreFilesThenFolders() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        db.fileDao().insertFiles(listOf(FileViewModel(file_link = "/m/a.mp3", driveId = 1, file_kind = "FILE"), FileViewModel(file_link = "/m", driveId = 1, file_kind = "DIR")))
        // performBlocking runs the MediaQueryTask call inside the database as a read that is not
        // in a transaction. The expected [1, 1] counts the one FILE row and then the one DIR row
        // on drive 1.
        assertEquals(listOf(1, 1), performBlocking(db, true, false) { MediaQueryTask(1, 8).invoke(it) })
        db.close()
    }

    @Test
    fun albumArtistSearchKeepsTheCoverLink() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        db.fileDao().insertAlbum(Album(album_name = "X", album_artist_name = "A", drive_id = 1, coverBig = "https://c/x.jpg"))
        // The result is cast to List<SearchResults>. A search for A reaches the album whose
        // album_artist_name is A, and the first hit must carry its coverBig unchanged.
        val found = performBlocking(db, true, false) { SqlQueryFunction(4, "A", null).invoke(it) } as List<SearchResults>
        assertEquals("https://c/x.jpg", found[0].coverBig)
        db.close()
    }
}
