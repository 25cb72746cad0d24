/*
 * Shows the user's albums in a RecyclerView as either a square grid or a linear list. It also
 * offers search, a drive spinner, and toolbar options for layout, grouping and sort order. Layout
 * mode, span count, sort order and scroll position are read from gridState in onCreateView and
 * written back in onStop, so a recreated view starts where the last one stopped. onViewCreated
 * wires the search view and observes albumViewModel's albums and viewPagerEvents through
 * AlbumsObserver. onDestroyView drops every view reference, and onBackPressed collapses search or
 * selection before letting the host handle back.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextSwitcher
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.fragments.MainViewpager
import app.beer.model.Album
import app.beer.model.Cloud
import com.google.android.material.transition.MaterialElevationScale
import kotlinx.coroutines.CoroutineExceptionHandler
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView
import timber.log.Timber

class AlbumGridFragment : Fragment(), BackPressHandler {

  /**
   * Resolved on first use of albumViewModel and cast to AlbumViewModel; gridStateLazy below is
   * resolved the same way but cast to MenuActivityViewModel.
   */
  private val viewModelLazy = lazy(LazyViewModelInitializer(this, 1))
    lateinit var albumList: ArrayList<Cloud>
    var appDatabase: AppDatabase? = null
    var itemDecoration: BottomOffsetDecoration? = null
    @JvmField var sortOrder: Int? = null
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; the launcher is handed to AlbumAdapter in onCreateView.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), AlbumFragmentCallback(this))
    private val gridStateLazy = lazy(LazyViewModelInitializer(this, 0))
    /**
     * Replaced in onCreateView by gridState.queueIndex; onStop reads it with !! and onViewCreated
     * casts it to Int, so it must be non-null by then.
     */
    var scrollPosition: Int? = -1
    @JvmField var gridSpanCount: Int? = 0
    @JvmField var driveSpinner: Spinner? = null
    @JvmField var recyclerView: FixOnItemTouchListenerRecyclerView? = null
    var gridLayoutManager: GridLayoutManager? = null
    var linearLayoutManager: LinearLayoutManager? = null
    @JvmField var albumAdapter: AlbumAdapter? = null
    /**
     * Overwritten in onCreateView by the saved gridState.currentSource, falling back to GRID when
     * nothing was saved.
     */
    var viewMode: LayoutType? = LayoutType.GRID // default viewMode
    /** Drops a failure of the selection tasks, as LibraryAlbumFragment's exceptionHandler does. */
    val albumAdapterFactory = CoroutineExceptionHandler { _, _ -> }
    @JvmField var actionModeHelper: SelectionTracker<Long>? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var filterText: String? = null
    var searchActive: Boolean = false
    @JvmField var titleSwitcher: TextSwitcher? = null
    private var mainViewPager: MainViewpager? = null
    private var listener: ActivityListener? = null
    /**
     * Assigned in onViewCreated and cleared in onDestroyView, so it only exists while a view does.
     */
    var viewPagerListener: Observer<Any?>? = null
    var searchView: SearchView? = null
    val albumViewModel: AlbumViewModel
        get() = viewModelLazy.value as AlbumViewModel
    private val gridState: MenuActivityViewModel
        inline get() = gridStateLazy.value as MenuActivityViewModel
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
        super.onActivityCreated(savedInstanceState)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = MaterialElevationScale(false)
        val log = Timber.Forest
        log.tag("AlbumGridInfo:")
        log.d("onCreate")
        val application = requireActivity().application as MyApplication
        val mContext = this.context
        val mContext2 = mContext?.applicationContext
        // appDatabase stays null when the fragment has no context, so every reader must handle
        // null.
        if (mContext != null && mContext2 != null) {
            appDatabase = DatabaseProvider.getDatabase(mContext2)
        } else {
            appDatabase = null
        }
    }
    override fun onAttach(mContext: Context) {
        super.onAttach(mContext)
        val log = Timber.Forest
        log.tag("AlbumGridInfo: ")
        log.d("onAttach")
        try {
            // The host activity must implement ActivityListener; otherwise attaching fails with a
            // ClassCastException naming the context. The listener is later passed to AlbumAdapter.
            listener = mContext as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$mContext must implement onSomeEventListener")
        }
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (menu is MenuBuilder) {
            // MenuBuilder hides icons in the overflow menu by default; this makes them visible.
            menu.setOptionalIconsVisible(true)
        }
        inflater.inflate(R.menu.album_toolbar, menu)
        val log = Timber.Forest
        log.tag("PLaylistFrag: ")
        log.d("onCreateOptionsMenu")
        // Each menu item gets a ViewOptionsMenuListener with its own code: change_grid 0,
        // change_grid1 1, change_grid_list 2, sort_asc 3, sort_desc 4. Every one of these ids must
        // exist in R.menu.album_toolbar.
        val findItem = menu.findItem(R.id.change_grid)
        findItem.setOnMenuItemClickListener(ViewOptionsMenuListener(0, this))
        val findItem2 = menu.findItem(R.id.change_grid1)
        findItem2.setOnMenuItemClickListener(ViewOptionsMenuListener(1, this))
        val findItem4 = menu.findItem(R.id.group_albumname)
        // The checkbox mirrors the shared MainActivity.groupByAlbumNames flag every time the menu
        // is built.
        if (MainActivity.groupByAlbumNames) {
            findItem4.setChecked(true)
        } else {
            findItem4.setChecked(false)
        }
        findItem4.setOnMenuItemClickListener(GroupByToggleListener(findItem4, this))
        val findItem6 = menu.findItem(R.id.change_grid_list)
        findItem6.setOnMenuItemClickListener(ViewOptionsMenuListener(2, this))
        val findItem8 = menu.findItem(R.id.sort_asc)
        findItem8.setOnMenuItemClickListener(ViewOptionsMenuListener(3, this))
        val findItem10 = menu.findItem(R.id.sort_desc)
        findItem10.setOnMenuItemClickListener(ViewOptionsMenuListener(4, this))
    }
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        var view = layoutInflater.inflate(R.layout.rv_container_simpl, viewGroup, false)
        // The host must be a MainActivity; its view pager is kept so onBackPressed can re-enable
        // it.
        mainViewPager = (activity as MainActivity).mainViewpager
        recyclerView = view.findViewById(R.id.rv_view)
        viewMode = gridState.currentSource
        if (viewMode == null) {
            viewMode = LayoutType.GRID // default viewMode
        }
        progressBar = view.findViewById(R.id.progressbar)
        progressBar?.setVisibility(View.VISIBLE)
        titleSwitcher = view.findViewById(R.id.textSwitcher)
        titleSwitcher?.setFactory(SwitcherViewFactory(0, this))
        // onDestroyView nulls the adapter, so each newly created view builds a fresh AlbumAdapter.
        if (albumAdapter == null) {
            albumAdapter = AlbumAdapter(
                activity as MainActivity,
                listener,
                permissionLauncher,
                AlbumClickCallback(2, this)
            )
        }
        driveSpinner = view.findViewById(R.id.choose_drive)
        if (activity != null) {
            // Chooses the spinner popup background from the theme id; an id outside 1 to 8 falls
            // back to sp_white, as 1 does.
            val i = when (MainActivity.defaultThemeId) {
                1 -> R.drawable.sp_white
                2 -> R.drawable.sp_black
                5 -> R.drawable.sp_greyblue
                6 -> R.drawable.sp_yellow
                4 -> R.drawable.sp_red
                3 -> R.drawable.sp_green
                8 -> R.drawable.sp_blue
                7 -> R.drawable.sp_purple
                else -> R.drawable.sp_white
            }
            driveSpinner?.setPopupBackgroundDrawable(
                activity?.resources?.getDrawable(i, requireActivity().theme)
            )
        }
        // A span count that was never saved becomes 0.
        gridSpanCount = gridState.pendingQueueId
        if (gridSpanCount == null) {
            gridSpanCount = 0
        }
        sortOrder = gridState.selectedPosition
        searchView = view.findViewById(R.id.filter_search)
        driveSpinner?.onItemSelectedListener = ItemSelectionHandler(3, this)
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which uses
        // albumViewModel.spanCount; landscape always uses 4 columns.
        var spanCount = if (resources.configuration.orientation == 1) {
            albumViewModel.spanCount
        } else {
            4
        }
        gridLayoutManager = GridLayoutManager(context, spanCount)
        linearLayoutManager = LinearLayoutManager(context)
        // A layout manager is installed only when none is attached yet. LINEAR forces spanCount to
        // 1 for its decoration and turns off square items; GRID keeps the computed span count and
        // square items.
        if (viewMode === LayoutType.LINEAR && recyclerView!!.layoutManager == null) {
            spanCount = 1
            albumAdapter?.squareLayout = false
            recyclerView!!.layoutManager = linearLayoutManager
            itemDecoration = BottomOffsetDecoration(spanCount, 2)
            recyclerView?.addItemDecoration(itemDecoration!!)
        }
        if (viewMode === LayoutType.GRID && recyclerView!!.layoutManager == null) {
            albumAdapter?.squareLayout = true
            recyclerView!!.layoutManager = gridLayoutManager
            itemDecoration = BottomOffsetDecoration(spanCount, 2)
            recyclerView?.addItemDecoration(itemDecoration!!)
        }
        // Attaches a Material Design 2 fast-scroll thumb to the list.
        val binder = FastScrollerBuilder(recyclerView!!)
        binder.useMd2Style()
        binder.build()
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        // Read here but only pushed into albumViewModel.selection in onViewCreated, after
        // observers are set up.
        scrollPosition = gridState.queueIndex
        // Adds a second BottomOffsetDecoration sized from bottom_offset_dp, alongside the one
        // added for the layout mode.
        recyclerView!!.addItemDecoration(
            BottomOffsetDecoration(
                resources.getDimension(R.dimen.bottom_offset_dp).toInt(), 1
            )
        )
        return view
    }
    override fun onDestroy() {
        super.onDestroy()
        val log = Timber.Forest
        log.tag("AlbumGridInfo: ")
        log.d("onDestroy")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so view-bound objects are released here; the next
        // onCreateView rebuilds them.
        viewPagerListener = null
        recyclerView = null
        albumAdapter = null
        gridLayoutManager = null
        linearLayoutManager = null
        titleSwitcher = null
        driveSpinner = null
        actionModeHelper = null
        progressBar = null
    }
    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached activity is no longer referenced.
        listener = null
        val log = Timber.Forest
        log.tag("AlbumGridInfo: ")
        log.d("onDetach")
    }
    override fun onPause() {
        super.onPause()
        val log = Timber.Forest
        log.tag("AlbumGridInfo: ")
        log.d("onPause")
    }
    override fun onResume() {
        super.onResume()
        val log = Timber.Forest
        log.tag("AlbumGridInfo: ")
        log.d("onResume")
        // If the search view is still expanded, the title and drive spinner stay hidden. This
        // matches their state while the search was open before the pause.
        if (searchView != null && !searchView?.isIconified!!) {
            if (titleSwitcher != null) {
                titleSwitcher?.visibility = View.INVISIBLE
            }
            if (driveSpinner != null) {
                driveSpinner?.visibility = View.INVISIBLE
            }
        }
    }
    override fun onSaveInstanceState(bundle: Bundle) {}
    override fun onStart() {
        super.onStart()
        val log = Timber.Forest
        log.tag("AlbumGridFrag ")
        log.d("onStart")
    }
    override fun onStop() {
        super.onStop()
        val log = Timber.Forest
        log.tag("AlbumGridInfo: ")
        log.d("onStop")
        // Saves the same four values that onCreateView restores, so the layout mode, span count,
        // scroll position and sort order survive the view being recreated.
        gridState.pendingQueueId = gridSpanCount
        gridState.queueIndex = scrollPosition!!
        gridState.currentSource = viewMode
        gridState.selectedPosition = sortOrder
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The enter transition waits until startPostponedEnterTransition is called; DisposeTask
        // runs once just before the view's first draw.
        postponeEnterTransition()
        OneShotPreDrawListener.add(
            view, DisposeTask(
                view,
                this,
                2
            )
        )
        searchView?.setFocusedByDefault(false)
        searchView?.setOnCloseListener(AlbumFragmentCallback(this))
        searchView?.setOnSearchClickListener(AlbumGridActionListener(this, 0))
        searchView?.setOnQueryTextListener(AlbumGridQueryListener(4, this))
        albumViewModel.albums?.observe(viewLifecycleOwner, AlbumsObserver(this, 0))
        viewPagerListener = AlbumsObserver(this, 1)
        // Seeds the selection with the restored scroll position, -1 when nothing was saved.
        albumViewModel.selection.value = scrollPosition as Int
        albumViewModel.viewPagerEvents.observe(viewLifecycleOwner, viewPagerListener!!)
    }


    override fun onBackPressed(): Boolean {

        // Returns true when the press was consumed here. An active search also clears the
        // selection, re-enables the view pager and resets the activity's select view before
        // collapsing the search field.
        if (searchActive) {
            searchActive = false
            actionModeHelper?.clearSelection()
            mainViewPager?.enableViewPager()
            (activity as MainActivity).showSelectView(null)
            if (searchView != null && !searchView?.isIconified!!) {

                // setQuery with submit false clears the text without firing a query submission.
                searchView?.setQuery("", false)
                searchView?.setIconified(true)
                searchView?.clearFocus()
            }
            return true
        } else if (searchView != null && !searchView?.isIconified!!) {
            searchView?.setQuery("", false)
            searchView?.setIconified(true)
            searchView?.clearFocus()
            return true
        } else {
            // Nothing to close, so the host handles back.
            return false
        }
    }


    companion object {
        /**
         * Throws a NullPointerException when album_name is null.
         */
        fun albumName(p: Album) : String {return p.album_name!! }
    }
}
