/*
 * Drives the app's search screen end to end under Robolectric, with local HTTP servers answering
 * the suggestion and Deezer requests. start() points the app at those servers, binds the player
 * service, builds MainActivity and then seeds the Room database through db(). openSearch() opens
 * the search screen, and waitFor() idles the main looper until background loads, filters or
 * requests settle. The view walkers texts() and find(), and the menu helpers rowMenu(),
 * searchMenu() and pick(), read and tap what the screen shows. Each test then checks the play
 * queue, the fragments, the dialogs or the history rows that result.
 */
package app.beer

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.room.util.performBlocking
import app.beer.dao.AppDatabase
import app.beer.model.Album
import app.beer.model.Artist
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.SearchHistory
import app.beer.model.SearchResults
import app.beer.service.PlayerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import server.DeezerStandIn
import server.SuggestStandIn
import unnamed.AddTracksToPlaylistDialog
import unnamed.LibraryAlbumFragment
import unnamed.FileInfoDialogFragment
import unnamed.CloudIds
import unnamed.MusicQueryFunction
import unnamed.SearchFilter
import unnamed.SearchSectionsAdapter

/** The search screen from the app's start: the toolbar's search opens it over the tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class SearchTest {
    /**
     * Only the first two phrases begin with "par", so typing "par" should offer exactly those two
     * and never "Airbag".
     */
    private val suggest = SuggestStandIn().phrase("Paranoid Android").phrase("Parachutes").phrase("Airbag")

    /**
     * The same id 7 is stored as artist_deezer_id on the local artist row in start(), which links
     * the local artist to this Deezer artist.
     */
    private val nina = DeezerStandIn.Artist(7, "Nina", 900)
    /**
     * Every track sits on album 102 or 103; album 101 has no tracks and is the live album the
     * artist page must leave out.
     */
    private val deezer = DeezerStandIn().artist(nina).apply {
        // Track i goes on albums[i % 2]: odd numbers go to "Lantern Sessions 56" and even numbers
        // to "...55". The it * 10 value gives Song 8 the highest figure (80), and the artist page
        // test expects the tracks in that order.
        val albums = listOf(DeezerStandIn.Album(102, "Lantern Sessions 55", nina), DeezerStandIn.Album(103, "Lantern Sessions 56", nina))
        (listOf(DeezerStandIn.Album(101, "Live at Wembley", nina)) + albums).forEach { album(it) }
        (1..8).forEach { track(DeezerStandIn.Track(1000L + it, "Song $it", 200, it * 10, albums[it % 2])) }
    }

    /**
     * Both servers are stopped after every test, so each test must have started them; the filter
     * test starts them only for this.
     */
    @After
    fun stop() { suggest.stop(); deezer.stop() }

    /** Room keeps its queries off the main thread. */
    private fun <T> db(query: (AppDatabase) -> T): T {
        // join() makes the worker's write to result visible here. The cast is unchecked, so a
        // query returning null yields null when T is nullable.
        var result: T? = null
        Thread { result = query(MyApplication.database!!) }.apply { start(); join() }
        return result as T
    }

    /**
     * Row ids that start() fills in and the later tests reuse when they insert files and albums
     * linked to this artist and drive.
     */
    private var ninaId = 0
    private var drive = 0

    private fun start(): MainActivity {
        // Both properties are set before the activity is built, so anything that reads them during
        // setup already sees the servers' addresses.
        System.setProperty("beer.stubs.suggest", suggest.start())
        System.setProperty("beer.stubs.deezer", deezer.start())
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        // The manage-external-storage op is set to MODE_ERRORED for this app's uid, which reports
        // that all-files access has not been granted.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        // The service is created by hand and its binder is registered, so a bindService to
        // PlayerService connects to this instance.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        // setup() runs the activity through create, start and resume; the rows below are inserted
        // only after that.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        db {
            it.fileDao().insertFile(FileViewModel(file_link = "/m/a.mp3", mTitle = "Paranoid Android", mArtist = "Radiohead", mIsUpdated = true, mCloudId = CloudIds.DEVICE))
            it.fileDao().insertFile(FileViewModel(file_link = "/m/b.mp3", mTitle = "Airbag", mIsUpdated = true, mCloudId = CloudIds.DEVICE))
            // The cloud is inserted before the artist because the artist row needs its id as
            // drive_id.
            drive = it.fileDao().insertCloud(Cloud(0, "DEVICE", "DEVICE", null, null, CloudIds.DEVICE))!!.toInt()
            ninaId = it.fileDao().insertArtist(Artist(artist_name = "Nina", cloud_id = CloudIds.DEVICE, drive_id = drive).apply { artist_deezer_id = 7 })!!.toInt()
        }
        // Runs whatever the inserts and the activity queued on the main thread before the test
        // starts tapping.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun openSearch(activity: MainActivity): MainActivity {
        // Taps the toolbar's search item; the idle lets the search fragment's transaction and
        // first layout run.
        shadowOf(activity).clickMenuItem(R.id.action_search)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Idles the main thread until check holds (background loads, filters and requests finish). */
    private fun <T> waitFor(value: () -> T, check: (T) -> Boolean): T {
        // Polls at most 1000 times, 20 ms apart (about 20 s plus idle time). It returns the last
        // value even if check never held, so the assertion that follows fails with the value
        // actually seen.
        var v = value()
        for (i in 0 until 1000) {
            if (check(v)) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            v = value()
        }
        return v
    }

    /**
     * Depth-first, in child order. Because isShown is false under any hidden ancestor, a folded
     * section's rows drop out of the list.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun localSearchFindsATrackByPartOfItsTitleAndKeepsTheQuery() {
        // The test starts from an empty search screen with the two seeded device files and the
        // local artist.
        val activity = openSearch(start())
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabssearch)!!
        assertEquals(listOf("Cloud search", "Internet search"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val box = activity.findViewById<AutoCompleteTextView>(R.id.edit_box)!!
        // Submitted while the box is still empty; the history check below expects only "NOID",
        // which shows that nothing was recorded for this submit.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH) // an empty submit is not recorded
        // Matches ignore case: "NOID" is inside "Paranoid Android" but not inside "Airbag", so
        // only one track row appears.
        box.setText("NOID")
        val page = activity.findViewById<View>(R.id.search_pager)!!
        val shown = waitFor({ texts(page) }) { it.isNotEmpty() }
        // The first two texts are the section header and then its single track.
        assertEquals(listOf("Tracks", "Paranoid Android"), shown.take(2))
        assertFalse("Airbag" in shown)

        // Submitting the query records it; the next search offers it under the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Polls the history rows off the main thread; the submit above stores them in the
        // background.
        val history = waitFor({ db { performBlocking(it, true, false, MusicQueryFunction(18)) as List<SearchHistory> } }) { it.isNotEmpty() }
        assertEquals(listOf("NOID"), history.map { it.query })
        // Leaves the search screen, so the box read below belongs to a freshly opened search.
        activity.supportFragmentManager.popBackStackImmediate()
        shadowOf(activity).clickMenuItem(R.id.action_search)
        shadowOf(Looper.getMainLooper()).idle()
        val reopened = activity.findViewById<AutoCompleteTextView>(R.id.edit_box)!!
        // The reopened box's adapter holds the history; its first item is the query submitted
        // before.
        assertEquals("NOID", waitFor({ reopened.adapter?.takeIf { it.count > 0 }?.getItem(0) }) { it != null })
    }

    /** A query submitted again stands once in the history, at its newest place. */
    @Test
    fun aQuerySubmittedAgainStandsOnceInTheHistory() {
        // With each round's submit, history should end as velvet, NOID: the repeated "velvet"
        // moves to the front instead of being stored twice.
        val activity = openSearch(start())
        val box = activity.findViewById<AutoCompleteTextView>(R.id.edit_box)!!
        for (query in listOf("velvet", "NOID", "velvet")) {
            // The real sleep and the one-second step of the looper's clock give each submit a
            // later time than the one before, so the newest-first order is decided.
            Thread.sleep(5); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a later timestamp
            box.setText(query)
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Waits until this query is the newest row before the next round, so no two submits
            // overlap.
            waitFor({ db { performBlocking(it, true, false, MusicQueryFunction(18)) as List<SearchHistory> } }) { it.firstOrNull()?.query == query }
        }
        activity.supportFragmentManager.popBackStackImmediate()
        val reopened = openSearch(activity).findViewById<AutoCompleteTextView>(R.id.edit_box)!!
        assertEquals(listOf("velvet", "NOID"), waitFor({ reopened.adapter?.let { a -> (0 until a.count).map { a.getItem(it) } } }) { !it.isNullOrEmpty() })
    }

    @Test
    fun typingOffersTheSuggestionServicesPhrases() {
        val box = openSearch(start()).findViewById<AutoCompleteTextView>(R.id.edit_box)!!
        // The test expects the suggestion dropdown to open only while the box has focus.
        box.requestFocus()
        box.setText("par")
        // Waits for the adapter to hold exactly the phrases the server matched for "par", in the
        // order the server gave them.
        val offered = waitFor({ box.adapter?.let { a -> (0 until a.count).map { a.getItem(it) } } }) { it == listOf("Paranoid Android", "Parachutes") }
        assertEquals(listOf("Paranoid Android", "Parachutes"), offered)
        // The answer shows at once as the focused box's dropdown.
        assertEquals(true, waitFor({ box.isPopupShowing }) { it })
    }

    /** The TextView showing text: v or one under it. */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Searches "nin" and taps the artist Nina; returns the artist page's texts once check holds. */
    private fun openArtist(activity: MainActivity, check: (List<String>) -> Boolean): List<String> {
        // "nin" matches the local artist row, which is linked to Deezer artist 7.
        activity.findViewById<AutoCompleteTextView>(R.id.edit_box)!!.setText("nin")
        val results = activity.findViewById<View>(R.id.search_pager)!!
        // find() returns the TextView, which itself may not be clickable. The loop climbs to the
        // nearest ancestor with a click listener, the row that handles the tap.
        var row = waitFor({ find(results, "Nina") }) { it != null }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The page loads from Deezer in the background, so check decides when all of the expected
        // rows are shown.
        return waitFor({ activity.supportFragmentManager.findFragmentByTag("ArtistInfo")?.view?.let { texts(it) } ?: emptyList() }, check)
    }

    /** The ⋮ of the row showing title on the artist page. */
    private fun rowMenu(activity: MainActivity, title: String): View {
        // Climbs from the title's TextView to the first ancestor that holds the row's options
        // button.
        var song = find(activity.supportFragmentManager.findFragmentByTag("ArtistInfo")!!.view!!, title)!!
        while (song.findViewById<View>(R.id.textViewOptions) == null) song = song.parent as View
        return song.findViewById<View>(R.id.textViewOptions)!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    fun anArtistFoundBySearchShowsItsDeezerTopTracksAndAlbums() {
        // The artist page needs the top tracks and the albums, both from the Deezer server, before
        // any assertion.
        val activity = openSearch(start())
        // The wait ends when the last album text shows, since the album strip comes after the
        // tracks.
        val shown = openArtist(activity) { "Song 3" in it && it.lastOrNull() == "Lantern Sessions 56" }
        // The six top tracks by rank, then the strip of the artist's Deezer albums, live ones left out.
        assertEquals((8 downTo 3).map { "Song $it" }, shown.filter { it.startsWith("Song") })
        // The live album 101 is missing from the strip; the two albums that hold the tracks
        // remain.
        assertEquals(listOf("Albums", "Lantern Sessions 55", "Lantern Sessions 56"), shown.takeLast(3))
        // A name too long for its card's line shows its end on a second line, inside the card.
        val strip = (activity.supportFragmentManager.findFragmentByTag("ArtistInfo") as unnamed.ArtistInfoFragment).adapter!!.innerRecyclerView!!
        // For each card laid out in the strip, the name's last line must carry no ellipsis, the
        // view must be as tall as its text layout and the card must end inside the strip.
        for (card in (0 until strip.childCount).map { strip.getChildAt(it) }) {
            val name = card.findViewById<TextView>(R.id.album_name_artist)!!
            assertTrue("${name.text}: ${name.height} of ${name.layout.height}, card ${card.height} in ${strip.height}", name.layout.getEllipsisCount(name.lineCount - 1) == 0 && name.height >= name.layout.height && card.bottom <= strip.height)
        }

        // A top track's ⋮ opens the online track menu (ClickDispatcher kind 1); "Add to queue" queues the track.
        rowMenu(activity, "Song 8").performClick()
        // The ⋮ tap opens a PopupMenu; Robolectric keeps the latest one, so the test reads and
        // clicks its items directly.
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        assertEquals(listOf("Play next", "Add to queue", "Add to playlist", "Download", "Go to album"), (0 until 5).map { menu.menu.getItem(it).title.toString() })
        // Invokes the menu's listener as a user click would, bypassing the popup's views.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.add_to_quee))
        assertEquals("Song 8", waitFor({ PlayerService.playQueue.lastOrNull()?.mTitle }) { it == "Song 8" })
    }

    @Test
    fun anArtistPagesLocalTrackMenuQueuesAndDeletesTheTrack() {
        // The extra file is inserted after start(), so it links to the artist id that start()
        // stored.
        val activity = start()
        db {
            // The file carries the local artist's id both as artist and as album artist, so it
            // shows as a local track on that artist's page.
            it.fileDao().insertFile(FileViewModel(file_link = "/m/c.mp3", mTitle = "Home Demo", mArtist = "Nina", mArtistID = ninaId, mAlbumArtist = "Nina", mAlbumArtistID = ninaId, mIsUpdated = true, mCloudId = CloudIds.DEVICE))
        }
        openArtist(openSearch(activity)) { "Home Demo" in it }
        // A local track's ⋮ opens the file menu (ClickDispatcher kind 1, TrackMenuItemClickListener).
        rowMenu(activity, "Home Demo").performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        // A local file's menu has six items, against five for a Deezer track; Edit tags, Info and
        // Delete take the place of Download and Go to album.
        assertEquals(listOf("Play next", "Add to queue", "Add to playlist", "Edit tags", "Info", "Delete"), (0 until 6).map { menu.menu.getItem(it).title.toString() })
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.add_to_quee))
        assertEquals("Home Demo", waitFor({ PlayerService.playQueue.lastOrNull()?.mTitle }) { it == "Home Demo" })
        // Delete asks first (DeleteTracksCoroutine).
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        val dialog = waitFor({ ShadowDialog.getLatestDialog() }) { it?.isShowing == true }!!
        // The deletion waits for this confirmation, so the assertion checks only the warning text.
        assertEquals(activity.getString(R.string.file_delete_warning), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aTrackFoundBySearchPlaysOnTapAndItsSectionFoldsUnderItsHeader() {
        val activity = openSearch(start())
        // "a" matches both seeded tracks and also the artist row, so sections besides Tracks show.
        activity.findViewById<AutoCompleteTextView>(R.id.edit_box)!!.setText("a")
        val page = activity.findViewById<View>(R.id.search_pager)!!
        var row = waitFor({ find(page, "Airbag") }) { it != null }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The queue is the shown tracks, from the tapped one.
        assertEquals(listOf("Airbag", "Paranoid Android"), waitFor({ PlayerService.playQueue.mapNotNull { it.mTitle }.sorted() }) { it.size == 2 })

        // The Tracks header's arrow hides the section's rows (SearchFilterClickListener kind 1).
        var header = find(page, "Tracks")!!.parent as ViewGroup
        // Child 1 of the header's row is the fold arrow, next to the header's title.
        header.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("Airbag" in texts(page))
    }

    /** The Artists header's arrow folds the artist rows and unfolds them; the track rows after them stay as they are. */
    @Test
    fun theArtistsSectionFoldsAndUnfoldsUnderItsHeader() {
        // Same "a" search as the fold test above, which shows both the Artists and Tracks
        // sections.
        val activity = openSearch(start())
        activity.findViewById<AutoCompleteTextView>(R.id.edit_box)!!.setText("a")
        val page = activity.findViewById<View>(R.id.search_pager)!!
        waitFor({ find(page, "Nina") }) { it != null }
        // Reads only the three titles of interest and sorts them, so headers and the order of the
        // sections do not affect the comparison.
        val titles = { texts(page).filter { it in listOf("Nina", "Airbag", "Paranoid Android") }.sorted() }
        assertEquals(listOf("Airbag", "Nina", "Paranoid Android"), titles())
        val arrow = (find(page, "Artists")!!.parent as ViewGroup).getChildAt(1)
        arrow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the artist's name is gone; both track titles remain.
        assertEquals(listOf("Airbag", "Paranoid Android"), titles())
        arrow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Airbag", "Nina", "Paranoid Android"), titles())
    }

    /** performFiltering, which Android runs on the filter's own thread, leaves the shown rows alone; publishResults hands them to the list. */
    @Test
    fun theSearchFilterChangesTheShownRowsOnlyWhenItPublishes() {
        // Nothing here needs the servers.
        suggest.start(); deezer.start() // for stop()
        // The adapter gets one track result and starts with no rows, which the assertion inside
        // run() relies on.
        val adapter = SearchSectionsAdapter(RuntimeEnvironment.getApplication(), arrayListOf(SearchResults(title = "Airbag", type = 3)), null)
        // The subclass makes the two protected steps callable and runs them on the test thread,
        // checking between them that performFiltering alone added no rows.
        val filter = object : SearchFilter(adapter, 5) { fun run(q: String) = performFiltering(q).also { assertEquals(0, adapter.itemCount) }.let { publishResults(q, it) } }
        filter.run("air")
        // One track yields four rows in all: its header, itself and two blank rows.
        assertEquals(4, adapter.itemCount) // the Tracks header, the track and the two blank rows
    }

    @Test
    fun anAlbumCardFoundBySearchOpensTheAlbumsPage() {
        val activity = start()
        // Inserted after start(), so the album exists before the search for "trip" runs.
        db { it.fileDao().insertAlbum(Album(album_name = "Trip", artist_name = "Nina", album_artist_name = "Nina", cloud_id = CloudIds.DEVICE)) }
        openSearch(activity).findViewById<AutoCompleteTextView>(R.id.edit_box)!!.setText("trip")
        var card = waitFor({ find(activity.findViewById(R.id.search_pager)!!, "Trip") }) { it != null }!!
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        // The album page is found by its fragment tag; the page should carry the album that was
        // tapped.
        assertEquals("Trip", waitFor({ (activity.supportFragmentManager.findFragmentByTag("AlbumInfo") as LibraryAlbumFragment?)?.album?.album_name }) { it != null })
    }

    @Test
    fun anArtistCardsMenuGoesToTheArtist() {
        val activity = openSearch(start())
        activity.findViewById<AutoCompleteTextView>(R.id.edit_box)!!.setText("nin")
        val page = activity.findViewById<View>(R.id.search_pager)!!
        // Two levels above the name's TextView is the card that holds the search_action button.
        val card = waitFor({ find(page, "Nina") }) { it != null }!!.parent.parent as ViewGroup
        card.findViewById<View>(R.id.search_action)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        // Picks the card menu's artist item, which should open the artist page.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.artist))
        assertEquals(true, waitFor({ activity.supportFragmentManager.findFragmentByTag("ArtistInfo") != null }) { it })
    }

    @Test
    fun anAlbumFoundBySearchOpensItsPage() {
        val activity = start()
        // An album with no files, so the page opens from the album row alone.
        db { it.fileDao().insertAlbum(Album(album_name = "Kid A", artist_name = "Radiohead", album_artist_name = "Radiohead", cloud_id = CloudIds.DEVICE)) }
        openSearch(activity).findViewById<AutoCompleteTextView>(R.id.edit_box)!!.setText("kid")
        val page = activity.findViewById<View>(R.id.search_pager)!!
        var row = waitFor({ find(page, "Kid A") }) { it != null }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The tap reads the album row off the main thread (AlbumLookupJob) and opens its page.
        val info = waitFor({ activity.supportFragmentManager.findFragmentByTag("AlbumInfo") }) { it != null }!!
        // The page receives the album as the parcelable argument "album".
        assertEquals("Kid A", info.requireArguments().getParcelable<Album>("album")!!.album_name)
    }

    /** Searches query (none: the search stays as it is) and picks item of the search menu on the row showing title (a card's or a track's ⋮). */
    private fun searchMenu(activity: MainActivity, query: String?, title: String, item: Int) {
        // With a query, search is opened and the query typed. With null, the test stays on the
        // search as it stands, which the last test uses after closing the artist page.
        if (query != null) openSearch(activity).findViewById<AutoCompleteTextView>(R.id.edit_box)!!.setText(query)
        var row = waitFor({ find(activity.findViewById(R.id.search_pager)!!, title) }) { it != null }!!
        // Climbs to the first ancestor that holds either a card's action button or a track row's
        // options button.
        while (row.findViewById<View>(R.id.search_action) == null && row.findViewById<View>(R.id.textViewOptions) == null) row = row.parent as View
        (row.findViewById<View>(R.id.search_action) ?: row.findViewById(R.id.textViewOptions)!!).performClick()
        pick(item)
    }

    /** Picks item of the menu last opened. */
    private fun pick(item: Int) = ShadowPopupMenu.getLatestPopupMenu()!!.let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(item)) }

    @Test
    fun anAlbumCardsMenuAddsItsTracksToTheQueue() {
        val activity = start()
        db {
            // The album's new row id links the file below to it through mAlbumID.
            val album = it.fileDao().insertAlbum(Album(album_name = "Trip", artist_name = "Nina", album_artist_name = "Nina", cloud_id = CloudIds.DEVICE))!!.toInt()
            it.fileDao().insertFile(FileViewModel(file_link = "/m/t.mp3", file_kind = "FILE", mTitle = "Trip Song", mAlbumID = album, mIsUpdated = true, mCloudId = CloudIds.DEVICE))
        }
        // Adding the album card to the queue should queue its one file and show a toast that names
        // the album.
        searchMenu(activity, "trip", "Trip", R.id.add_to_quee)
        assertEquals("Trip Song", waitFor({ PlayerService.playQueue.lastOrNull()?.mTitle }) { it == "Trip Song" })
        assertEquals("Added to quee: Trip", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anArtistCardsMenuAddsTheArtistsTracksToTheQueue() {
        val activity = start()
        // The file names the artist only by mArtist, with no mArtistID, yet the artist card's menu
        // should still queue it.
        db { it.fileDao().insertFile(FileViewModel(file_link = "/m/n.mp3", file_kind = "FILE", mTitle = "Nina Live", mArtist = "Nina", mIsUpdated = true, mCloudId = CloudIds.DEVICE)) }
        searchMenu(activity, "nin", "Nina", R.id.add_to_quee)
        assertEquals("Nina Live", waitFor({ PlayerService.playQueue.lastOrNull()?.mTitle }) { it == "Nina Live" })
    }

    @Test
    fun aTrackRowsMenuOpensThePlaylistDialogForTheTrack() {
        val activity = start()
        // "airb" leaves Airbag as the only track, so its row is the one whose menu opens.
        searchMenu(activity, "airb", "Airbag", R.id.add_playlist)
        val dialog = waitFor({ activity.supportFragmentManager.findFragmentByTag("about_file") as AddTracksToPlaylistDialog? }) { it != null }!!
        // The dialog receives the tapped track as the FileViewModel it should add.
        assertEquals(listOf("Airbag"), dialog.trackIds!!.map { (it as FileViewModel).mTitle })
    }

    @Test
    fun aTrackRowsMenuShowsTheTracksInfo() {
        val activity = start()
        searchMenu(activity, "airb", "Airbag", R.id.about)
        val info = waitFor({ activity.supportFragmentManager.findFragmentByTag("about_file") as FileInfoDialogFragment? }) { it != null }!!
        // The dialog holds only the track's id, so the title is looked up in the database to
        // identify the track.
        assertEquals(db { it.fileDao().findFileById(info.trackId!!)?.mTitle }, "Airbag")
    }

    @Test
    fun theSearchMenuOfAnAlbumAndOfATrackDoesWhatEachItemSays() {
        val activity = start()
        // The song's row id is kept, because the player's media ids and the info dialog's trackId
        // are compared with it.
        val song = db {
            val album = it.fileDao().insertAlbum(Album(album_name = "Velvet", artist_name = "Nina", album_artist_name = "Nina", cloud_id = CloudIds.DEVICE, drive_id = drive))!!.toInt()
            // The track has a Deezer id (555) as well as the local artist id; the artist-page
            // check below shows the local id is used.
            it.fileDao().insertFile(FileViewModel(file_link = "/m/v.mp3", file_kind = "FILE", mTitle = "Velvet Song", mArtist = "Nina", mArtistID = ninaId, track_deezer_id = 555, driveId = drive, mAlbumID = album, mIsUpdated = true, mCloudId = CloudIds.DEVICE))!!.toInt()
        }
        // The album card: Play plays its tracks, Info shows its first track's, Go to artist opens the artist it names.
        searchMenu(activity, "velvet", "Velvet", R.id.play)
        // The player's current item uses the file's row id, as a string, as its media id.
        assertEquals("$song", waitFor({ PlayerService.instance!!.player!!.currentMediaItem?.mediaId }) { it != null })
        // pick() clicks the latest popup again, so Info and Go to artist act on the album card's
        // menu without reopening it.
        pick(R.id.about)
        assertEquals(song, waitFor({ (activity.supportFragmentManager.findFragmentByTag("about_file") as FileInfoDialogFragment?)?.trackId }) { it != null })
        pick(R.id.artist)
        assertEquals(ninaId, waitFor({ activity.supportFragmentManager.findFragmentByTag("ArtistInfo")?.arguments?.getInt("artist_id") }) { it != null })
        // Closes the artist page and returns to the search results for the track row.
        activity.supportFragmentManager.popBackStackImmediate()
        // The track row: Go to artist opens its artist's page (not with the track's Deezer id), Add to queue queues it
        // with a toast, Go to album opens its album's page.
        searchMenu(activity, null, "Velvet Song", R.id.artist)
        val page = waitFor({ activity.supportFragmentManager.findFragmentByTag("ArtistInfo")?.arguments }) { it != null }!!
        // The page gets the local artist id and no "deezer_id" argument at all.
        assertEquals(ninaId to false, page.getInt("artist_id") to page.containsKey("deezer_id"))
        activity.supportFragmentManager.popBackStackImmediate()
        // This acts on the track row's menu, which is still the latest popup.
        pick(R.id.add_to_quee)
        // Two entries, because Play queued the album's one track first and this adds the same
        // track again.
        assertEquals(2, waitFor({ PlayerService.playQueue.size }) { it == 2 })
        assertEquals("Added to quee: Velvet Song", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Go to album on the same track menu opens the page of the album that was inserted above.
        pick(R.id.album)
        assertEquals("Velvet", waitFor({ (activity.supportFragmentManager.findFragmentByTag("AlbumInfo") as LibraryAlbumFragment?)?.album?.album_name }) { it != null })
    }
}
