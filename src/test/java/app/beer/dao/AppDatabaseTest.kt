/*
 * Checks the app's Room database through MyApplication.database and its file DAO. Rows inserted
 * with insertFiles come back both by id and by parent and drive. A Files table written by hand at
 * schema version 29 keeps its row once the app opens and migrates it. Every DAO call goes through
 * io, which runs it on a one-off executor and blocks until it returns.
 */
package app.beer.dao

import android.database.sqlite.SQLiteDatabase
import app.beer.MyApplication
import app.beer.model.DirectoryType
import app.beer.model.FileViewModel
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    // Room refuses queries on the main thread, where Robolectric runs the test.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun myApplicationStoresTracksInTracksAndReadsThemBack() {
        val db = MyApplication.database
        val dao = db.fileDao()
        // insertFiles returns the new row ids as longs, and getFilesByIds takes ints, so the ids
        // are converted before the read.
        val ids = io {
            dao.insertFiles(listOf(
                FileViewModel(file_link = "/music/a.mp3", mTitle = "First", mArtist = "Ann", driveId = 3, parent_id = "music", file_kind = "FILE"),
                FileViewModel(file_link = "/music/b.mp3", mTitle = "Second", mDurationMs = 1500L, driveId = 3, parent_id = "music", file_kind = "FILE")))
        }
        val files = io { dao.getFilesByIds(ids.map { it.toInt() }) as List<FileViewModel> }
        // The database file is named Tracks, which is the name the migration test writes its old
        // file under.
        assertEquals("Tracks", db.openHelper.databaseName)
        assertEquals(listOf("First", "Second"), files.map { it.mTitle })
        assertEquals("Ann", files[0].mArtist)
        assertEquals(1500L, files[1].mDurationMs)
        // Both queries must return equal rows in the same order for the two lists to match.
        assertEquals(files, io { dao.getFilesByParentAndDrive(3, "music") })
    }

    @Test
    fun version29LibraryKeepsItsTracksThroughTheMigrations() {
        val path = MyApplication.appContext.getDatabasePath("Tracks").apply { parentFile!!.mkdirs() }
        // The old table is written with plain SQLite before any DAO read, so the open that follows
        // finds a version 29 file and has to migrate it.
        SQLiteDatabase.openOrCreateDatabase(path, null).apply {
            execSQL("CREATE TABLE Files (fId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, file_link TEXT, mTitle TEXT, driveId INTEGER, parent_id TEXT)")
            execSQL("INSERT INTO Files (file_link, mTitle, driveId, parent_id) VALUES ('/old.mp3', 'Old song', 3, 'music')")
            version = 29
            close()
        }
        val files = io { MyApplication.database.fileDao().getFilesByParentAndDrive(3, "music") as List<FileViewModel> }
        assertEquals(listOf("Old song"), files.map { it.mTitle })
        // Columns added since version 29 read back as their defaults.
        assertEquals(DirectoryType.UNKNOWN, files[0].directoryType)
        assertEquals(0, files[0].rating)
        // The open ran the migrations through to schema version 41.
        assertEquals(41, io { MyApplication.database.openHelper.readableDatabase.version })
    }
}
