/*
 * Shows a list of genres and, after one is tapped, a grid of that genre's albums, both in one
 * RecyclerView placed inside the preferences layout. Moving between the two swaps the adapter, the
 * layout manager and the selection tracker. The genre view model's displayMode records which of
 * the two is showing, and onCreateView reads it to rebuild the album grid when the view is
 * recreated. The scroll states of both lists are kept in fields and copied to and from the shared
 * view model in onStart/onResume and onPause/onStop. Back presses first clear any active selection
 * and only then go from the album grid back to the genre list.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextSwitcher

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.Selection
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.Album
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.GenresStat

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView
import timber.log.Timber

/**
 * onBackPressed returns false when it only cleared a selection, and true otherwise.
 */
class GenresFragment : Fragment(), BackPressHandler {

    /**
     * These view references are set in onCreateView and cleared in onDestroyView, so they are null
     * whenever no view exists.
     */
    private var rootView: View? = null
    var recyclerView: FixOnItemTouchListenerRecyclerView? = null
    private var preferencesLayout: LinearLayout? = null
    var progressBar: ProgressBar? = null
    private var frameContainer: FrameLayout? = null
    var driveSpinner: Spinner? = null
    private var titleSwitcher: TextSwitcher? = null
    private var selectedGenreIcon: ImageView? = null

    var genresAdapter: GenreAdapter? = null
    /**
     * This is assigned only in onCreateView's ALBUMS branch and in onGenreClick, and
     * requireAlbumAdapter throws if it is read earlier.
     */
    private lateinit var liveAlbumAdapter: AlbumAdapter
    var genresLinearManager: LinearLayoutManager? = null
    var albumsGridManager: GridLayoutManager? = null
    private var cachedNames: ArrayList<String>? = null

    /**
     * A new album tracker is built for every album grid, with an id that ends in the genre name;
     * genreSelection is built only by setupGenreSelection.
     */
    var albumSelection: SelectionTracker<Long>? = null
    var genreSelection: SelectionTracker<Long>? = null

    /**
     * This is registered as a property initializer, so the registration happens while the fragment
     * is being constructed; both the genre adapter and the album adapter receive it.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { Timber.d("delete request result %d", it.resultCode) }

    /**
     * The shared view model is created on the first getSharedViewModel call, which is why the code
     * sometimes calls it without using the result.
     */
    private val sharedViewModelLazy = lazy { ViewModelProvider(requireActivity()).get(MenuActivityViewModel::class.java) }
    private lateinit var viewModel: GenresViewModel

    private var selectedGenreName: String? = null
    /**
     * onCreateView sets this to LINEAR before the layout managers are chosen, so the genre list
     * always starts as a vertical list.
     */
    private var layoutMode = LayoutType.GRID

    private var appDatabase: AppDatabase? = null
    private var activityListener: ActivityListener? = null
    /**
     * These hold the scroll states of the album grid and the genre list between screen switches
     * and lifecycle changes.
     */
    var albumsListState: Parcelable? = null
    var genresListState: Parcelable? = null
    private var selectedIndex: Int? = 0
    /**
     * onBackPressed checks this before anything else and resets it.
     */
    var inSelectionMode: Boolean = false
    /**
     * A value of -1 means no column count is saved; onGenreClick turns -1 into null before storing
     * it in the view model.
     */
    private var savedColumnCount: Int? = -1
    /** The drive spinner's position, and the chosen drive's fId (-1 for all drives). */
    var savedGenrePosition = 0
    var savedAlbumPosition = -1
    /** The drives behind the spinner's entries after "All drives". */
    var genreAlbums: List<Cloud>? = null

    // ── Lifecycle ───────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)

        Timber.tag("Genres: ")
        Timber.d("onAttach")
        // If the host context does not implement ActivityListener, attaching fails with a
        // ClassCastException whose message includes the context.
        activityListener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.tag("Genres:")
        Timber.d("onCreate")
        val application = requireActivity().application as MyApplication
        val context = context
        val applicationContext = context?.applicationContext
        // appDatabase stays null when the context has no application context.
        appDatabase = if (applicationContext != null) {
            DatabaseProvider.getDatabase(applicationContext)
        } else {
            null
        }

