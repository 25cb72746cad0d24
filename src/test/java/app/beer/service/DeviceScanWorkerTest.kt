/*
 * Runs the app's device scan against a made-up storage volume. The volume's files are real files
 * under filesDir, and MediaStore's answers come from FakeMediaStore's in-memory SQLite tables.
 * setUp registers the volume and the provider, writes three audio rows and a CUE sheet with their
 * files, and sets up WorkManager afresh. scan then enqueues DeviceScanWorker and
 * LocalMetadataEnricherWorker as one unique chain and polls WorkInfo until the chain and the jobs
 * it queues settle. Assertions read the app database through rows, or go through the tabs and
 * BrowseTreeTest's car browser helpers.
 */
package app.beer.service

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.os.Build
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.beer.MainActivity
import app.beer.R
import com.google.android.material.tabs.TabLayout
import unnamed.AlbumGridFragment
import unnamed.ArtistGridFragment
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.UserHandle
import android.os.storage.StorageManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.beer.resetWorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.workDataOf
import app.beer.MyApplication
import app.beer.PlayerScreenTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowStorageManager
import org.robolectric.shadows.StorageVolumeBuilder
import org.robolectric.util.ReflectionHelpers

/** A scan of made-up files on a made-up volume, with MediaStore rows served by [FakeMediaStore]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DeviceScanWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The volume's directory, set in setUp before any file is written.
     */
    private lateinit var root: File

    /** The MediaStore tables the scan reads: audio, files and each track's genres. */
    class FakeMediaStore : ContentProvider() {
        /**
         * An in-memory database, with a null path, holding two tables. audio has the audio columns
         * the scan may project, plus a genre column used only by the genres lookup. files has the
         * generic file columns.
         */
        val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, album TEXT, artist TEXT, album_artist TEXT, duration INTEGER, date_modified INTEGER, _size INTEGER, album_id INTEGER, track TEXT, _display_name TEXT, relative_path TEXT, is_recording INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0, genre TEXT)")
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, date_modified INTEGER, _display_name TEXT, relative_path TEXT, mime_type TEXT)")
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val s = uri.pathSegments
            return when {
                // Returns the track's genre under the column name, or no row when its genre is
                // null, so untagged tracks have no genre.
                s.size == 5 && s[4] == "genres" -> db.rawQuery("SELECT genre AS name FROM audio WHERE _id = ? AND genre IS NOT NULL", arrayOf(s[3]))
                // The caller's projection, selection, args and sort pass straight to SQLite, so
                // each column the scan names must exist in these tables.
                s.getOrNull(1) == "audio" -> db.query("audio", projection, selection, args, null, null, sort)
                else -> db.query("files", projection, selection, args, null, null, sort)
            }
        }
        /**
         * Writes are ignored: insert returns null, and delete and update report 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private lateinit var media: FakeMediaStore

    /**
     * Default content is 2000 bytes, so each file has a real, non-zero length that the MediaStore
     * rows copy.
     */
    private fun file(rel: String, text: String = "x".repeat(2000)) = File(root, rel).apply { parentFile!!.mkdirs(); writeText(text) }

    /**
     * Writes the file, then adds rows to both tables with the same _id and date_modified 1.
     * album_id is the album name's hashCode, so tracks of one album share an id.
     */
    private fun audio(id: Int, rel: String, title: String, album: String, artist: String, track: String, durationMs: Long, genre: String) {
        val f = file(rel)
        media.db.execSQL("INSERT INTO audio (_id, _data, title, album, artist, duration, date_modified, _size, album_id, track, _display_name, genre) VALUES (?,?,?,?,?,?,1,?,?,?,?,?)",
            arrayOf(id, f.path, title, album, artist, durationMs, f.length(), album.hashCode(), track, f.name, genre))
        // The files row mirrors the audio row's path, size and name, so both tables describe the
        // same file.
        media.db.execSQL("INSERT INTO files (_id, _data, _size, date_modified, _display_name) VALUES (?,?,?,1,?)", arrayOf(id, f.path, f.length(), f.name))
    }

    @Before
    fun setUp() {
        // The volume's files live under filesDir/sdcard.
        root = File(context.filesDir, "sdcard").apply { mkdirs() }
        // The test's files are small: the user has turned Settings' "Skip small files" off.
        context.getSharedPreferences("OAuthPrefs", 0).edit().putString("scanSmallFiles", "false").commit()
        // A primary, emulated, mounted volume rooted at root, added to the shadow StorageManager's
        // list of volumes.
        val volume = StorageVolumeBuilder("primary", root, "Internal", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(true).setIsEmulated(true).build()
        Shadow.extract<ShadowStorageManager>(context.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
        // Registered under the authority media, which MediaStore content URIs use, so queries on
        // those URIs reach this provider.
        media = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // work-testing's own test WorkManager does not run on work-runtime 2.10, so the real one
        // runs the jobs, on its task thread; the network stays down, so jobs that need it wait.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Any earlier WorkManager is cleared first, so initialize can set up a new one with a
        // SynchronousExecutor.
        resetWorkManager()
        WorkManager.initialize(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Two tracks of one album share a folder, and one long FLAC sits in another. Their two
        // genres give the genres tab something to group.
        audio(1, "Music/First/01 Morning.mp3", "Morning", "First Album", "Ann", "1", 200_000, "Pop")
        audio(2, "Music/First/02 Evening.mp3", "Evening", "First Album", "Ann", "2", 180_000, "Pop")
        audio(3, "Music/Second/whole.flac", "Whole", "Second Album", "Bob", "1", 300_000, "Rock")
        // The 96000 sample rate exists only in the retriever's metadata, not in any MediaStore
        // row.
        ShadowMediaMetadataRetriever.addMetadata(File(root, "Music/Second/whole.flac").path, MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, "96000")
        // Track 02's INDEX 01 at 02:00:30 is 2 * 60 s + 30 / 75 s = 120.4 s, which is where Intro
        // ends and Main Theme starts. Its INDEX 00 at 01:58 is not taken as the start.
        val cue = file("Music/Second/whole.cue", """
            PERFORMER "Bob"
            TITLE "Second Album"
            FILE "whole.flac" WAVE
              TRACK 01 AUDIO
                TITLE "Intro"
                INDEX 01 00:00:00
              TRACK 02 AUDIO
                TITLE "Main Theme"
                INDEX 00 01:58:00
                INDEX 01 02:00:30
        """.trimIndent())
        // The sheet has a files row only, with _id 10, clear of the track ids 1 to 3.
        media.db.execSQL("INSERT INTO files (_id, _data, _size, date_modified, _display_name) VALUES (10,?,?,1,?)", arrayOf(cue.path, cue.length(), cue.name))
    }

    /** Runs the scan chain as the app enqueues it and waits for the jobs it queues that need no network. */
    private fun scan() {
        val wm = WorkManager.getInstance(context)
        // The drive id is passed as DRIVEID to the scan and as driveId to the enricher.
        val request = OneTimeWorkRequestBuilder<DeviceScanWorker>().setInputData(workDataOf("DRIVEID" to 1)).build()
        val enrich = OneTimeWorkRequestBuilder<LocalMetadataEnricherWorker>().setInputData(workDataOf("driveId" to 1)).build()
        // The unique name with REPLACE means a later scan() takes the place of any unfinished
        // chain. enrich starts only after the scan job succeeds.
        wm.beginUniqueWork("DEVICE_LOCAL_PROCESSING", ExistingWorkPolicy.REPLACE, request).then(enrich).enqueue()
        // Polls for up to 30 s of real time, since the jobs run on WorkManager's own thread, not
        // the test's.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Jobs tagged with drive id 1 and CUE parsing jobs are both counted.
            val infos = wm.getWorkInfosByTag("1").get() + wm.getWorkInfosByTag("CueParsingWorker").get()
            // A job counts as busy if it is running, or queued with no network needed. Queued jobs
            // that need a network are left out, since the network stays down and they would never
            // start.
            val busy = infos.any { it.state == WorkInfo.State.RUNNING || (it.state == WorkInfo.State.ENQUEUED && it.constraints.requiredNetworkType == androidx.work.NetworkType.NOT_REQUIRED) }
            shadowOf(Looper.getMainLooper()).idle()
            // Done when enrich has finished, nothing counted is busy, and every CLASSIFY_1 job has
            // finished. An empty CLASSIFY_1 list also passes that last check.
            if (wm.getWorkInfoById(enrich.id).get()!!.state.isFinished && !busy && wm.getWorkInfosByTag("CLASSIFY_1").get().all { it.state.isFinished }) return
            Thread.sleep(50)
        }
        error("scan did not finish: " + wm.getWorkInfosByTag("1").get())
    }

    /**
     * Runs raw SQL on the app database and returns each row as its columns read as strings, with
     * nulls kept.
     */
    private fun rows(sql: String, vararg args: Any?): List<List<String?>> {
        val c = MyApplication.database.openHelper.readableDatabase.query(sql, args)
        // generateSequence stops at the first null, which comes once moveToNext fails, and use
        // closes the cursor.
        return c.use { generateSequence { if (it.moveToNext()) (0 until it.columnCount).map { i -> it.getString(i) } else null }.toList() }
    }

    @Test
    fun scanFillsTheLibraryTabsAndARescanPrunesADeletedFile() {
        // The fixture has three tracks and one CUE sheet.
        scan()
        // Tracks tab: the three files and the CUE sheet's two virtual tracks with their start and end.
        assertEquals(listOf(listOf("Evening", "FILE"), listOf("Intro", "RANGE"), listOf("Main Theme", "RANGE"), listOf("Morning", "FILE"), listOf("Whole", "FILE")),
            rows("SELECT mTitle, file_mimeType FROM Files WHERE file_kind = 'FILE' AND file_mimeType <> 'CUE' ORDER BY mTitle"))
        // Intro runs from 0 to 120400 ms. Main Theme starts at 120400 and has end_position 0, and
        // its 179600 ms is the file's 300000 ms less 120400.
        assertEquals(listOf(listOf("0", "120400", "120400"), listOf("120400", "0", "179600")),
            rows("SELECT start_position, end_position, mDurationMs FROM Files WHERE file_mimeType = 'RANGE' ORDER BY start_position"))
        // The enricher read the stream details that MediaStore lacks.
        assertEquals(listOf(listOf("96000")), rows("SELECT sampleRateInt FROM Files WHERE file_name = 'whole.flac' AND file_mimeType = 'FILE'"))
        // Albums, artists and genres tabs.
        assertEquals(listOf(listOf("First Album", "Ann"), listOf("Second Album", "Bob")),
            rows("SELECT album_name, album_artist_name FROM Albums WHERE drive_id=? AND cloud_id<>20 ORDER BY album_name ASC", 1))
        // With both args set to 1, the drive_id = 1 test decides, since ? is null is false.
        assertEquals(listOf(listOf("Ann"), listOf("Bob")), rows("SELECT artist_name FROM Artists WHERE drive_id=? OR ? is null GROUP BY artist_name", 1, 1))
        // The sheet file itself is an untagged file, under <unknown>.
        assertEquals(listOf(listOf("<unknown>", "0", "1"), listOf("Pop", "1", "2"), listOf("Rock", "1", "3")),
            rows("SELECT DISTINCT mGenre as genre_name, count( DISTINCT mAlbum) as album_number, count(*) as track_number FROM Files WHERE (driveId=? or ? is null) AND (file_kind='FILE') and (mCloudId<>20) GROUP BY mGenre", 1, 1).map { it.take(3) })
        // Folders tab: the volume, Music and the two album folders, each classified.
        val music = File(root, "Music").path
        // The volume's parent is root_DEVICE. Music, which holds only folders, is FOLDER, and each
        // folder of one album's tracks is ALBUM.
        assertEquals(listOf(listOf(root.path, "root_DEVICE", "FOLDER"), listOf(music, root.path, "FOLDER"), listOf("$music/First", music, "ALBUM"), listOf("$music/Second", music, "ALBUM")),
            rows("SELECT file_id, parent_id, directory_type FROM Files WHERE file_kind = 'DIR' ORDER BY file_id"))

        // The file and its MediaStore rows go; a rescan removes it and adds nothing twice.
        val gone = File(root, "Music/First/02 Evening.mp3")
        // The file and both of its MediaStore rows go, so the rescan finds it in neither place.
        gone.delete()
        media.db.execSQL("DELETE FROM audio WHERE _id = 2")
        media.db.execSQL("DELETE FROM files WHERE _id = 2")
        // This runs the same unique chain again, replacing the earlier one.
        scan()
        assertEquals(listOf(listOf("Intro"), listOf("Main Theme"), listOf("Morning"), listOf("Whole")),
            rows("SELECT mTitle FROM Files WHERE file_kind = 'FILE' AND file_mimeType <> 'CUE' ORDER BY mTitle"))
        // There are still four folders, so the rescan stored no folder twice.
        assertEquals(listOf(listOf("4")), rows("SELECT count(*) FROM Files WHERE file_kind = 'DIR'"))
    }

    /** Android 9 and older, whose MediaStore has no relative_path column: the scan still stores the tracks. */
    @Test
    fun scanBelowApi29StoresTheTracks() {
        // With relative_path gone from both tables, any query naming it here would fail.
        media.db.execSQL("ALTER TABLE audio DROP COLUMN relative_path")
        media.db.execSQL("ALTER TABLE files DROP COLUMN relative_path")
        val sdk = Build.VERSION.SDK_INT
        // The real SDK_INT is restored in finally, so the next tests see it even if the scan
        // throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try { scan() } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk) }
        // Only FILE rows are compared, so the sheet's RANGE tracks are not part of this check.
        assertEquals(listOf(listOf("Evening"), listOf("Morning"), listOf("Whole")),
            rows("SELECT mTitle FROM Files WHERE file_kind = 'FILE' AND file_mimeType = 'FILE' ORDER BY mTitle"))
    }

    /** Settings' "Skip small files", on until the user turns it off: the scan leaves out files under 1,000,000 bytes. */
    @Test
    fun skipSmallFilesLeavesOutSmallFiles() {
        // Removing the key brings back the default, under which small files are skipped.
        context.getSharedPreferences("OAuthPrefs", 0).edit().remove("scanSmallFiles").commit()
        // The first track becomes exactly 1,000,000 bytes, which is not under the limit, so it is
        // kept. The other tracks stay at 2000 bytes and are left out.
        File(root, "Music/First/01 Morning.mp3").writeText("x".repeat(1_000_000))
        // Both tables' _size values are set to match the rewritten file.
        media.db.execSQL("UPDATE audio SET _size = 1000000 WHERE _id = 1")
        media.db.execSQL("UPDATE files SET _size = 1000000 WHERE _id = 1")
        scan()
        assertEquals(listOf(listOf("Morning")), rows("SELECT mTitle FROM Files WHERE file_kind = 'FILE' AND file_mimeType = 'FILE'"))
    }

    /** A CUE sheet saved in the Cyrillic code page, as old rips are, gives its tracks their titles as written. */
    @Test
    fun aCueSheetInTheCyrillicCodePageKeepsItsTitles() {
        val cue = File(root, "Music/Second/whole.cue")
        // windows-1251 writes the Cyrillic title one byte per letter, and the assertion checks the
        // title is stored as written.
        cue.writeText(cue.readText().replace("Intro", "Вступление"), charset("windows-1251"))
        // The files row's size follows the rewritten sheet's new length.
        media.db.execSQL("UPDATE files SET _size = ? WHERE _id = 10", arrayOf(cue.length()))
        scan()
        assertEquals(listOf(listOf("Вступление"), listOf("Main Theme")), rows("SELECT mTitle FROM Files WHERE file_mimeType = 'RANGE' ORDER BY start_position"))
    }

    /** The app's start, with storage access granted; its player service, bound as the activity binds it. */
    private fun start(): Pair<MainActivity, PlayerService> {
        // The context ApplicationProvider gives is the Application itself.
        val app = context as android.app.Application
        ShadowEnvironment.addExternalDir("sdcard")
        // Sets the all-files-access app op to allowed for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // When PlayerService is bound, the shadow answers with this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        // The activity is set up after the bind mapping exists.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get() to service
    }

    /** After the start's scan, a car's browser finds the device under Folders and walks its folders to an album's tracks. */
    @Test
    fun carBrowsesTheScannedDevicesFolders() {
        // This test calls no scan(); the app's start queues it.
        val browser = BrowseTreeTest.connect(start().second)
        // Four folder rows means the volume, Music and both album folders have been stored.
        PlayerScreenTest.runUntil("scan") { rows("SELECT count(*) FROM Files WHERE file_kind = 'DIR'") == listOf(listOf("4")) }
        // Folders holds one entry, titled DEVICE. Below it, the volume and then Music are each the
        // only child.
        val device = BrowseTreeTest.children(browser, "folders_id").single()
        assertEquals("DEVICE", device.description.title)
        val volume = BrowseTreeTest.children(browser, device.mediaId!!).single()
        val music = BrowseTreeTest.children(browser, volume.mediaId!!).single()
        val first = BrowseTreeTest.children(browser, music.mediaId!!).single { it.description.title == "First" }
        // The titles are sorted, since only which tracks are listed is checked, not their order.
        assertEquals(listOf("Evening", "Morning"), BrowseTreeTest.children(browser, first.mediaId!!).map { it.description.title.toString() }.sorted())
    }

    /** The app's start, with storage access granted, scans the files, and the Albums and Artists tabs list them. */
    @Test
    fun startScansTheDeviceIntoTheAlbumsTab() {
        val activity = start().first
        // Each tab's list, as it shows once the scan's rows arrive (Room's live queries run on their own threads).
        fun shown(tab: Int, want: List<String>): List<String> {
            // Selects the tab by index; the loop then waits for its list to fill.
            activity.findViewById<TabLayout>(R.id.tabsbar)!!.getTabAt(tab)!!.select()
            var texts = listOf<String>()
            // Tries up to 600 times, 50 ms apart, idling the main looper each time so live query
            // results reach the list.
            for (i in 0 until 600) {
                shadowOf(Looper.getMainLooper()).idle()
                // The tab pages are child fragments of the activity's fragments.
                val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                // Tab 1 reads the album grid's list, and any other tab reads the artist grid's.
                // When no list is found, a bare View gives no text.
                val list: View? = page.filterIsInstance<AlbumGridFragment>().firstOrNull()?.recyclerView.takeIf { tab == 1 } ?: page.filterIsInstance<ArtistGridFragment>().firstOrNull()?.recyclerView
                // Only the wanted texts are kept, sorted, so other labels on the page do not
                // matter.
                texts = texts(list ?: View(context)).filter { it in want }.sorted()
                if (texts == want) break
                Thread.sleep(50)
            }
            return texts
        }
        assertEquals(listOf("First Album", "Second Album"), shown(1, listOf("First Album", "Second Album")))
        assertEquals(listOf("Ann", "Bob"), shown(2, listOf("Ann", "Bob")))
    }

    /**
     * Collects the text of every TextView under view, depth first in child order.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())
}
