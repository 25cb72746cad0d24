package app.beer

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.beer.model.Album
import app.beer.model.AlbumArtist
import app.beer.model.Artist
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.PlayList
import app.beer.model.PlayListitem
import app.beer.service.PlayerService
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.LibraryAlbumFragment
import unnamed.PlayListTracksFragment
import unnamed.PlayerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.TrackTagEditorFragment
import unnamed.CloudIds
import server.DeezerStandIn

/** The library tabs from the app's start, on a device drive of three tracks on two albums, with a playlist. */
@RunWith(RobolectricTestRunner::class)
// A tall window, so the Playlists grid shows the four fixed playlists and Mix at once.
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class LibraryTabsTest {
    // Room refuses queries on the main thread, where Robolectric runs the test.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private val radiohead = DeezerStandIn.Artist(399, "Radiohead", 5000)
    private val deezer = DeezerStandIn().artist(DeezerStandIn.Artist(398, "Radiohead Tribute", 9000)).artist(radiohead).apply {
        val album = DeezerStandIn.Album(7001, "In Rainbows", radiohead).also { album(it) }
        track(DeezerStandIn.Track(1L, "Creep", 238, 10, album)).track(DeezerStandIn.Track(2L, "Nude", 255, 20, album))
    }

    @After
    fun stop() = deezer.stop()

    internal fun start(): MainActivity {
        System.setProperty("beer.stubs.deezer", deezer.start())
        io {
            val dao = MyApplication.database.fileDao()
            val d = CloudIds.CLOUD_DEVICE
            // insertCloud returns the new row id as a nullable Long. It is forced and narrowed to
            // Int and used as the drive_id of every row below.
            val drive = dao.insertCloud(Cloud(0, "DEVICE", "DEVICE", null, null, d))!!.toInt()
            val ok = dao.insertAlbum(Album(album_name = "OK Computer", artist_name = "Radiohead", album_artist_name = "Radiohead", cloud_id = d, drive_id = drive))!!.toInt()
            val blue = dao.insertAlbum(Album(album_name = "Kind of Blue", artist_name = "Miles Davis", album_artist_name = "Miles Davis", cloud_id = d, drive_id = drive))!!.toInt()
            dao.insertArtist(Artist(artist_name = "Radiohead", cloud_id = d, drive_id = drive))
            dao.insertArtist(Artist(artist_name = "Miles Davis", cloud_id = d, drive_id = drive))
            // The album artist ids decide each track's mAlbumArtist text below, by comparison with
            // radiohead.
            val radiohead = dao.insertAlbumArtist(AlbumArtist(album_artist_name = "Radiohead", cloud_id = d, drive_id = drive))!!.toInt()
            val miles = dao.insertAlbumArtist(AlbumArtist(album_artist_name = "Miles Davis", cloud_id = d, drive_id = drive))!!.toInt()
            // Builds a device track whose file id and link are /music/<title>.mp3 and whose year
            // is 1996 plus n. Airbag (n 1) gets 1997 and Paranoid Android (n 2) gets 1998, the
            // years the tag-editor test expects to survive a save.
            fun track(n: Int, title: String, album: Int, artist: Int, genre: String) = FileViewModel(file_id = "/music/$title.mp3", parent_id = "/music",
                file_link = "/music/$title.mp3", file_kind = "FILE", mTitle = title, track_number = n, mYear = 1996 + n, mAlbumID = album, mAlbumArtistID = artist, mGenre = genre,
                mAlbum = if (album == ok) "OK Computer" else "Kind of Blue", mAlbumArtist = if (artist == radiohead) "Radiohead" else "Miles Davis", mCloudId = d, driveId = drive)
            // The tracks go in as Paranoid Android, Airbag, So What after the drive row. Airbag
            // appearing before Paranoid Android on the album page therefore comes from the app's
            // ordering, not from insert order.
            dao.insertFiles(listOf(
                FileViewModel(file_id = "root_DEVICE", parent_id = "rootdrive", file_name = "Device", file_kind = "SYSTEM", file_mimeType = "DEVICE", mCloudId = d, driveId = drive),
                track(2, "Paranoid Android", ok, radiohead, "Rock"), track(1, "Airbag", ok, radiohead, "Rock"), track(1, "So What", blue, miles, "Jazz")))
            // Mix holds one item, Airbag's link, and is expected on the Playlists tab as "1
            // tracks". The id returned by insertPlayList becomes the item's playlist id.
            dao.insertPlaylistItems(listOf(PlayListitem(dao.insertPlayList(PlayList(10, "Mix", 5)), 1, "/music/Airbag.mp3")))
        }
        // As StartTest starts the app: storage there, no access to it yet, the player service bound.
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        // MODE_ERRORED for MANAGE_EXTERNAL_STORAGE means the app sees all-files access as not
        // granted.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        // A Robolectric-built PlayerService answers bindService, so the activity and the test use
        // the same service object.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper until [done] holds, for up to 20 s (a loaded machine is slow). */
    internal fun until(done: () -> Boolean) {
        // A wall-clock deadline rather than a round count: idle, check, then sleep 20 ms. On
        // timeout it returns quietly, and the caller's assertion reports the failure.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    }

    /** The texts a page shows, once [done] holds for them (Room's live queries run on their own threads). */
    internal fun shown(page: () -> Fragment?, done: (List<String>) -> Boolean): List<String> {
        var texts = listOf<String>()
        // Each round fetches the fragment again, since it may not exist yet, and reads all of its
        // visible text. A missing page or view counts as no texts.
        until { texts = page()?.view?.let { texts(it) } ?: emptyList(); done(texts) }
        return texts
    }

    /**
     * Depth-first collection of non-blank TextView texts in layout order. A view that is not
     * VISIBLE drops its whole subtree, so text in hidden parts never counts.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Taps the view that shows [text] (its nearest ancestor that takes clicks). */
    internal fun tap(page: Fragment, text: String) {
        // Finds the first TextView whose text equals text, in depth-first order; a later view with
        // the same text is never reached.
        fun find(v: View): View? = if (v is TextView && v.text == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(page.requireView())!!
        // Climbs to the nearest ancestor with a click listener. If none has one, the climb reaches
        // the window root, whose parent is not a View, and the cast throws.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    internal fun tab(activity: MainActivity, i: Int): Fragment? {
        // Selecting a tab of the main tab bar moves the main pager to that page.
        activity.findViewById<TabLayout>(R.id.tabsbar)!!.getTabAt(i)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the pager's smooth scroll
        // The main pager's pages are tagged f plus the index, so i is both the tab and the tag.
        // The page may not be created yet, hence the nullable return.
        return activity.mainViewpager!!.childFragmentManager.findFragmentByTag("f$i")
    }

    /**
     * Keeps the shown texts that are in names, in shown order and with duplicates kept; tests
     * compare that order with the expected one.
     */
    private fun List<String>.among(names: List<String>) = filter { it in names }

    @Test
    fun eachTabListsTheLibraryAndAGenreOpensItsAlbums() {
        val activity = start()
        // Expected texts per tab index. Genres show album and track counts: Rock has 1 album and 2
        // tracks, Jazz 1 and 1.
        val expected = listOf(listOf("Device"), listOf("Kind of Blue", "OK Computer"), listOf("Miles Davis", "Radiohead"), listOf("Mix", "1 tracks"), listOf("Jazz", "1 albums|1 tracks", "Rock", "1 albums|2 tracks"))
        for ((i, names) in expected.withIndex()) {
            // Waits until all names appear, then compares only those, in shown order, so other
            // text on the page does not matter.
            assertEquals(names, shown({ tab(activity, i) }) { it.containsAll(names) }.among(names))
        }
        // Tapping Rock opens that genre's albums within tab 4. Of the two album names, only OK
        // Computer should be left.
        tap(tab(activity, 4)!!, "Rock")
        assertEquals(listOf("OK Computer"), shown({ tab(activity, 4) }) { "OK Computer" in it }.among(expected[1]))
    }

    @Test
    fun aGenresMenuPlaysItsTracks() {
        val activity = start()
        shown({ tab(activity, 4) }) { "Rock" in it }
        // The genre row is found by its title text, and its options view opens the popup whose
        // Play item is triggered.
        val rows = (tab(activity, 4) as unnamed.GenresFragment).recyclerView!!
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title)?.text == "Rock" }
        row.findViewById<View>(R.id.textViewOptions)!!.performClick()
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.play, 0)
        // Rock holds Airbag and Paranoid Android, not So What. A set is used because queue order
        // is not checked.
        val played = { PlayerService.queue.map { it.mTitle }.toSet() }
        until { played().isNotEmpty() }
        assertEquals(setOf("Airbag", "Paranoid Android"), played())
    }

    @Test
    fun anArtistPagesSelectionBarOffersTheSelectedTrack() {
        val activity = start()
        shown({ tab(activity, 2) }) { "Radiohead" in it }
        tap(tab(activity, 2)!!, "Radiohead")
        // The artist page is added to the activity's own fragment manager under ArtistInfo, not
        // inside the pager.
        val page = { activity.supportFragmentManager.findFragmentByTag("ArtistInfo") as unnamed.ArtistInfoFragment? }
        // The selection tracker is waited for too, as it can still be null when the albums first
        // show.
        shown(page) { "OK Computer" in it && page()?.selectionTracker != null }
        // The tracker is keyed by the Files table's fId, so Airbag's fId is read with a raw query
        // on the worker thread.
        val airbag = io { MyApplication.database.query("SELECT fId FROM Files WHERE mTitle = 'Airbag'", null).use { it.moveToFirst(); it.getLong(0) } }
        page()!!.selectionTracker!!.select(airbag)
        shadowOf(Looper.getMainLooper()).idle()
        ((page()!!.binding!!.fourth as unnamed.ArtistBinding).first as View).performClick()
        // The selection bar button opens the playlist picker, tagged about_file, with the selected
        // track under track_id.
        val dialog = { activity.supportFragmentManager.findFragmentByTag("about_file") as unnamed.AddTracksToPlaylistDialog? }
        until { dialog() != null }
        assertEquals(listOf("Airbag"), (dialog()!!.requireArguments().getSerializable("track_id") as List<*>).map { (it as FileViewModel).mTitle })
    }

    @Test
    fun theSortOrdersTheAlbumsAndAnAlbumOpensItsTracksInTrackOrder() {
        val activity = start()
        val albums = listOf("Kind of Blue", "OK Computer")
        val page = { tab(activity, 1) }
        // The albums tab's default order is ascending by name.
        assertEquals(albums, shown(page) { it.containsAll(albums) }.among(albums))
        // The search toolbar's sort_desc item reverses the album order on the same page.
        activity.findViewById<Toolbar>(R.id.search_toolbar)!!.menu.performIdentifierAction(R.id.sort_desc, 0)
        assertEquals(albums.reversed(), shown(page) { it.among(albums) == albums.reversed() }.among(albums))

        tap(page()!!, "OK Computer")
        val tracks = listOf("Airbag", "Paranoid Android")
        val info = { activity.supportFragmentManager.findFragmentByTag("AlbumInfo") as LibraryAlbumFragment? }
        // The album page, tagged AlbumInfo, lists Airbag (track 1) before Paranoid Android (track
        // 2), though they were inserted the other way round.
        assertEquals(tracks, shown(info) { it.containsAll(tracks) }.among(tracks))
    }

    @Test
    fun anAlbumsPageBarTakesTheThemesColour() {
        val activity = start()
        shown({ tab(activity, 1) }) { "OK Computer" in it }
        tap(tab(activity, 1)!!, "OK Computer")
        val info = { activity.supportFragmentManager.findFragmentByTag("AlbumInfo") as LibraryAlbumFragment? }
        shown(info) { "Airbag" in it }
        // The default theme is Dark, whose colour is dark1.
        assertEquals(activity.getColor(R.color.dark1), (info()!!.requireView().findViewById<View>(R.id.appbar)!!.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun anAlbumWithoutCoverArtLogsThatItHasNone() {
        val activity = start()
        shown({ tab(activity, 1) }) { "Kind of Blue" in it }
        // The album grid's Glide listener (AlbumImageListener kind 1) logs an album whose cover link is missing.
        val logged = { ShadowLog.getLogsForTag("AlbumAdapter: ").map { it.msg } }
        // Polls the log for the album's entry. The assertion after it repeats the check with the
        // whole log as its message.
        until { "Kind of Blue NO IMAGE" in logged() }
        assertTrue(logged().toString(), "Kind of Blue NO IMAGE" in logged())
    }

    /** The library artist has no Deezer id yet: its page finds it by name, keeps it, and shows the online part. */
    @Test
    fun anArtistOpensItsScreen() {
        val activity = start()
        val page = { tab(activity, 2) }
        shown(page) { "Radiohead" in it }
        tap(page()!!, "Radiohead")
        // The wait needs the local album, both online tracks, and In Rainbows as the last text, so
        // the online Albums strip has been filled.
        val texts = shown({ activity.supportFragmentManager.findFragmentByTag("ArtistInfo") }) { "OK Computer" in it && "Nude" in it && "Creep" in it && it.lastOrNull() == "In Rainbows" }
        // distinct because OK Computer may show more than once; Kind of Blue, by another artist,
        // must not show.
        assertEquals(listOf("OK Computer"), texts.among(listOf("OK Computer", "Kind of Blue")).distinct())
        assertEquals(listOf("Nude", "Creep"), texts.among(listOf("Creep", "Nude")))
        assertEquals(listOf("Albums", "In Rainbows"), texts.takeLast(2))
        // The artist found by name keeps Deezer id 399 on its album artist row, not 398, the other
        // artist whose name contains Radiohead.
        assertEquals(399, io { MyApplication.database.query("SELECT artist_deezer_id FROM AlbumArtists WHERE album_artist_name = 'Radiohead'", null).use { it.moveToFirst(); it.getInt(0) } })
        // The Albums strip lays out its cards, each with its cover and name, laid out as the window does.
        val decor = activity.window.decorView
        // The decor view is measured and laid out at its current size so the strip's children get
        // real sizes to check.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(decor.height, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, decor.width, decor.height)
        val strip = (activity.supportFragmentManager.findFragmentByTag("ArtistInfo") as unnamed.ArtistInfoFragment).adapter!!.innerRecyclerView!!
        val card = strip.getChildAt(0)!!
        val name = card.findViewById<TextView>(R.id.album_name_artist)!!
        assertEquals("In Rainbows", name.text.toString())
        // A laid-out card has a size and fits inside the strip vertically, with its bottom no
        // greater than the strip's height.
        assertTrue("card ${card.width}x${card.height} in strip ${strip.width}x${strip.height}", card.width > 0 && card.height > 0 && card.bottom <= strip.height && strip.height > 0)
        assertTrue("name ${name.width}x${name.height}", name.width > 0 && name.height > 0)
        assertTrue(card.findViewById<View>(R.id.online_album_image)!!.height > 0) // the cover (placeholder)
    }

    /** Opens OK Computer's page and long-presses its first track. */
    private fun selectFirstTrack(activity: MainActivity) {
        shown({ tab(activity, 1) }) { "OK Computer" in it }
        tap(tab(activity, 1)!!, "OK Computer")
        val info = { activity.supportFragmentManager.findFragmentByTag("AlbumInfo") as LibraryAlbumFragment? }
        shown(info) { "Airbag" in it }
        // The album list's first child is Airbag, track 1.
        val row = info()!!.recyclerView.getChildAt(0)
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN, 1 px inside the row, then a one-second idle: with no ACTION_UP the
        // press outlasts the long-press timeout and selects the row.
        info()!!.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.x + 1, row.y + 1, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aLongPressedAlbumTrackShowsTheSelectionBarWhosePlayPlaysIt() {
        val activity = start()
        selectFirstTrack(activity)
        // One of the album's two tracks is selected.
        assertEquals("1 items of 2", activity.selectText!!.text.toString())
        // The selection bar shows while anything is selected.
        assertEquals(View.VISIBLE, activity.selectView!!.visibility)
        activity.playLayout!!.performClick()
        val played = { PlayerService.queue.map { it.mTitle } }
        until { played().isNotEmpty() }
        assertEquals(listOf("Airbag"), played())
    }

    @Test
    fun aLongPressedAlbumsSelectionBarPlaysItsTracks() {
        val activity = start()
        // After a scan the folder that holds an album carries the album's name too (ClassifyDirectoriesJob).
        io { MyApplication.database.fileDao().insertFiles(listOf(FileViewModel(file_id = "/music", parent_id = "root_DEVICE", file_name = "OK Computer", file_kind = "DIR", mAlbum = "OK Computer", mIsFolder = true))) }
        shown({ tab(activity, 1) }) { "OK Computer" in it }
        val grid = tab(activity, 1)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_view)!!
        // Child 1 of the grid is OK Computer, since names sort ascending and Kind of Blue comes
        // first.
        val row = grid.getChildAt(1)
        longPress(grid, row)
        // The count is in albums: 1 of the 2 albums.
        assertEquals("1 items of 2", activity.selectText!!.text.toString())
        activity.playLayout!!.performClick()
        val played = { PlayerService.queue.map { it.mTitle }.toSet() }
        until { played().isNotEmpty() }
        // Both of the album's tracks are expected in the queue, and So What is not.
        assertEquals(setOf("Airbag", "Paranoid Android"), played())
    }

    @Test
    fun everyAlbumCardShowsItsNameAndArtistSelectedOrNot() {
        val activity = start()
        shown({ tab(activity, 1) }) { "OK Computer" in it }
        val grid = tab(activity, 1)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_view)!!
        // The first card shares its row with the last, which the grid stretches by the room left below the list.
        val row = grid.getChildAt(0)
        longPress(grid, row)
        assertEquals("1 items of 2", activity.selectText!!.text.toString())
        // Both text lines, name and artist, of every card are collected, selected or not.
        val lines = (0 until grid.childCount).map { grid.getChildAt(it) }.flatMap { card -> listOf(R.id.AlbumName, R.id.ArtistName).map { card.findViewById<TextView>(it)!! } }
        // Only lines that are shown and have a height count, so a collapsed or hidden line would
        // drop out and fail the comparison.
        assertEquals(listOf("Kind of Blue", "Miles Davis", "OK Computer", "Radiohead"), lines.filter { it.isShown && it.height > 0 }.map { it.text.toString() })
    }

    @Test
    fun whileAlbumsAreSelectedATapSelectsAnAlbumAndASecondTapDeselectsIt() {
        val activity = start()
        shown({ tab(activity, 1) }) { "OK Computer" in it }
        val grid = tab(activity, 1)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_view)!!
        longPress(grid, grid.getChildAt(0))
        // With a selection active, a plain tap toggles a card: the first tap on child 1 adds it
        // and the second removes it.
        fingerTap(grid, grid.getChildAt(1))
        assertEquals("2 items of 2", activity.selectText!!.text.toString())
        fingerTap(grid, grid.getChildAt(1))
        assertEquals("1 items of 2", activity.selectText!!.text.toString())
    }

    @Test
    fun withAlbumsNotGroupedByNameTheAlbumsSelectionBarPlaysItsTracksByAlbumId() {
        // groupbyalbumnames is committed as "false" in the OAuthPrefs preferences before start.
        // The grouped test then runs unchanged, so the same two tracks are expected.
        RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", 0).edit().putString("groupbyalbumnames", "false").commit()
        aLongPressedAlbumsSelectionBarPlaysItsTracks()
    }

    @Test
    fun aLongPressedArtistsSelectionBarOpensTheTagEditorOnItsTracks() {
        val activity = start()
        shown({ tab(activity, 2) }) { "Radiohead" in it }
        val grid = tab(activity, 2)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_view)!!
        // The Radiohead card is picked by its text, not by position.
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }.first { "Radiohead" in texts(it) }
        longPress(grid, row)
        // The bar's edit-tags action opens the TrackTagEditor fragment with the selected tracks'
        // ids under fIdarray.
        activity.editTagsLayout!!.performClick()
        val editor = { activity.supportFragmentManager.findFragmentByTag("TrackTagEditor") }
        until { editor() != null }
        // Radiohead has two tracks, so two ids are passed.
        assertEquals(2, editor()!!.requireArguments().getIntegerArrayList("fIdarray")!!.size)
        // Opening the editor hides the selection bar.
        assertEquals(View.GONE, activity.selectView!!.visibility)
    }

    @Test
    fun aLongPressedAlbumsSelectionBarEditsTheTagsOfItsTracks() {
        val activity = start()
        shown({ tab(activity, 1) }) { "OK Computer" in it }
        val grid = tab(activity, 1)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_view)!!
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }.first { "OK Computer" in texts(it) }
        longPress(grid, row)
        activity.editTagsLayout!!.performClick()
        val editor = { activity.supportFragmentManager.findFragmentByTag("TrackTagEditor") as TrackTagEditorFragment? }
        until { editor() != null }
        // The album's name is passed to the editor under album.
        assertEquals("OK Computer", editor()!!.requireArguments().getString("album"))
        val ids = editor()!!.requireArguments().getIntegerArrayList("fIdarray")!!
        // The genre, editable as both tracks share it, goes to each; each keeps its own title and year.
        editor()!!.requireView().requireViewById<TextView>(R.id.genreText).text = "Britpop"
        editor()!!.requireView().requireViewById<View>(R.id.saveTags).performClick()
        // Waits until the editor's dialog exists and is not showing; while it is null the wait
        // goes on.
        until { editor()!!.stateHolder.dialog?.isShowing == false }
        // Each id is read back. A missing row gives null fields and fails the set comparison.
        val saved = io { ids.map { MyApplication.database.fileDao().getFile(it) } }
        // Titles and years are those that track() gave at start, kept through the save, while both
        // genres become Britpop.
        assertEquals(setOf(listOf("Airbag", 1997, "Britpop"), listOf("Paranoid Android", 1998, "Britpop")), saved.map { listOf(it?.mTitle, it?.mYear, it?.mGenre) }.toSet())
    }

    @Test
    fun aLongPressedArtistsSelectionBarPlaysItsTracks() {
        val activity = start()
        shown({ tab(activity, 2) }) { "Radiohead" in it }
        val grid = tab(activity, 2)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_view)!!
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }.first { "Radiohead" in texts(it) }
        longPress(grid, row)
        activity.playLayout!!.performClick()
        val played = { PlayerService.queue.map { it.mTitle }.toSet() }
        until { played().isNotEmpty() }
        assertEquals(setOf("Airbag", "Paranoid Android"), played())
    }

    @Test
    fun aLongPressedGenresSelectionBarPlaysItsTracksAndLeavesTheSelection() {
        val activity = start()
        shown({ tab(activity, 4) }) { "Rock" in it }
        val genres = tab(activity, 4) as unnamed.GenresFragment
        val row = (0 until genres.recyclerView!!.childCount).map { genres.recyclerView!!.getChildAt(it) }.first { "Rock" in texts(it) }
        longPress(genres.recyclerView!!, row)
        activity.playLayout!!.performClick()
        val played = { PlayerService.queue.map { it.mTitle }.toSet() }
        // The wait also covers the selection being cleared, so the second assertion checks the
        // state after the play was handled.
        until { played().isNotEmpty() && !genres.genreSelection!!.hasSelection() }
        assertEquals(setOf("Airbag", "Paranoid Android"), played())
        assertEquals(false, genres.genreSelection!!.hasSelection())
    }

    @Test
    fun anArtistsMenuOffersItsTracksToAPlaylist() {
        val activity = start()
        shown({ tab(activity, 2) }) { "Radiohead" in it }
        val grid = tab(activity, 2)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_view)!!
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }.first { "Radiohead" in texts(it) }
        // Here the artist card's options view supplies the tracks, with no selection made.
        row.findViewById<View>(R.id.textViewOptions)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.add_playlist, 0)
        val dialog = { activity.supportFragmentManager.findFragmentByTag("about_file") as unnamed.AddTracksToPlaylistDialog? }
        until { dialog() != null }
        // Both Radiohead tracks are offered; So What is not.
        assertEquals(setOf("Airbag", "Paranoid Android"), (dialog()!!.requireArguments().getSerializable("track_id") as List<*>).map { (it as FileViewModel).mTitle }.toSet())
    }

    @Test
    fun theSelectionBarsBackLeavesTheSelectionAndHidesTheBar() {
        val activity = start()
        selectFirstTrack(activity)
        // btnBack is the selection bar's back control.
        activity.findViewById<View>(R.id.btnBack)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, activity.selectView!!.visibility)
    }

    @Test
    fun theAlbumPagesArtistOpensTheArtistsPage() {
        val activity = start()
        shown({ tab(activity, 1) }) { "OK Computer" in it }
        tap(tab(activity, 1)!!, "OK Computer")
        val info = { activity.supportFragmentManager.findFragmentByTag("AlbumInfo") }
        shown(info) { "Airbag" in it }
        // The artist name on the album page is tapped, and the ArtistInfo page must show OK
        // Computer.
        tap(info()!!, "Radiohead")
        val texts = shown({ activity.supportFragmentManager.findFragmentByTag("ArtistInfo") }) { "OK Computer" in it }
        assertEquals(listOf("OK Computer"), texts.among(listOf("OK Computer", "Kind of Blue")).distinct())
    }

    @Test
    fun historyListsPlayedTracksLastPlayedFirstAndBySortMostPlayedFirst() {
        val activity = start()
        // now anchors the created times below: Airbag 3 s ago and So What 1 s ago, so So What was
        // played last.
        val now = System.currentTimeMillis()
        io {
            val dao = MyApplication.database.fileDao()
            // fIds 1 to 4 are the drive row and the three tracks start() inserted, keyed here by
            // title.
            val files = dao.getFilesByIds((1..4).toList()).map { it as FileViewModel }.associateBy { it.mTitle }
            // Airbag gets color_id 3 and So What 1. After the sort button, Airbag before So What
            // is expected, the reverse of the last-played order.
            dao.update(files["Airbag"]!!.apply { color_id = 3 })
            dao.update(files["So What"]!!.apply { color_id = 1 })
            // Both items go into playlist id 3, the list the History page is expected to show.
            dao.insertPlaylistItems(listOf(PlayListitem(3L, 0, "/music/Airbag.mp3").apply { created = now - 3000 }, PlayListitem(3L, 0, "/music/So What.mp3").apply { created = now - 1000 }))
        }
        shown({ tab(activity, 3) }) { "History" in it }
        tap(tab(activity, 3)!!, "History")
        // The playlist opens as a tab of the Playlists page's own pager.
        fun find(fm: FragmentManager): PlayListTracksFragment? = fm.fragments.firstNotNullOfOrNull { it as? PlayListTracksFragment ?: if (it.isAdded) find(it.childFragmentManager) else null }
        // Each call idles 100 ms of looper time, then searches the fragment tree depth first,
        // descending only into added fragments, for the PlayListTracksFragment.
        val history = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); find(activity.supportFragmentManager) }
        val tracks = listOf("So What", "Airbag")
        // Paranoid Android was never played and must not be listed; So What, played last, comes
        // first.
        assertEquals(tracks, shown(history) { it.containsAll(tracks) }.among(tracks + "Paranoid Android"))
        // The page's sort button switches to the other order.
        history()!!.requireView().findViewById<View>(R.id.sort)!!.performClick()
        assertEquals(tracks.reversed(), shown(history) { it.among(tracks) == tracks.reversed() }.among(tracks))
    }

    /** The open History page lists a track played since it opened (AddToHistoryAction's PlaylistStore.addItem). */
    @Test
    fun theOpenHistoryPageListsATrackPlayedSinceItOpened() {
        val activity = start()
        // So What is already in History before the page opens.
        io { MyApplication.database.fileDao().insertPlaylistItems(listOf(PlayListitem(3L, 0, "/music/So What.mp3"))) }
        shown({ tab(activity, 3) }) { "History" in it }
        tap(tab(activity, 3)!!, "History")
        fun find(fm: FragmentManager): PlayListTracksFragment? = fm.fragments.firstNotNullOfOrNull { it as? PlayListTracksFragment ?: if (it.isAdded) find(it.childFragmentManager) else null }
        val history = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); find(activity.supportFragmentManager) }
        shown(history) { "So What" in it }
        // Added after the page is open; the page has to pick it up and list it above So What.
        unnamed.PlaylistStore.addItem(PlayListitem(3L, 0, "/music/Airbag.mp3"))
        assertEquals(listOf("Airbag", "So What"), shown(history) { "Airbag" in it }.among(listOf("So What", "Airbag")))
    }

    @Test
    fun anAlbumTracksOptionsMenuQueuesOneTrackAndPlaysAnotherNext() {
        val activity = start()
        PlayerService.queue.clear() // static, so it outlives earlier tests
        shown({ tab(activity, 1) }) { "OK Computer" in it }
        tap(tab(activity, 1)!!, "OK Computer")
        val info = { activity.supportFragmentManager.findFragmentByTag("AlbumInfo") as LibraryAlbumFragment }
        shown(info) { "Paranoid Android" in it }
        // Opens the options of the given child row of the album list, triggers item, then idles so
        // the action is handled.
        fun menu(row: Int, item: Int) {
            info().recyclerView.getChildAt(row).findViewById<View>(R.id.textViewOptions)!!.performClick()
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Airbag (row 0) is queued, then Paranoid Android (row 1) is played; the queue must hold
        // them in that order.
        menu(0, R.id.add_to_quee)
        menu(1, R.id.play)
        assertEquals(listOf("Airbag", "Paranoid Android"), PlayerService.queue.map { it.mTitle })
    }

    @Test
    fun aChosenDriveNarrowsTheAlbumsAndTheArtistsToIt() {
        val activity = start()
        io {
            val dao = MyApplication.database.fileDao()
            // A second drive named Ann, holding one album, one artist and one album artist, all
            // John Coltrane, and no tracks.
            val drive = dao.insertCloud(Cloud(0, "Ann", "Google Drive"))!!.toInt()
            dao.insertAlbum(Album(album_name = "Blue Train", artist_name = "John Coltrane", album_artist_name = "John Coltrane", cloud_id = CloudIds.CLOUD_GOOGLE, drive_id = drive))
            dao.insertArtist(Artist(artist_name = "John Coltrane", cloud_id = CloudIds.CLOUD_GOOGLE, drive_id = drive))
            dao.insertAlbumArtist(AlbumArtist(album_artist_name = "John Coltrane", cloud_id = CloudIds.CLOUD_GOOGLE, drive_id = drive))
        }
        // For tab 1 and tab 2 in turn, all three names show unfiltered. Then the drive spinner is
        // set to Ann, and only the first name, the Google one, is expected.
        for ((i, names) in listOf(1 to listOf("Blue Train", "Kind of Blue", "OK Computer"), 2 to listOf("John Coltrane", "Miles Davis", "Radiohead"))) {
            val page = { tab(activity, i) }
            shown(page) { it.containsAll(names) }
            val spinner = page()!!.requireView().findViewById<Spinner>(R.id.choose_drive)!!
            // The spinner's items are Cloud rows or null; the position of the one named Ann is
            // found.
            val google = (0 until spinner.count).first { (spinner.getItemAtPosition(it) as Cloud?)?.cloud_name == "Ann" }
            spinner.setSelection(google)
            assertEquals(names.take(1), shown(page) { it.among(names) == names.take(1) }.among(names))
        }
    }

    /** Deleting an artist's last track from the library takes her off the Artists tab too. */
    @Test
    fun anArtistWhoseTracksAreDeletedLeavesTheArtistsTab() {
        val activity = start()
        val names = listOf("Miles Davis", "Radiohead")
        shown({ tab(activity, 2) }) { it.containsAll(names) }
        // After the start, whose device scan (which drops the tracks that aren't on the device) goes to the earlier test's WorkManager.
        resetWorkManager()
        // The delete confirmation is opened for So What's fId alone, and its neutral button is
        // pressed.
        activity.showDeleteConfirmation(listOf(io { MyApplication.database.query("SELECT fId FROM Files WHERE mTitle = 'So What'", null).use { it.moveToFirst(); it.getInt(0) } }), null, null)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        // Miles Davis had only So What, so he leaves the Artists tab while Radiohead stays.
        assertEquals(listOf("Radiohead"), shown({ tab(activity, 2) }) { it.among(names) == listOf("Radiohead") }.among(names))
    }

    /** While the mini player shows, a tap on the Playlists tab's add button asks for a folder. */
    @Test
    fun thePlaylistsAddButtonShowsAboveTheMiniPlayer() {
        val activity = start()
        // Playing the track with fId 2 brings up the mini player; the wait is for its bottom sheet
        // to reach the collapsed state.
        activity.playerService!!.play(arrayListOf(io { MyApplication.database.fileDao().getFilesByIds(listOf(2)).first() as FileViewModel }))
        until { (activity.supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment?)?.bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED }
        shown({ tab(activity, 3) }) { "History" in it }
        val button = tab(activity, 3)!!.requireView().findViewById<View>(R.id.add_playlist)!!
        // A finger on the button's middle, through the window.
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Sent through the decor view at the button's centre in window coordinates, so
            // whichever view is on top at that point takes the touch. Only a button drawn above
            // the mini player receives it.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + button.width / 2f, at[1] + button.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every activity started for a result and keeps their intent actions.
        val asked = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent?.action }.toList()
        assertTrue(asked.toString(), Intent.ACTION_OPEN_DOCUMENT_TREE in asked)
    }

    /** Taps the middle of row of list with a finger, as the user does (the selection stand-in sees it too). */
    private fun fingerTap(list: View, row: View) {
        // DOWN then UP with the same down time, at the row's centre in the list's coordinates, so
        // the list sees a tap.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.x + row.width / 2f, row.y + row.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Holds a finger on row of list until the long press fires (the selection stand-in selects it). */
    private fun longPress(list: View, row: View) {
        val now = SystemClock.uptimeMillis()
        // With no ACTION_UP, the one-second idle lets the long press fire.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.x + 5, row.y + 5, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
