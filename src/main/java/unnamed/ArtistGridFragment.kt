/*
 * Shows the artist list in a RecyclerView as either a one-column list or a multi-column grid, with
 * a text-switcher title, a themed drive spinner, a search view and options-menu actions. Setup is
 * spread over the lifecycle: onAttach takes the host as ActivityListener, onCreate opens the
 * database, onCreateView builds the adapter and restores state from the activity-scoped
 * MenuActivityViewModel, and onViewCreated posts a query to the fragment's ArtistGridViewModel and
 * observes its results. onStop writes the same state back to the shared model, so the next
 * onCreateView picks it up. Back presses first leave selection mode, then collapse an expanded
 * search view.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextSwitcher

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.fragments.MainViewpager
import app.beer.model.Artist
import app.beer.model.Cloud
import app.beer.model.FileViewModel

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.zhanghai.android.fastscroll.FastScrollerBuilder
import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView
import timber.log.Timber

/**
 * Artists browsing fragment - supports grid and list layouts and search.
 */
class ArtistGridFragment : Fragment(), BackPressHandler {

    // ── Views ──
    var progressBar: ProgressBar? = null
    /**
     * Only one of the two layout managers is created per view, chosen by
     * MainActivity.sortModeDefault; both are cleared in onDestroyView.
     */
    var gridLayoutManager: GridLayoutManager? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var titleSwitcher: TextSwitcher? = null
    var driveSpinner: Spinner? = null
    var recyclerView: FixOnItemTouchListenerRecyclerView? = null
    var searchView: SearchView? = null
    /**
     * Read by onBackPressed; while true, a back press calls enterSearchMode instead of leaving the
     * fragment.
     */
    var searchMode = false

    // ── Parent references ──
    var mainViewPager: MainViewpager? = null
    /**
     * Assigned in onAttach, which runs before onCreateView passes it to the adapter.
     */
    lateinit var apiRequest: ActivityListener
    var database: AppDatabase? = null

    // ── Adapter / observer ──
    var artistAdapter: ArtistAdapter? = null
    var artistsObserver: ArtistListObserver? = null

    // ── ViewModels (lazy) ──
    val settingsViewModelLazy: Lazy<MenuActivityViewModel> = lazy { ViewModelProvider(requireActivity())[MenuActivityViewModel::class.java] }

    // ── Shared state ──
    var isListLayout = true
    /**
     * Taken from selectedLayout in onViewCreated unless that is -1, and sent as the first half of
     * the artistQuery pair.
     */
    var pendingId: Int? = null
    /**
     * Only round-trips sharedModel.pendingCount: read in onCreateView, written back in onStop.
     */
    var savedSortOrder: Int? = null
    /**
     * Restored from sharedModel.playlistSource and reset to GRID when that is null.
     */
    var layoutType: LayoutType? = LayoutType.GRID
    var listAdapters: ArrayList<Cloud>? = null