        // This creates the shared view model before the fragment-scoped GenresViewModel is built.
        getSharedViewModel()
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(1)
        ).get(GenresViewModel::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.rv_genre_container, container, false)
        selectedGenreIcon = rootView?.findViewById(R.id.selected_genre_icon)

        Timber.tag("Genres:")
        Timber.d("onCreateView")
        val switcher = rootView?.findViewById<View>(R.id.textSwitcher) as TextSwitcher
        titleSwitcher = switcher
        // The factory has to be set before setText or setCurrentText is called on the switcher.
        switcher.setFactory(SwitcherViewFactory(2, this))
        frameContainer = rootView?.findViewById<FrameLayout>(R.id.frame_container)
        preferencesLayout = rootView?.findViewById<LinearLayout>(R.id.preferences)

        // The list is created in code and placed inside the preferences layout
        recyclerView = FixOnItemTouchListenerRecyclerView(requireContext())
        preferencesLayout?.addView(recyclerView)

        val inflaterAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        val outnterAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        titleSwitcher?.inAnimation = inflaterAnim
        titleSwitcher?.outAnimation = outnterAnim
        // The genre adapter is rebuilt on every onCreateView, because onDestroyView sets it to
        // null.
        genresAdapter = GenreAdapter(requireContext(), activityLauncher, GenreClickListener { onGenreClick(it) })
        layoutMode = LayoutType.LINEAR
        progressBar = rootView?.findViewById<ProgressBar>(R.id.progressbar)
        progressBar?.visibility = View.VISIBLE
        driveSpinner = rootView?.findViewById<Spinner>(R.id.choose_drive)
        if (activity != null) {
            // The spinner's popup background is tinted with the theme's metaColor attribute.
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.metaColor, typedValue, true)
            val color = typedValue.data
            val activityResources = activity?.resources
            val drawable = if (activityResources != null) {
                ResourcesCompat.getDrawable(activityResources, R.drawable.sp_black, requireActivity().theme)
            } else {
                null
            }
            drawable?.setTint(color)
            driveSpinner?.setPopupBackgroundDrawable(drawable)
        }
        getSharedViewModel()
        selectedIndex = null
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed.
        getSharedViewModel().liveState?.observe(viewLifecycleOwner, GenreObserver(this, 1))
        // A chosen drive filters the albums: its spinner position is kept and its id posted.
        driveSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val fragment = this@GenresFragment
                fragment.savedGenrePosition = position
                if (position == 0) {
                    fragment.savedAlbumPosition = -1
                    fragment.viewModel.albumFilter.postValue(null)
                    // Posts the unchanged selection again so its observers rerun with the new
                    // album filter.
                    fragment.viewModel.selection.postValue(fragment.viewModel.selection.value)
                } else {
                    // genreAlbums is offset by one because position 0 is the no-filter entry, e.g.
                    // position 3 reads genreAlbums[2]. A null list throws here.
                    fragment.savedAlbumPosition = fragment.genreAlbums!![position - 1].fId
                    fragment.viewModel.albumFilter.postValue(fragment.savedAlbumPosition)
                    fragment.viewModel.selection.postValue(fragment.viewModel.selection.value)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        val orientation = resources.configuration.orientation
        // In portrait the grid gets 2 columns, and in any other orientation it gets 4.
        val spanCount = if (orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 4
        albumsGridManager = GridLayoutManager(context, spanCount)
        genresLinearManager = LinearLayoutManager(context)
        // The RecyclerView was just created, so it has no layout manager yet; the LINEAR branch
        // installs one, and the GRID check below then finds a manager already set and does
        // nothing.
        if (layoutMode == LayoutType.LINEAR) {
            if (recyclerView!!.layoutManager == null) {
                genresAdapter?.compact = false
                recyclerView!!.layoutManager = genresLinearManager
            }
        }
        if (layoutMode == LayoutType.GRID) {
            if (recyclerView!!.layoutManager == null) {
                genresAdapter?.compact = true
                recyclerView!!.layoutManager = albumsGridManager
            }
        }
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        getSharedViewModel()
        // displayMode is still ALBUMS when the view is rebuilt while a genre's albums are open, so
        // the grid, the adapter and the tracker are recreated for selectedGenreName.
        if (getViewModel().displayMode.value == AlbumsDisplayMode.ALBUMS) {
            savedColumnCount?.toInt()
            selectedGenreName = getViewModel().genreName
            titleSwitcher?.setCurrentText(selectedGenreName)
            liveAlbumAdapter = AlbumAdapter(
                activity as MainActivity,
                activityListener,
                activityLauncher,
                AlbumClickCallback(1, this)
            )
            recyclerView!!.adapter = requireAlbumAdapter()
            recyclerView!!.layoutManager = albumsGridManager
            getViewModel().displayMode.value = AlbumsDisplayMode.ALBUMS
            getSharedViewModel()
            // Including the genre name in the tracker id gives each genre's album grid its own
            // selection id.
            albumSelection = SelectionTracker.Builder(
                "mySelection$selectedGenreName",
                recyclerView!!,
                AlbumKeyProvider(requireAlbumAdapter().currentList, requireAlbumAdapter()),
                AdapterDetailsLookup(recyclerView!!, requireAlbumAdapter(), AlbumKeyProvider(requireAlbumAdapter().currentList, requireAlbumAdapter())),
                StorageStrategy.createLongStorage()
            ).apply {
                withSelectionPredicate(SelectionPredicates.createSelectAnything())
            }.build()
            requireAlbumAdapter().selection = albumSelection
            albumSelection?.addObserver(GenreSelectionObserver(this, 1))
            // Handler() uses the current thread's looper, so the grid's scroll state comes back on
            // that thread 50 ms later.
            Handler().postDelayed({ albumsGridManager?.onRestoreInstanceState(albumsListState) }, 50)
        } else {
            savedColumnCount?.toInt()
        }
        if (getViewModel().displayMode.value != AlbumsDisplayMode.ALBUMS) FastScrollerBuilder(recyclerView!!).build()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.tag("Genres: ")
        Timber.d("onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these stops the fragment from holding the old view hierarchy after its view is
        // gone; onCreateView rebuilds all of them.
        genresAdapter = null
        frameContainer = null
        progressBar = null
        preferencesLayout = null
        recyclerView = null
        titleSwitcher = null
        albumsGridManager = null
        genresLinearManager = null
        rootView = null
        driveSpinner = null
    }

    override fun onDetach() {
        super.onDetach()

        Timber.tag("Genres: ")
        Timber.d("onDetach")
    }

    override fun onPause() {
        super.onPause()
        // The scroll states are pushed to the shared view model here, and onStart/onResume read
        // them back into the fields.
        getSharedViewModel().genresListState = genresListState

        getSharedViewModel().albumsListState = albumsListState

        Timber.tag("Genres: ")
        Timber.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        genresListState = getSharedViewModel().genresListState

        albumsListState = getSharedViewModel().albumsListState

        Timber.tag("Genres: ")
        Timber.d("onResume")
    }

    override fun onSaveInstanceState(outBundle: Bundle) {
    }

    override fun onStart() {
        super.onStart()
        genresListState = getSharedViewModel().genresListState

        albumsListState = getSharedViewModel().albumsListState

        Timber.tag("Genres ")
        Timber.d("onStart")
    }

    override fun onStop() {
        super.onStop()

        Timber.tag("Genres: ")
        Timber.d("onStop")
        getSharedViewModel().genresListState = genresListState

        getSharedViewModel().albumsListState = albumsListState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition is held back, and DisposeTask starts it once, just before the view
        // is first drawn.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view, DisposeTask(view, this, 2))
        getViewModel().currentScreen.value = AlbumsDisplayMode.GENRES
        // genresData is observed with the view's lifecycle, so the observer is removed together
        // with the view.
        getViewModel().genresData.observe(viewLifecycleOwner, GenreObserver(this, 0))
    }

    // ── BackPressHandler ─────────────────────────────────────────────────────

    override fun onBackPressed(): Boolean {
        Timber.tag("Genres: ")
        Timber.d("OnBack()")
        // Album selection mode is handled first: clearing it also turns paging back on in the
        // activity's view pager and hides the selection view, and any genre selection is cleared
        // as well.
        if (inSelectionMode) {
            inSelectionMode = false
            albumSelection?.clearSelection()
            (activity as MainActivity).mainViewpager?.enableViewPager()
            (activity as MainActivity).hideSelectionView(null)
            if (genreSelection?.hasSelection() == true) {
                genreSelection?.clearSelection()
                (activity as MainActivity).hideSelectionView(null)
            }
            return false
        }
        // With no album selection mode active, an existing genre selection is cleared and the
        // press goes no further.
        if (genreSelection?.hasSelection() == true) {
            genreSelection?.clearSelection()
            (activity as MainActivity).hideSelectionView(null)
            return false
        }
        // Leave the album list of a genre and go back to the genre list
        selectedGenreName = "All genres"
        titleSwitcher?.setText("All genres")
        // Going back to genres fades out the genre icon over 200 ms, turns the drive spinner back
        // on and installs a new LinearLayoutManager. It then sets displayMode to GENRES and builds
        // a new genre selection tracker on the current RecyclerView.
        if (recyclerView?.adapter is AlbumAdapter) {
            selectedGenreIcon?.animate()?.alpha(0.0f)?.setDuration(200)
            savedColumnCount?.toInt()
            recyclerView?.adapter = genresAdapter
            progressBar?.visibility = View.INVISIBLE
            driveSpinner?.isEnabled = true
            driveSpinner?.isActivated = true
            val manager = LinearLayoutManager(context)
            genresLinearManager = manager
            recyclerView?.layoutManager = manager
            recyclerView?.let { FastScrollerBuilder(it) }?.apply {
                useMd2Style()
                build()
            }
            getViewModel().displayMode.value = AlbumsDisplayMode.GENRES

            setupGenreSelection()
        }
        recyclerView?.adapter is GenreAdapter
        // true is returned both after leaving the album grid and when the genre list was already
        // showing.
        return true
    }

    // ── Callbacks ───────────────────────────────────────────────────────────

    fun onAlbumClick(
        item: Any?,
        albumPhoto: View,
        position: Int?,
        view: View?
    ) {
        Timber.tag("Album click: ")
        // An item that is not an Album throws here, and an album_name of null throws on the next
        // line.
        val album = item as Album
        Timber.d(album.album_name!!)
        getSharedViewModel()
        // The grid's scroll state is saved before the album info screen opens, and onPause or
        // onStop later passes it to the shared view model.
        albumsListState = albumsGridManager!!.onSaveInstanceState()
        val viewPager = (activity as MainActivity).mainViewpager
        // If the activity has no main view pager, the album info is not shown.
        if (viewPager != null) {
            (activityListener!! as MainActivity).openAlbumInfo(album, "AlbumInfo", albumPhoto, viewPager, position, null, selectedGenreName, view)
        }
    }

    fun onGenreClick(item: Any) {
        Timber.tag("Album click: ")
        val stat = item as GenresStat
        Timber.d(stat.genre_name.toString())
        // The genre list's scroll position is saved before the list is replaced.
        genresListState = genresLinearManager!!.onSaveInstanceState()
        getSharedViewModel()
        selectedGenreName = stat.genre_name
        titleSwitcher?.setText(selectedGenreName)

        driveSpinner?.isEnabled = false
        driveSpinner?.isActivated = false
        // A new RecyclerView takes the place of the old one, so the album grid starts with no
        // adapter, layout manager or listeners left over from the genre list.
        preferencesLayout!!.removeView(recyclerView)
        recyclerView = FixOnItemTouchListenerRecyclerView(requireContext())
        preferencesLayout!!.addView(recyclerView)
        // For example, a savedColumnCount of -1 becomes null, while 3 stays 3.
        val columnCount = if (savedColumnCount == -1) {
            null
        } else {
            savedColumnCount
        }

        liveAlbumAdapter = AlbumAdapter(
            activity as MainActivity,
            activityListener,
            activityLauncher,
            AlbumClickCallback(0, this)
        )
        // This path always uses 2 columns, unlike the orientation-based 2 or 4 in onCreateView.
        albumsGridManager = GridLayoutManager(context, 2)
        recyclerView!!.adapter = requireAlbumAdapter()
        recyclerView!!.layoutManager = albumsGridManager
        albumSelection = SelectionTracker.Builder(
            "mySelection$selectedGenreName",
            recyclerView!!,
            AlbumKeyProvider(requireAlbumAdapter().currentList, requireAlbumAdapter()),
            AdapterDetailsLookup(recyclerView!!, requireAlbumAdapter(), AlbumKeyProvider(requireAlbumAdapter().currentList, requireAlbumAdapter())),
            StorageStrategy.createLongStorage()
        ).apply {
            withSelectionPredicate(SelectionPredicates.createSelectAnything())
        }.build()
        requireAlbumAdapter().selection = albumSelection
        // genreName and columnCount are set before displayMode changes to ALBUMS.
        getViewModel().genreName = stat.genre_name
        getViewModel().columnCount.value = columnCount
        getViewModel().displayMode.value = AlbumsDisplayMode.ALBUMS
        albumSelection?.addObserver(GenreSelectionObserver(this))
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    // Selection keys are the hash codes of the genre names
    fun selectionToGenreNames(selection: Selection<Long>): ArrayList<String> {
        val result = arrayListOf<String>()
        // If the adapter or its data is null, the list is empty and the result is empty too.
        val genresList = genresAdapter?.currentList?.filterIsInstance<GenresStat>() ?: emptyList()
        // Each selected key is compared with the genre names' hashCode values, and the first
        // matching genre in the list wins. Keys with no match are skipped, and a genre whose name
        // is null hashes to 0 but adds nothing to the result.
        for (id in selection) {
            var target: GenresStat? = null
            for (stat in genresList) {
                if (id?.toLong() == (stat.genre_name.hashCode()).toLong()) {
                    target = stat
                    break
                }
            }
            target?.let { it.genre_name?.let { name -> result.add(name) } }
        }
        return result
    }

    /**
     * Throws UninitializedPropertyAccessException if no album grid has been built yet.
     */
    fun requireAlbumAdapter(): AlbumAdapter = liveAlbumAdapter

    fun getSharedViewModel(): MenuActivityViewModel = sharedViewModelLazy.value

    fun getViewModel(): GenresViewModel = viewModel

    /**
     * Returns without doing anything when the adapter or the RecyclerView is missing, for example
     * after onDestroyView.
     */
    fun setupGenreSelection() {
        val adapter = genresAdapter ?: return
        val rv = recyclerView ?: return
        genreSelection = SelectionTracker.Builder(
            "genreSelection",
            rv,
            GenreKeyProvider(adapter),
            AdapterDetailsLookup(recyclerView!!, adapter, GenreKeyProvider(adapter)),
            StorageStrategy.createLongStorage()
        ).apply {
            withSelectionPredicate(SelectionPredicates.createSelectAnything())
        }.build()
        // The adapter needs the tracker in order to show which genres are selected.
        genresAdapter!!.selectedIds = genreSelection
        genreSelection?.addObserver(GenreSelectionObserver(this, 2))
    }

    /**
     * Reads the files of the selected genres (genres true) or of the selected albums off the main
     * thread and hands them to action on the main thread.
     */
    fun withSelectedFiles(genres: Boolean, action: (ArrayList<FileViewModel>) -> Unit) {
        val dao = appDatabase?.fileDao() ?: return
        val keys: ArrayList<Any> = ArrayList(if (genres) selectionToGenreNames(genreSelection!!.selection) else albumSelection!!.selection.map { it.toInt() })
        lifecycleScope.launch(Dispatchers.IO) {
            val files = (if (genres) dao.findFilesByGenres(keys) else dao.getFilesByAlbumIds(keys)).filterIsInstance<FileViewModel>()
            withContext(Dispatchers.Main) { action(ArrayList(files)) }
        }
    }
}
