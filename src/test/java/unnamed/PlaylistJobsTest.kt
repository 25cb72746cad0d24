/*
 * Drives the playlist features end to end through MainActivity, on a library of one album, Trip,
 * with three tracks. start() seeds the database and sets the manage-external-storage app op to
 * errored. It then binds a PlayerService built in the test and launches the activity. Helpers
 * select tabs, find rows in RecyclerViews, pick popup-menu items and poll with waitFor, which
 * idles the main looper between checks. Database reads and writes go through io on a worker
 * thread, and results are checked both in the DAO's tables and on screen. Queue checks read the
 * static PlayerService.queueTracks list.
 */
package unnamed

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.Album
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.PlayList
import app.beer.model.PlayListitem
import app.beer.service.PlayerService
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.io.ObjectOutputStream
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The playlist jobs from the app's start, on a library of one album with three tracks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlaylistJobsTest {
    /**
     * This is a getter rather than a stored value, so each use reads MyApplication.database as it
     * is at that moment.
     */
    private val dao get() = MyApplication.database.fileDao()

    // Room refuses queries on the main thread, where Robolectric runs the test.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Polls cond every 10 ms for up to 20 seconds. Each round idles the main looper so work posted
     * to it can run. On timeout, check throws with the text in what.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * seed() sets this to the three tracks as read back from the database, so each one carries its
     * generated fId.
     */
    private lateinit var tracks: List<FileViewModel>

    /** The library: album "Trip" with three tracks on the device. */
    private fun seed() = io {
        // CLOUD_DEVICE is used both as the cloud row's last argument and as each file's mCloudId,
        // while driveId is the literal 1.
        val d = CloudIds.CLOUD_DEVICE
        dao.insertCloud(Cloud(0, "DEVICE", "DEVICE", null, null, d))
        val album = dao.insertAlbum(Album(album_name = "Trip", artist_name = "Nina", album_artist_name = "Nina", cloud_id = d, drive_id = 1))!!.toInt()
        // A SYSTEM row with file_id root_DEVICE and parent rootdrive is stored alongside the
        // tracks, with the same cloud and drive.
        dao.insertFiles(listOf(FileViewModel(file_id = "root_DEVICE", parent_id = "rootdrive", file_name = "Device", file_kind = "SYSTEM", file_mimeType = "DEVICE", mCloudId = d, driveId = 1)))
        // The tracks get track_number 1, 2 and 3 in the order Alpha, Beta, Gamma, and all point at
        // the album id just inserted. insertFiles returns their row ids in that same order.
        val ids = dao.insertFiles(listOf("Alpha", "Beta", "Gamma").mapIndexed { i, t -> FileViewModel(file_id = "/music/$t.mp3", parent_id = "/music", file_link = "/music/$t.mp3",
            mTitle = t, track_number = i + 1, file_kind = "FILE", mAlbumID = album, mAlbum = "Trip", mArtist = "Nina", mCloudId = d, driveId = 1) })
        // Reading each row back yields objects with fId filled in, which the selections and
        // removals in later tests use.
        tracks = ids.map { dao.getFileById(it.toInt()) }
    }

    private fun start(): MainActivity {
        // Seeding comes first, so the library is already in the database when the activity is
        // created.
        seed()
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        // MODE_ERRORED for this uid and package makes the manage-external-storage check come back
        // as not allowed.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // A bind to PlayerService returns this service's binder, so the activity works with the
        // instance created on the line above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun tab(activity: MainActivity, i: Int): Fragment {
        // Selecting the tab moves the view pager. The page fragment is then found by the tag f
        // followed by the index, and the helper waits until that page has a view.
        activity.findViewById<TabLayout>(R.id.tabsbar)!!.getTabAt(i)!!.select()
        val page = { activity.mainViewpager!!.childFragmentManager.findFragmentByTag("f$i") }
        waitFor("tab $i") { page()?.view != null }
        return page()!!
    }

    /** The rows of a list, once [count] of them are bound. */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        // Each poll measures the list and lays it out in a 1080 by 1920 box so the adapter binds
        // rows. Polling stops once at least count children exist, and only the children currently
        // bound are returned.
        waitFor("$count rows") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount >= count }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The Playlists tab's list page. */
    private fun playlistsPage(activity: MainActivity): PlayListFrag {
        // Index 3 is the Playlists tab. PlayListFrag is looked up among that page's child
        // fragments and waited for until its recyclerView exists.
        val pager = tab(activity, 3)
        val page = { pager.childFragmentManager.fragments.filterIsInstance<PlayListFrag>().firstOrNull() }
        waitFor("playlist list") { page()?.recyclerView != null }
        return page()!!
    }

    /** The playlist row named [name]. */
    private fun row(page: PlayListFrag, name: String): View {
        var found: View? = null
        waitFor("row $name") {
            // Each poll re-reads the bound rows and matches the playlistName text exactly.
            found = rows(page.recyclerView!!, 1).firstOrNull { it.findViewById<TextView>(R.id.playlistName)!!.text == name }
            found != null
        }
        return found!!
    }

    /** Picks [id] in the popup menu that [anchor] opens. */
    private fun menu(anchor: View, id: Int) {
        // The click opens a popup menu. The latest one is taken from ShadowPopupMenu, and its item
        // listener is called directly with the item for id. The looper is then idled so the work
        // the listener posts can run.
        anchor.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Passes 0 as the since argument and keeps only the titles, in the order the DAO returns them.
     */
    private fun titles(playlistId: Long) = io { dao.getPlaylistItemsSince(playlistId, 0L).map { it.title } }

    /** Opens the playlist's page from its row, once it lists tracks. */
    private fun open(page: PlayListFrag, name: String): PlayListTracksFragment {
        row(page, name).performClick()
        // The tracks page is looked up in the fragment held by the page's callback. The wait ends
        // only when its adapter lists something, so an empty playlist would time out here.
        val pager = page.callback!!
        val tracksPage = { pager.childFragmentManager.fragments.filterIsInstance<PlayListTracksFragment>().firstOrNull() }
        waitFor("tracks page") { tracksPage()?.trackListAdapter?.currentList?.isNotEmpty() == true }
        return tracksPage()!!
    }

    /**
     * Each list entry is cast to FileViewModel, so any other item type in the adapter fails here.
     */
    private fun listed(page: PlayListTracksFragment) = page.trackListAdapter!!.currentList.map { (it as FileViewModel).mTitle }

    @Test
    fun playlistMadeFromAnAlbumsMenuListsItsTracks() {
        val activity = start()
        // The album's menu offers its tracks to a playlist; "Add" asks for a new playlist's name.
        val albums = tab(activity, 1).requireView().findViewById<RecyclerView>(R.id.rv_view)!!
        // The first row is Trip, the only album seeded, and add_playlist is picked from its
        // options menu.
        menu(rows(albums, 1)[0].findViewById(R.id.textViewOptions)!!, R.id.add_playlist)
        var dialog: AddTracksToPlaylistDialog? = null
        // The dialog counts as ready once its adapter is set, and also keeps the reference for the
        // steps that follow.
        waitFor("add-to-playlist dialog") { (activity.supportFragmentManager.findFragmentByTag("add_playlist") as AddTracksToPlaylistDialog?)?.also { dialog = it }?.adapter != null }
        val add = dialog!!
        // The floating button opens AddPlaylistDialogFragment under the tag myDialog. Its positive
        // button creates a playlist named from the EditText.
        add.dialog!!.findViewById<View>(R.id.addCloudFloating)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alert = (activity.supportFragmentManager.findFragmentByTag("myDialog") as AddPlaylistDialogFragment).dialog as androidx.appcompat.app.AlertDialog
        alert.findViewById<EditText>(R.id.md_input_message)!!.setText("Road trip")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new playlist appears only once the dialog's cloudItems list holds it, so the test
        // waits before picking it.
        waitFor("new playlist offered") { add.cloudItems!!.any { it.playlist_name == "Road trip" } }
        val list = add.dialog!!.findViewById<RecyclerView>(R.id.ListAvailableClouds)!!
        // The row index is the playlist's position in cloudItems, so rows up to that list's size
        // must be bound first.
        rows(list, add.cloudItems!!.size)[add.cloudItems!!.indexOfFirst { it.playlist_name == "Road trip" }].performClick()
        // After the pick, the dialog stops being added, which marks the end of the add.
        waitFor("tracks added") { !add.isAdded }
        // A playlist made this way is stored with playlist_type 5, the same value the other tests
        // pass to insertPlayList.
        assertEquals(5, io { dao.getAllPlaylists() }.single { it.playlist_name == "Road trip" }.playlist_type)

        // The Playlists tab opens it on a page of its own, newest added first: the album's tracks went in in track order.
        assertEquals(listOf("Gamma", "Beta", "Alpha"), listed(open(playlistsPage(activity), "Road trip")))
    }

    @Test
    fun removedTrackLeavesThePlaylist() {
        val activity = start()
        // insertPlayList returns the new playlist's id. addPlaylistItems is suspending, so it runs
        // under runBlocking on the worker thread.
        val pid = io { dao.insertPlayList(PlayList("Mix", 5)) }
        io { runBlocking { addPlaylistItems(pid, tracks, AddTracksToPlaylistDialog()) } }
        val page = open(playlistsPage(activity), "Mix")
        // Selecting a track shows the selection bar; its remove button takes the track out.
        page.selectionTracker!!.select(tracks[1].fId.toLong())
        // Idling lets the selection show the selection bar before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.lRemoveFromPlaylist!!.performClick()
        // The database is checked first, then the page, because the list changes only after the
        // delete is done.
        waitFor("track removed") { titles(pid).size == 2 }
        assertEquals(setOf("Alpha", "Gamma"), titles(pid).toSet())
        waitFor("page without it") { listed(page).size == 2 }
        assertEquals(setOf("Alpha", "Gamma"), listed(page).toSet())
        // The track stays in the library.
        assertEquals("Beta", io { dao.getFileById(tracks[1].fId) }.mTitle)
    }

    @Test
    fun aSelectedPlaylistTrackPlaysFromTheSelectionBar() {
        val activity = start()
        val pid = io { dao.insertPlayList(PlayList("Mix", 5)) }
        io { runBlocking { addPlaylistItems(pid, tracks, AddTracksToPlaylistDialog()) } }
        val page = open(playlistsPage(activity), "Mix")
        page.selectionTracker!!.select(tracks[1].fId.toLong())
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking playLayout with Beta selected must leave the queue holding Beta alone.
        activity.playLayout!!.performClick()
        waitFor("played") { PlayerService.queueTracks.map { it.mTitle } == listOf("Beta") }
    }

    @Test
    fun aSelectedPlaylistTrackGoesNextFromTheSelectionBar() {
        val activity = start()
        val pid = io { dao.insertPlayList(PlayList("Mix", 5)) }
        io { runBlocking { addPlaylistItems(pid, tracks, AddTracksToPlaylistDialog()) } }
        val page = open(playlistsPage(activity), "Mix")
        // The queue is cleared and Alpha and Gamma are played. Beta, selected afterwards, must
        // land between them, right after the playing Alpha.
        PlayerService.queueTracks.clear()
        MyApplication.playerService!!.play(arrayListOf(tracks[0], tracks[2]))
        page.selectionTracker!!.select(tracks[1].fId.toLong())
        shadowOf(Looper.getMainLooper()).idle()
        activity.playNextLayout!!.performClick()
        waitFor("after the playing track") { PlayerService.queueTracks.map { it.mTitle } == listOf("Alpha", "Beta", "Gamma") }
    }

    /** Loads [file] into the playlist of the row named [name] through its menu and the file picker. */
    private fun load(activity: MainActivity, page: PlayListFrag, name: String, file: File) {
        // Choosing load starts a picker for a result. The test checks that it is an
        // ACTION_GET_CONTENT request and answers it with the file's URI.
        menu(row(page, name).findViewById(R.id.textViewOptions)!!, R.id.load)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun playlistsMenuAddsItsTracksToTheQueue() {
        val activity = start()
        val mix = io { dao.insertPlayList(PlayList("Mix", 5)) }
        io { runBlocking { addPlaylistItems(mix, tracks, AddTracksToPlaylistDialog()) } }
        // The queue is static and keeps entries across tests, so only the entries after before are
        // compared.
        val before = PlayerService.queueTracks.size
        menu(row(playlistsPage(activity), "Mix").findViewById(R.id.textViewOptions)!!, R.id.add_to_quee)
        // The Mix playlist holds three tracks, so the queue must grow by exactly three.
        waitFor("queued") { PlayerService.queueTracks.size == before + 3 }
        assertEquals(setOf("Alpha", "Beta", "Gamma"), PlayerService.queueTracks.drop(before).map { it.mTitle }.toSet())
    }

    @Test
    fun exportedPlaylistImportsBackEqual() {
        val activity = start()
        val mix = io { dao.insertPlayList(PlayList("Mix", 5)) }
        val copy = io { dao.insertPlayList(PlayList("Copy", 5)) }
        io { runBlocking { addPlaylistItems(mix, tracks, AddTracksToPlaylistDialog()) } }
        val page = playlistsPage(activity)
        // "Save" writes Downloads/CloudTunes/Mix.clt.
        menu(row(page, "Mix").findViewById(R.id.textViewOptions)!!, R.id.save)
        // The expected export sits under the public Downloads directory. The toast showing this
        // absolute path marks the end of the write.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CloudTunes/Mix.clt")
        waitFor("export") { ShadowToast.getTextOfLatestToast() == file.absolutePath }

        // Loading the exported file into the empty Copy playlist must give the same track_id, link
        // and title triples as Mix, in the same order.
        load(activity, page, "Copy", file)
        waitFor("import") { titles(copy).size == 3 }
        val entries = { id: Long -> io { dao.getPlaylistItemsSince(id, 0L) }.map { Triple(it.track_id, it.link, it.title) } }
        assertEquals(entries(mix), entries(copy))
        // The row's track_count text must start with 3 followed by a space.
        waitFor("count shown") { row(page, "Copy").findViewById<TextView>(R.id.track_count)!!.text.startsWith("3 ") }
    }

    @Test
    fun playlistFileHoldingAnotherClassIsRefused() {
        val activity = start()
        val target = io { dao.insertPlayList(PlayList("Mix", 5)) }
        val page = playlistsPage(activity)
        // Playlist entries that also carry a java.io.File, a class outside the allowed list.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "bad.clt")
        // The file is a Java-serialized list. Its first element is a valid PlayListitem and its
        // second is a File.
        ObjectOutputStream(file.outputStream()).use { it.writeObject(arrayListOf<Any>(PlayListitem(1L, tracks[0].fId, tracks[0].file_link), File("/etc/passwd"))) }
        load(activity, page, "Mix", file)
        waitFor("refusal") { ShadowToast.getTextOfLatestToast()?.startsWith("Playlist not imported") == true }
        // Nothing from the list may be stored, not even the valid first entry.
        assertEquals(emptyList<String?>(), titles(target))
    }

    @Test
    fun onlineTracksAreMatchedToTheLibraryByDeezerId() {
        // No activity is started here: addPlaylistItems is called directly on the seeded database.
        seed()
        val a = tracks[0]
        // Raw SQL gives Alpha's library row track_deezer_id 900, the same value the known track
        // below carries.
        io { MyApplication.database.openHelper.writableDatabase.execSQL("UPDATE Files SET track_deezer_id = 900 WHERE fId = ?", arrayOf(a.fId)) }
        val pid = io { dao.insertPlayList(PlayList("Mix", 5)) }
        val known = FileViewModel(mTitle = "Alpha online", track_deezer_id = 900, file_link = "/music/Alpha.mp3")
        // This track has track_deezer_id 901, which no library row holds, and an https link.
        val fresh = FileViewModel(mTitle = "New online", track_deezer_id = 901, file_link = "https://x/901")
        val result = io { runBlocking { addPlaylistItems(pid, listOf(known, fresh), AddTracksToPlaylistDialog()) } }
        // The expected pair is true and 2, with both tracks then listed in the playlist.
        assertEquals(true to 2, result)
        // The known track keeps its library row; only the new one is stored.
        assertEquals(a.fId, known.fId)
        // The known track's fId was set to Alpha's library fId, while both titles show in the
        // playlist in the order given.
        assertEquals(listOf("Alpha online", "New online"), titles(pid))
    }

    @Test
    fun anOnlineTrackWithoutIdsIsAddedToThePlaylist() {
        seed()
        val pid = io { dao.insertPlayList(PlayList("Mix", 5)) }
        // This track has only a title and an https link.
        val online = FileViewModel(mTitle = "Radio edit", file_link = "https://x/radio")
        assertEquals(true to 1, io { runBlocking { addPlaylistItems(pid, listOf(online), AddTracksToPlaylistDialog()) } })
        assertEquals(listOf("Radio edit"), titles(pid))
    }

    @Test
    fun renameFromThePlaylistMenuRenamesIt() {
        val activity = start()
        io { dao.insertPlayList(PlayList("Mix", 5)) }
        val page = playlistsPage(activity)
        menu(row(page, "Mix").findViewById(R.id.textViewOptions)!!, R.id.rename)
        // The rename dialog is the same AddPlaylistDialogFragment under the tag myDialog, this
        // time in the page's parent fragment manager.
        val alert = (page.parentFragmentManager.findFragmentByTag("myDialog") as AddPlaylistDialogFragment).dialog as androidx.appcompat.app.AlertDialog
        alert.findViewById<EditText>(R.id.md_input_message)!!.setText("Evening")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("renamed") { io { dao.getAllPlaylists() }.any { it.playlist_name == "Evening" } }
    }

    @Test
    fun folderPickedOnThePlaylistsTabBecomesAPlaylist() {
        val activity = start()
        val page = playlistsPage(activity)
        page.requireView().findViewById<View>(R.id.add_playlist)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The add button on the Playlists tab asks for a document tree, not a single file.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMusic")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        // The new playlist's row is named by the tree URI's full string.
        row(page, tree.toString())
        // The tree must also appear among the content resolver's persisted URI permissions.
        assertTrue(activity.contentResolver.persistedUriPermissions.any { it.uri == tree })
    }
}