    // ── Misc ──
    var gridDecoration: BottomOffsetDecoration? = null
    var bottomOffsetDecoration: BottomOffsetDecoration? = null
    /**
     * Scoped to this fragment, while the settings model above is scoped to the activity and so
     * carries state between views of this fragment.
     */
    val artistViewModelLazy: Lazy<ArtistGridViewModel> = lazy { ViewModelProvider(this)[ArtistGridViewModel::class.java] }
    val artistViewModel: ArtistGridViewModel get() = artistViewModelLazy.value
    val sharedModel: MenuActivityViewModel get() = settingsViewModelLazy.value
    var currentSortTitle: String? = null
    /**
     * Index 1 is used while isListLayout is true, index 0 otherwise.
     */
    val sortTitles = arrayOf("Artists", "Album Artists")
    /**
     * -1 marks no pending id; onStop dereferences it with !!, so it must be non-null by then.
     */
    var selectedLayout: Int? = -1
    var selectionHolder: SelectionTracker<Long>? = null
    var selectionVisible = false
    /**
     * Registered as a field initializer so registration happens before the fragment is created;
     * the launcher is handed to the adapter.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), FragmentCallback(this))
    var layoutMode: Int? = 0

    companion object {
        /** The tracks of the selected artists, or of the selected album artists when isList is true. */
        @JvmStatic
        fun fetchFn(isList: Boolean, pendingId: Int?, db: AppDatabase?, selection: SelectionTracker<Long>?): List<FileViewModel>? {
            // Returns null when there is no database or it has no albumDao.
            val dao = db?.albumDao ?: return null
            // Each selected key is a Long narrowed to Int, and the per-key file lists are joined
            // in selection order, e.g. keys 3 and 7 give the files of 3 followed by those of 7. A
            // null tracker yields null and an empty selection yields an empty list.
            return selection?.selection?.flatMap { (if (isList) dao.getFilesByAlbumArtistId(it.toInt()) else dao.getFilesByArtistId(it.toInt())) as List<FileViewModel> }
        }

        @JvmStatic
        fun artistNameOrEmpty(artist: Artist?): String = artist?.artist_name ?: ""

