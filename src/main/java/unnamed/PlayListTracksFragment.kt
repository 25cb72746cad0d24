package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.beer.MainActivity
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel

import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.ArrayList

import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import timber.log.Timber

class PlayListTracksFragment :
    Fragment(), BackPressHandler, QueryListener {
    var transitionHolder:  MaterialCardView? = null
    /**
     * Assigned in K and used in Z without a null check, so K has to run before Z.
     */
    lateinit var sorted: TextView

    var period: TextView? = null

    var tvHolder: CardView? = null
    var playListSearch: SearchView? = null

    var headerView: View? = null
    var bottomFixedView: View?=null
    var playListName: String? = null
    var playListLimit: Int? = null
    var playListColor: Int? = null
    var playListImage: String? = null
    var listener: ActivityListener? = null
    var selectionTracker: SelectionTracker<Long>? = null
    var playListViewTextView: TextView? = null
    var playListInfoTextView: TextView? = null
    /**
     * onBackPressed checks this first, so back leaves search mode before doing anything else;
     * closeSearchView clears it.
     */
    var isSearchBarOpened: Boolean = false

    /**
     * The four lazies share DeferredProvider, and the index 0 to 3 picks what each
     * builds; index 0 is read as SharedViewModel and index 3 as the Repository for the view model
     * factory.
     */
    val sharedViewModelLazy = lazy(DeferredProvider(this, 0))
    val auxiliaryLazy = lazy(DeferredProvider(this, 1))
    /** The player service (auxiliaryLazy) under the name PlaylistSubmitTask reads. */
    @JvmField val dbViewModelLazy = auxiliaryLazy
    val additionalLazy = lazy(DeferredProvider(this, 2))
    val stateHolder = StateHolder()
    val appRepository = lazy(DeferredProvider(this, 3))

    var selectedItemTrackListPosition: Int? = null

    /** fId of the playing track, which the adapter marks. */
    var pendingPosition: Int? = null
    val launchContext = kotlinx.coroutines.CoroutineExceptionHandler { _, e -> Timber.e(e) }

    lateinit var viewModel: PlaylistViewModel

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Fails at once with a ClassCastException naming the context when the host does not implement
     * ActivityListener, so listener is never set to an object of the wrong type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement onSomeEventListener")
        }
    }




    var appDatabase: AppDatabase? = null
    var lastSearchQuery: String? = null
    var trackListAdapter: TrackListAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var progressBar: ProgressBar? = null
    var fabScrollToPlaying: FloatingActionButton? = null
    var myListContentObserver: ScrolListener? = null
    var recyclerView: FixOnItemTouchListenerRecyclerView? = null
    /**
     * If no arguments are read, the id stays 0 and the type stays 0; type 0 falls into the else
     * branch of Z's load and loads by date or by most played.
     */
    var playListId: Long = 0
    var playListType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tree = Timber.Forest
        tree.tag("PlayListTracks:")
        tree.d("onCreate")
        // The view model comes through a factory holding the repository. Its key is the androidx
        // default-key prefix plus the class's name, so the same owner gets the same
        // PlaylistViewModel back.
        val viewModelFactory = ViewModelFactory(
            appRepository.value as DeezerService
        )
        val viewModelProvider =
            ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
        val modelClass = PlaylistViewModel::class
        // A local or anonymous class has no name to build the key from, so it is rejected.
        val modelClassName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = viewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClassName,
            modelClass
        ) as PlaylistViewModel
        val applicationContext = context?.applicationContext

        // Stays null when there is no context.
        appDatabase = if (applicationContext != null)
            DatabaseProvider.getDatabase(applicationContext)
        else null
        // Arguments are read only when v is non-null. Image, limit and color are optional and stay
        // null if their keys are absent, which later skips the backdrop load, the limited loads
        // and the color tinting.
        if (arguments != null) {
            playListId =
                requireArguments().getLong("playlist_id")
            playListType =
                requireArguments().getInt("playlist_type")
            playListName =
                requireArguments().getString("playlist_name")
            if (requireArguments().containsKey("playlist_image")) playListImage =
                requireArguments().getString("playlist_image")
            if (requireArguments().containsKey("playlist_limit")) playListLimit =
                requireArguments().getInt(
                    "playlist_limit"
                )
            if (requireArguments().containsKey("playlist_color")) playListColor =
                requireArguments().getInt("playlist_color")
        }
    }

    /**
     * Returns true when it used the back press. With search open, it closes search mode and,
     * unless it is iconified, collapses the SearchView. With search closed, it only collapses the view.
     * Otherwise it returns false so the caller handles back.
     */
    override fun onBackPressed(): Boolean {
        var handled= true
        if (isSearchBarOpened) {
            closeSearchView()
            if (playListSearch != null && !playListSearch!!.isIconified) {
                playListSearch!!.setQuery("", false)
                playListSearch?.setIconified(true)
                playListSearch?.clearFocus()
            }
        } else if (playListSearch != null && !playListSearch!!.isIconified) {
            playListSearch!!.setQuery("", false)
            playListSearch?.setIconified(true)
            playListSearch?.clearFocus()
        } else {
            handled = false
        }
        return handled
    }

    /** MainActivity's back on the page: what onBackPressed leaves unused pops the page. */
    override fun navigateBack() { if (!onBackPressed()) parentFragmentManager.popBackStack() }

    /**
     * The activity is cast to MainActivity, so the host must be that activity or the cast
     * throws.
     */
    override fun onQuery(queryText: String) {
        (activity as MainActivity).onQuery(queryText)
    }

    /**
     * The flag guard makes repeated calls do nothing. The first call leaves search mode in
     * MainActivity with initializer index 4 as the callback, then calls clearSelection() on the
     * selection tracker.
     */
    fun closeSearchView() {
        if (isSearchBarOpened) {
            isSearchBarOpened = false
            var activity=this.activity as MainActivity
            activity.hideSelectionView { DeferredProvider(this, 4).invoke() }
            selectionTracker?.clearSelection()
        }
    }

    /**
     * Both schedule helpers post to the main looper with a 150 ms delay, so the SearchView change
     * runs after the current UI work; playListSearch must be set by then.
     */
    fun scheduleOpenSearchView() {
        Handler(Looper.getMainLooper()).postDelayed({

            playListSearch!!.onActionViewExpanded()
        }, 150)
    }

    fun scheduleCloseSearchView() {
        Handler(Looper.getMainLooper()).postDelayed({
            // Empties the query without submitting it, then iconifies the view and drops focus.
            playListSearch!!.setQuery("", false)
            playListSearch!!.isIconified = true
            playListSearch!!.clearFocus()
        }, 150)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val tree = Timber.Forest
        tree.tag("PlayListTracks:")
        tree.d("onCreateView")
        val view = inflater.inflate(R.layout.playlist_info_pager, container, false)

        view.setOnTouchListener(TracksTouchListener(this, view, 0))

        view.setOnClickListener(TracksClickListener(this, view, 0))

        val header = view.findViewById<ImageView>(R.id.header)!!
        val backdrop = view.findViewById<ImageView>(R.id.header1)!!
        playListInfoTextView = view.findViewById(R.id.playlistInfo)


       sorted = view.findViewById<TextView>(R.id.sort)!!
        period = view.findViewById(R.id.period)
        // The period chip exists only for types 1 and 3. For other types the reference is nulled,
        // so every later period?. call is skipped: its click listener here, and its background and
        // visibility in Z.
        when (playListType) {
            1 -> period?.visibility =View.VISIBLE

            3 -> {
                period?.visibility =View.VISIBLE
            }

            else -> {
                period?.visibility = View.GONE
                period = null
            }
        }

        tvHolder = view.findViewById(R.id.initialTvholder)
         transitionHolder = view.findViewById(R.id.transitionHolder)

       val topView = view.findViewById<TextView>(R.id.initialTv)
        playListSearch = view.findViewById(R.id.playlist_search)

        period?.setOnClickListener(TracksClickListener(this, view, 1))

        sorted.setOnClickListener(TracksClickListener(this, view, 2))

        recyclerView = view.findViewById(R.id.scrollableview)

        recyclerView?.setOnTouchListener(TracksTouchListener(this, view, 1))

        progressBar = view.findViewById(R.id.progress_playlist)
       // The progress bar shows and the list hides while the tracks list is null or empty;
       // otherwise the list shows.
       if ((viewModel.tracks?.value as List<*>?)
                ?.size == 0 || viewModel.tracks?.value == null
            )
        {
            progressBar?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            progressBar?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }

        // The backdrop image is loaded only when the arguments carried playlist_image.
        if (playListImage != null) {
            val appContext = context?.applicationContext
            Glide.with(appContext!!).load(playListImage).skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA).into(backdrop)
        }

       // Header art depends on the type. Types 1, 2, 3 and 4 flatten the card, hide the initial
       // text and set different header drawables. Type 5 only makes the card transparent, so Z can
       // tint it. Other types keep the inflated layout.
       when (playListType) {
            1 -> {
                topView?.visibility = View.GONE
                tvHolder?.cardElevation = 0f
                tvHolder?.background = null
                header.setImageResource(R.drawable.new_1)
            }

            3 -> {
                tvHolder?.visibility = View.VISIBLE
                topView?.visibility = View.GONE
                tvHolder?.cardElevation = 0f
                tvHolder?.background = null
                header.setImageResource(R.drawable.history_1)
            }

            2 -> {
                tvHolder?.visibility = View.VISIBLE
                tvHolder?.cardElevation = 0f
                tvHolder?.background = null
                topView?.visibility = View.GONE
                header.setImageResource(R.drawable.ic_like)
            }

            5 -> {
                tvHolder?.visibility = View.VISIBLE
                tvHolder?.setCardBackgroundColor(Color.TRANSPARENT)
            }

            4 -> {
                tvHolder?.visibility = View.VISIBLE
                tvHolder?.cardElevation = 0f
                tvHolder?.background = null
                topView?.visibility = View.GONE
             sorted.setTextColor(Color.WHITE)
                header.setImageResource(R.drawable.dislike)
            }
        }
        playListSearch?.setOnSearchClickListener(TracksClickListener(this, view, 3))
        playListSearch?.setOnCloseListener(PlaylistCallback(8, this))
        playListSearch?.setOnQueryTextListener( PlaylistCallback(6, this))
        val layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        linearLayoutManager = layoutManager
        recyclerView?.layoutManager = layoutManager
        // getDimension gives the bottom_offset_dp dimension in pixels, truncated to Int before it
        // goes to BottomOffsetDecoration.
        val bottomOffsetDp =
            resources.getDimension(R.dimen.bottom_offset_dp).toInt()
        val offsetItemDecoration =
            BottomOffsetDecoration(bottomOffsetDp, RecyclerView.VERTICAL)
        recyclerView?.addItemDecoration(offsetItemDecoration)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.let {
            val fastScrollerBuilder = FastScrollerBuilder(it)
            fastScrollerBuilder.useMd2Style()
            fastScrollerBuilder.build()
        }
        recyclerView?.visibility = View.VISIBLE
        val adapter = TrackListAdapter(this)
         trackListAdapter= adapter
        recyclerView?.adapter = adapter

        // Multi-selection over the track list, keyed by the adapter's items
        val trackRecyclerView = recyclerView
        // Selection is set up only when both the RecyclerView and the adapter exist. The built
        // tracker is stored and SelectionObserver index 7 is attached; closeSearchView later calls
        // clearSelection() on it.
        if (trackRecyclerView != null) {
            selectionTracker = trackListAdapter?.let {
                val selectionPredicate = SelectionPredicates.createSelectAnything<Long>()
                val builder = SelectionTracker.Builder(
                    "myArtistSelection",
                    trackRecyclerView,
                    SelectionKeyProvider(it, 0.toByte()),
                    TrackDetailsLookup(recyclerView!!, 6),
                    StorageStrategy.createLongStorage()
                )
                builder.withSelectionPredicate(selectionPredicate)
                builder.build()
            }
        }
        selectionTracker?.addObserver(
            SelectionBarObserver(7, this)
        )

        return view
    }

    override fun onDestroyView() {
        val context = this.context
        if (context != null) {
            Glide.get(context).clearMemory()
        }
        super.onDestroyView()
        // The scroll listener is removed before the field is nulled, so the RecyclerView holds no
        // reference to this fragment through it.
        val scrollListener = myListContentObserver
        if (scrollListener != null) recyclerView?.removeOnScrollListener(scrollListener)
     myListContentObserver =null
        // Views, adapter and tracker are dropped here, so the fragment keeps none of them after
        // its view is gone; later uses that go through ?. do nothing.
        fabScrollToPlaying = null
        trackListAdapter = null
        linearLayoutManager = null
        progressBar = null
        recyclerView = null

         appDatabase = null
        lastSearchQuery = null
        tvHolder = null
        transitionHolder = null
        period = null
        listener = null
        selectionTracker = null
        playListViewTextView = null
    }

    /**
     * Search mode is closed whenever S runs, so it does not stay open in MainActivity.
     */
    override fun onPause() {
        super.onPause()
        closeSearchView()
    }

    override fun onResume() {
        super.onResume()
        val tree = Timber.Forest
        tree.tag("PlayListTracks:")
        tree.d("onResume")
    }

    override fun onStart() {
        super.onStart()
        val tree = Timber.Forest
        tree.tag("PlayListTracks:")
        tree.d("onStart")
    }

    override fun onStop() {
        super.onStop()
        val tree = Timber.Forest
        tree.tag("PlayListTracks:")
        tree.d("onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tree = Timber.Forest
        tree.tag("PlayListTracks:")
        tree.d("onViewCreated")

        // The FAB and scroll listener are wired here because recyclerView was set in K;
        // ScrolListener index 4 is kept in a field so N can remove it.
        fabScrollToPlaying = view.findViewById(R.id.scrollToPlayingFab)
        fabScrollToPlaying?.setOnClickListener(TracksClickListener(this, view, 4))
        val scrollListener = ScrolListener(4,this)
        myListContentObserver = scrollListener
        recyclerView?.addOnScrollListener(scrollListener)
        // Read once. A null color means no tint on any chip and no card tint for type 5.
        val color = playListColor

        // Square top corners, bottom corners rounded by 40
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, 40.0f)
            .setBottomRightCorner(CornerFamily.ROUNDED, 40.0f).build()

        // All four corners rounded by 40
        val shapeAppearanceModel40 = ShapeAppearanceModel.builder().setAllCornerSizes(40.0f).build()

        // The inner layer has the square-top shape tinted with the playlist color. The outer layer
        // uses the theme's textColor, and LayerDrawable draws the outer one first, so the tinted
        // one lies on top.
        val chipDrawable = MaterialShapeDrawable()
        chipDrawable.setShapeAppearanceModel(shapeAppearanceModel)
        if (color != null) {
            chipDrawable.setTint(color)
        }
        val outerChipDrawable = MaterialShapeDrawable()
        val outerRippleTypedValue = TypedValue()
        requireContext().theme.resolveAttribute(
            R.attr.textColor,
            outerRippleTypedValue, true
        )
        outerChipDrawable.setTint(outerRippleTypedValue.data)
        // setPadding creates the state's Rect when it is null, then sets (3, 0, 3, 3) on it.
        outerChipDrawable.setPadding(3, 0, 3, 3)
        outerChipDrawable.setShapeAppearanceModel(shapeAppearanceModel)

        val layerDrawable =
            LayerDrawable(arrayOf<Drawable>(outerChipDrawable, chipDrawable))
        transitionHolder?.background = layerDrawable

        // Only type 5 with a color gets the card tinted, using the lightened playlist color.
        if (playListType == 5  && color!= null) {
         var lightColor = lightenColor(color)

            if (playListColor != null) {
                tvHolder?.setCardBackgroundColor(lightColor)
            }
        }
        playListViewTextView = view.findViewById(R.id.playlistName)
        playListViewTextView?.text = playListName
        val topView = view.findViewById<TextView>(R.id.initialTv)
        topView?.visibility = View.GONE

        // The sort and period chips use the all-round shape tinted with the lightened playlist
        // color, so both match the card for type 5.
        val sortedDrawable = MaterialShapeDrawable()
        sortedDrawable.setShapeAppearanceModel(shapeAppearanceModel40)
        if (color != null) {

            sortedDrawable.setTint(    (lightenColor(color)))
        }
        sortedDrawable.setStroke(2F, Color.WHITE)
        sorted.background = sortedDrawable

        var chipDrawablePeriod = MaterialShapeDrawable()
        chipDrawablePeriod.setShapeAppearanceModel(shapeAppearanceModel40)
        if (color != null) {
            chipDrawablePeriod.setTint(lightenColor(color))
        }
        chipDrawablePeriod.setStroke(2F, Color.WHITE)

        period?.background = chipDrawablePeriod

        // The saved position is looked up by the current sort order's name. It is null when no
        // order is set or the map has no entry, and only the type 1 chart load uses it.
        val historyPositionMap = viewModel.historyPositionMap
        val v =
            (viewModel.sortOrder.value as PeriodOption?)?.name
        val position = (historyPositionMap as Map<Any?, Any?>)[v] as Long?

        recyclerView?.setHasFixedSize(true)
        recyclerView?.setItemViewCacheSize(20)
        recyclerView?.isDrawingCacheEnabled = true
        recyclerView?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

        // Both observers are registered with observe(); SortChangeObserver indexes 0 and 1 tell
        // sort-order changes apart from filter-state changes.
        viewModel.sortOrder.observe(
            viewLifecycleOwner,
          SortChangeObserver(this,0)
        )
        viewModel.filterState.observe(
            viewLifecycleOwner,
            SortChangeObserver(this,1)
        )

       // The load depends on the type. Type 1 loads the chart at the saved position. Types 7, 8
       // and 9 hide sort and period and need playlist_limit, doing nothing without it. Types 8 and
       // 9 enqueue API calls whose callbacks get the view model. All other types load by date or
       // by most played, following isMostPlayedSort. Example: type 2 with isMostPlayedSort false
       // shows by_date and calls loadByDate(playListId, null).
       when (playListType) {
            1 -> viewModel.loadChart(position)
            7 -> {
                sorted.visibility = View.GONE
                period?.visibility =View.GONE
                val limit = playListLimit
                if (limit != null) {
                    viewModel.loadWithLimit(limit, playListId)
                }
            }

            8 -> {
                sorted.visibility = View.GONE
                period?.visibility =View.GONE
                val limit = playListLimit
                if (limit != null) {
                    val playlistViewModel = viewModel
                    val call = playlistViewModel.apiService.getArtistTopTracks(playListId.toInt(), limit)
                    call?.enqueue(PlaylistCallback(10, playlistViewModel))
                }
            }
            9 -> {
                sorted.visibility =View.GONE
                period?.visibility =View.GONE
                val limit = playListLimit
                if (limit != null) {
                    val playlistViewModel = viewModel
                    val call = playlistViewModel.apiService.getChartTracks(playListId.toInt(), limit)
                    call?.enqueue(PlaylistCallback(11, playlistViewModel))
                }
            }

            else -> if (!viewModel.isMostPlayedSort) {
                sorted.text = getString(R.string.by_date)
                viewModel.loadByDate(playListId, null)
            } else {
                sorted.text = getString(R.string.most_played)
                viewModel.loadMostPlayed(playListId, null)
            }
        }


        // The shared filters and search streams go through ObserverAdapter index 10 to
        // TrackFilterCallback indexes 0 and 1; track list changes go to SortChangeObserver index 2.
        val sortCallback= TrackFilterCallback(this,0)
        (sharedViewModelLazy.value as MenuActivityViewModel).filters.observe( viewLifecycleOwner ,ObserverAdapter( sortCallback,10))
        viewModel.tracks?.observe( viewLifecycleOwner ,SortChangeObserver(this,2))
        if (playListType !in 7..9) viewModel.entriesChanged.observe(viewLifecycleOwner, SortChangeObserver(this, 1)) // not the Deezer lists
        val searchCallback= TrackFilterCallback(this,1)
        (sharedViewModelLazy.value as MenuActivityViewModel).search.observe( viewLifecycleOwner ,ObserverAdapter( searchCallback,10))

    }

    /**
     * Doubles the HSV value (brightness) and keeps hue and saturation, e.g. a value of 0.3 becomes
     * 0.6.
     */
    fun lightenColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 2f // value component
        return Color.HSVToColor(hsv)
    }

    /** Plays the selected tracks that loadFilesInChunksCoroutine read (result.value) as the new queue. */
    @Suppress("UNCHECKED_CAST")
    fun updateChunkedFiles(result: AlbumItem) {
        val files = result.value as List<FileViewModel>? ?: return
        app.beer.MyApplication.playerService?.play(ArrayList(files))
    }

    companion object {
        /**
         * A static helper that takes the fragment as a parameter. An empty rating set passes every
         * current track through, and a null track list does nothing.
         */
        @JvmStatic
        fun filterByRatings(
            playListTracksFragment: PlayListTracksFragment,
            ratings: Set<Any?>
        ) {
            var items: List<*>? = playListTracksFragment.viewModel.currentTracks()
            if (items != null) {
                if (ratings.isNotEmpty()) {
                    val filteredItems: MutableList<FileViewModel?> = ArrayList()
                    // Keeps tracks whose rating is in the set, e.g. ratings {5} over tracks rated
                    // 5, 3, 5 keeps the first and third.
                    for (item in items) {
                        if (ratings.contains(
                                (item as FileViewModel?)!!.rating
                            )
                        ) {
                            filteredItems.add(item)
                        }
                    }
                    items = filteredItems
                }
                // The adapter gets a new list built from items, plus a ScrollToTopCallback holding the
                // ratings and items; with no adapter the result is dropped.
                playListTracksFragment.trackListAdapter
                    ?.submitList(
                        items.toList(),
                        ScrollToTopCallback(
                            playListTracksFragment,
                           ratings,
                            items,
                            15
                        )
                    )
            }
        }
    }
}