        /**
         * Runs deleteTracksTask on the IO dispatcher and suspends the caller until it returns its
         * result.
         */
        @JvmStatic
        suspend fun deleteTracks(deleteFromFile: Boolean, playlistId: Int?, db: AppDatabase, selHolder: SelectionTracker<Long>): Any? =
            withContext(Dispatchers.IO) { deleteTracksTask(selHolder, db, deleteFromFile, playlistId) }
    }

    /** The tracks of the selected artists (fetchFn), under the name PlaySelectedArtistsTask calls. */
    fun loadArtists(isList: Boolean, pendingId: Int?, db: AppDatabase?, selection: SelectionTracker<Long>?) = fetchFn(isList, pendingId, db, selection)

    /** Plays the selected artists' tracks as the new queue named summary; no tracks play nothing. */
    fun updateSummary(files: List<FileViewModel>?, fragment: ArtistGridFragment, summary: String?) {
        // Null or empty file lists start no playback.
        if (files.isNullOrEmpty()) return
        // Playback starts at index 0 of the list, so the first file of the first selected artist
        // plays first.
        QueueStarter.startPlayback(0, summary, files)
    }

    // ══════════════════════════════════════════════════════════════
    //  Lifecycle
    // ══════════════════════════════════════════════════════════════

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.Forest.apply { tag("ArtistGridFrag: "); d("onAttach") }
        // The host activity must implement ActivityListener, otherwise attaching fails with a
        // ClassCastException that names the context.
        apiRequest = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Timber.Forest.apply { tag("ArtistsGridInfo:"); d("onCreate") }
        // Uses the application context so the database handle does not hold the activity; stays
        // null if the fragment has no context.
        database = context?.applicationContext?.let {
            DatabaseProvider.getDatabase(it)
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        // Without this call the fragment's onCreateOptionsMenu would not be invoked.
        setHasOptionsMenu(true)
        super.onActivityCreated(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.rv_container_simpl, group, false)
        Timber.Forest.apply { tag("ArtistGridFrag: "); d("onCreateView") }

        // ── Progress bar ──
        progressBar = view.findViewById(R.id.progressbar)
        // Shown while the view is being configured and hidden again before the RecyclerView is set
        // up.
        progressBar?.setVisibility(View.VISIBLE)

        // ── ViewPager + adapter ──
        mainViewPager = (activity as MainActivity).mainViewpager

        // Casting the host to MainActivity throws if the fragment is hosted by any other activity.
        artistAdapter = ArtistAdapter(
            activity as MainActivity,
            apiRequest,
            permissionLauncher,
            OpenArtistCallback(0, this)
        )

        // ── Selection settings ──
        isListLayout = sharedModel.isFirstLoad
        artistAdapter!!.selectionEnabled = isListLayout

        // ── Sort title switcher ──
        titleSwitcher = view.findViewById(R.id.textSwitcher)
        // The factory must be set before setText, since the switcher builds its child views
        // through it.
        titleSwitcher!!.setFactory(SwitcherViewFactory(1, this))

        val fadeIn = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out)
        titleSwitcher?.setInAnimation(fadeIn)
        titleSwitcher?.setOutAnimation(fadeOut)

        // Restore saved layout title
        if (isListLayout) {
            titleSwitcher?.setText(sortTitles[1])
        } else {
            titleSwitcher?.setText(sortTitles[0])
        }
        // The trailing 0 and the 1 passed for the search click let one listener class tell the two
        // sources apart.
        titleSwitcher?.setOnClickListener(ArtistTitleClickListener(this, 0))

        // ── Spinner (theme-colored drive selector) ──
        driveSpinner = view.findViewById(R.id.choose_drive)

        if (getActivity() != null) {
            val theme = MainActivity.defaultThemeId
            // Theme ids 1 to 8 each map to a spinner popup background; any other id falls back to
            // the white one.
            val spinnerBg = when (theme) {
                1 -> R.drawable.sp_white
                2 -> R.drawable.sp_black
                3 -> R.drawable.sp_green
                4 -> R.drawable.sp_red
                5 -> R.drawable.sp_greyblue
                6 -> R.drawable.sp_yellow
                7 -> R.drawable.sp_purple
                8 -> R.drawable.sp_blue
                else -> R.drawable.sp_white
            }
            if (driveSpinner != null) {
                val initialCtx = getActivity()
                val resources: Resources? = initialCtx?.let { it.getResources() }
                // Resolving the drawable against the activity theme lets themed attributes inside
                // it resolve.
                val drawable: Drawable? = resources?.let { res ->
                    res.getDrawable(spinnerBg, requireActivity().getTheme())
                }
                driveSpinner?.setPopupBackgroundDrawable(drawable)
            }
        }

        // Restore pending sort settings
        layoutMode = sharedModel.pendingSortOrder
        // A missing saved value defaults to 0.
        if (layoutMode == null) {
            layoutMode = 0
        }
        driveSpinner?.setOnItemSelectedListener(ItemSelectionHandler(4, this))
        savedSortOrder = sharedModel.pendingCount
        layoutType = sharedModel.playlistSource

        // Layout mode from preferences, 1 when unset
        val sortModePrefs: Int? = MainActivity.prefs?.getInt("artists_layout", -1)
        if (sortModePrefs == null || sortModePrefs != -1) {
            if (sortModePrefs != null) {
                MainActivity.sortModeDefault = sortModePrefs
            } else {
                MainActivity.sortModeDefault = 1
            }
        } else {
            MainActivity.sortModeDefault = 1
        }

        // Default layout type is GRID
        if (layoutType == null) {
            layoutType = LayoutType.GRID
        }

        selectedLayout = sharedModel.selectedLayout
        // The restored selectedLayout value is also handed to the adapter as cachedColor.
        artistAdapter!!.cachedColor = selectedLayout

        // Hidden before the RecyclerView is configured; the spinner state and titles are already
        // in place.
        progressBar?.setVisibility(View.INVISIBLE)

        // ── RecyclerView ──
        recyclerView = view.findViewById(R.id.rv_view)

        // ── Search view ──
        searchView = view.findViewById(R.id.filter_search)
        searchView?.setOnCloseListener(FragmentCallback(this))
        searchView?.setOnSearchClickListener(ArtistTitleClickListener(this, 1))
        searchView?.setOnQueryTextListener(QueryTextHandler(this))

        // ── Orientation / layout ──
        val orientation = resources.configuration.orientation

        // Mode 0 is a one-column list, mode 1 a grid of 2 columns in portrait and 4 otherwise,
        // mode 2 a grid of 3 or 5; e.g. mode 2 in landscape gives 5 columns. Orientation 1 is
        // Configuration.ORIENTATION_PORTRAIT. Any other mode sets no layout manager.
        if (MainActivity.sortModeDefault == 0) {
            // List mode
            artistViewModel.spanCount = 1
            artistAdapter?.layoutConfig = 1
            artistAdapter?.useSquareLayout = false
            linearLayoutManager = LinearLayoutManager(context)
            recyclerView?.setLayoutManager(linearLayoutManager)
            gridDecoration = BottomOffsetDecoration(1, 4)
            recyclerView?.addItemDecoration(gridDecoration!!)
        }

        if (MainActivity.sortModeDefault == 1) {
            // Grid: 2 or 4 columns
            val cols = if (orientation == 1) 2 else 4
            // The span count is stored in the fragment's view model and the adapter so both agree
            // with the layout manager's column count.
            artistViewModel.spanCount = cols
            artistAdapter?.layoutConfig = cols
            artistAdapter?.useSquareLayout = true
            gridLayoutManager = GridLayoutManager(context, cols)
            recyclerView?.setLayoutManager(gridLayoutManager)
            gridDecoration = BottomOffsetDecoration(cols, 4)
            recyclerView?.addItemDecoration(gridDecoration!!)
        }

        if (MainActivity.sortModeDefault == 2) {
            // Grid: 3 or 5 columns
            val cols = if (orientation == 1) 3 else 5
            artistViewModel.spanCount = cols
            artistAdapter?.layoutConfig = cols
            artistAdapter?.useSquareLayout = true
            gridLayoutManager = GridLayoutManager(context, cols)
            recyclerView?.setLayoutManager(gridLayoutManager)
            gridDecoration = BottomOffsetDecoration(cols, 4)
            recyclerView?.addItemDecoration(gridDecoration!!)
        }

        recyclerView?.setItemAnimator(DefaultItemAnimator())
        // Throws if the layout has no view with id rv_view, since the builder needs a non-null
        // RecyclerView.
        val fastScrollerBuilder = FastScrollerBuilder(recyclerView!!)
        fastScrollerBuilder.useMd2Style()
        fastScrollerBuilder.build()
        // The dimension is converted to pixels and truncated toward zero by toInt.
        val bottomMarginPx = resources.getDimension(R.dimen.bottom_offset_dp).toInt()
        bottomOffsetDecoration = BottomOffsetDecoration(bottomMarginPx, 3)
        recyclerView!!.addItemDecoration(bottomOffsetDecoration!!)

        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        requireView()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; if
        // updates is null nothing is observed.
        artistViewModel.updates.let { it?.observe(viewLifecycleOwner, LiveDataObserver(3, this)) }

        // A null selectedLayout also passes this test, so pendingId can become null here.
        if (selectedLayout == null || selectedLayout != -1) {
            pendingId = selectedLayout
        }

        // In album-artist mode the query is only posted when an id is pending; in artist mode it
        // is posted even with a null id, e.g. Pair(null, "artist").
        if (isListLayout) {
            currentSortTitle = sortTitles[1]   // "Album Artists"
            if (pendingId != null)
                artistViewModel.artistQuery.value = Pair(pendingId, "albumartist")
        } else {
            currentSortTitle = sortTitles[0]   // "Artists"
            artistViewModel.artistQuery.value = Pair(pendingId, "artist")
        }

        // Created after the query is posted, then attached to the artists LiveData for the
        // lifetime of this view.
        artistsObserver = ArtistListObserver(this, 0, view)

        artistViewModel.artists.let { it.observe(viewLifecycleOwner, artistsObserver!!) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Timber.Forest.apply { tag("ArtistGridFrag: "); d("onCreateOptionsMenu") }
        Timber.Forest.apply { tag("Select mode: "); d(searchMode.toString()) }
        // MenuBuilder is the AppCompat implementation; enabling optional icons shows icons in the
        // overflow menu.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        inflater.inflate(R.menu.artist_toolbar, menu)

        menu.findItem(R.id.action_search)?.let { it.setVisible(true) }

        // The second argument, 0 to 4, tells the shared listener class which of the five actions
        // was picked.
        menu.findItem(R.id.change_grid)
            .setOnMenuItemClickListener(ArtistsMenuItemListener(this, 0))

        menu.findItem(R.id.change_grid1)
            .setOnMenuItemClickListener(ArtistsMenuItemListener(this, 1))

        menu.findItem(R.id.change_grid_list)
            .setOnMenuItemClickListener(ArtistsMenuItemListener(this, 2))

        menu.findItem(R.id.sort_asc)
            .setOnMenuItemClickListener(ArtistsMenuItemListener(this, 3))

        menu.findItem(R.id.sort_desc)
            .setOnMenuItemClickListener(ArtistsMenuItemListener(this, 4))
    }

    override fun onStart() {
        super.onStart()
        Timber.Forest.apply { tag("ArtistGridFrag: "); d("onStart") }
    }

    override fun onResume() {
        super.onResume()
        val searchViewObj = searchView
        // While the search view is expanded, the title and spinner stay hidden after resuming.
        if (searchViewObj != null && !searchViewObj.isIconified) {
            titleSwitcher?.setVisibility(View.INVISIBLE)
            driveSpinner?.setVisibility(View.INVISIBLE)
        }
        Timber.Forest.apply { tag("ArtistGridFrag: "); d("onResume") }
    }

    override fun onPause() {
        super.onPause()
        Timber.Forest.apply { tag("ArtistGridFrag: "); d("onPause") }
    }

    /**
     * Drops every view reference so the fragment holds nothing from the destroyed hierarchy;
     * onCreateView creates them again, including a new adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        progressBar = null
        gridLayoutManager = null
        linearLayoutManager = null
        artistAdapter = null
        titleSwitcher = null
        driveSpinner = null
        recyclerView = null
        selectionHolder = null
        searchView = null
    }

    override fun onDetach() {
        super.onDetach()
        Timber.Forest.apply { tag("ArtistGridFrag: "); d("onDetach") }
    }

    override fun onStop() {
        super.onStop()
        Timber.Forest.apply { tag("ArtistGridFrag: "); d("onStop") }
        // These writes mirror the reads in onCreateView, so the next view restores this layout
        // mode, id, mode flag, layout type and count.
        sharedModel.pendingSortOrder = layoutMode
        sharedModel.selectedLayout = selectedLayout!!
        sharedModel.isFirstLoad = isListLayout
        sharedModel.playlistSource = layoutType
        sharedModel.pendingCount = savedSortOrder
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.Forest.apply { tag("ArtistGridFrag: "); d("onDestroy") }
    }
    // ══════════════════════════════════════════════════════════════
    //  Search mode — enter / exit
    // ══════════════════════════════════════════════════════════════

    private fun enterSearchMode() {
        // Leaves selection and search together: clears searchMode and the selection, re-enables
        // pager swiping, hides the select view and collapses the search view if it is expanded.
        searchMode = false
        selectionHolder?.clearSelection()
        mainViewPager?.enableViewPager()
        (activity as MainActivity).showSelectView(null)
        if (searchView != null && !searchView!!.isIconified) {
            searchView?.setQuery("", false)
            searchView?.setIconified(true)
            searchView?.clearFocus()
        }
    }

    /**
     * Returns true when the press was consumed; selection mode is handled before an expanded
     * search view, and false leaves the press to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (searchMode) {
            enterSearchMode()
            return true
        }
        val searchView = searchView
        // The local copy allows a smart cast, since the mutable property itself could change
        // between the null check and the calls.
        if (searchView != null && !searchView.isIconified) {
            searchView.setQuery("", false)
            this.searchView?.setIconified(true)
            this.searchView?.clearFocus()
            return true
        }
        return false
    }
}
