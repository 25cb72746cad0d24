/*
 * Shows the tracks of one playlist in a list under a MotionLayout header whose controls depend on
 * the playlist type. onCreate reads the arguments, onCreateView builds the header, search box,
 * list and selection tracker, and onViewCreated subscribes to the view model's LiveData and starts
 * the load chosen by playlistType. playingId comes from the activity-scoped PlayerViewModel. The
 * adapter's current list and that id together decide what the scroll-to-playing button does. Back
 * presses reach the fragment through isUnsubscribed. It leaves selection mode or collapses the
 * search before it pops the fragment.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import me.zhanghai.android.fastscroll.FastScrollerBuilder
import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView

class FileListFragment : BaseFragment(), Unsubscribable, TitleSetter {

    /**
     * Fragment-scoped, created in onCreate through a factory that wraps the repository; lateinit,
     * so any access before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TrackChartViewModel
    private var playlistId: Long = 0
    private var playlistName: String? = null
    private var playlistImage: String? = null
    /**
     * Set to true by the selection tracker observer when something is selected and cleared only by
     * exitSelectionMode; isUnsubscribed checks it first when handling back.
     */
    private var selectionMode = false
    /**
     * Read from the "playlist_type" argument; 0 when absent, which reaches the else branch in
     * onViewCreated and loads by date or by play count.
     */
    private var playlistType: Int = 0
    /**
     * Stays null unless the "playlist_limit" argument exists; for types 7, 8 and 9 a null limit
     * means no load is started at all.
     */
    private var playlistLimit: Int? = null
    private var lastQuery: String? = null
    /**
     * Every nullable view reference below is filled in onCreateView or onViewCreated and set back
     * to null in onDestroyView, so each use goes through a null-safe call.
     */
    private var playlistInfoText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var database: AppDatabase? = null
    private var listener: ActivityCallback? = null
    private var recyclerView: FixOnItemTouchListenerRecyclerView? = null
    private var adapter: AsyncFileAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var downloadText: TextView? = null

    /**
     * Holds the playlist name TextView; onViewCreated reads it back through a cast to TextView to
     * set the title.
     */
    private var titleHolder: DelegateHolder? = null
    private var headerSpacer: View? = null
    private var footerSpacer: View? = null
    private var playlistSearch: SearchView? = null
    /**
     * Assigned in onCreateView and used unguarded in onViewCreated and in the click listeners, so
     * those must not run before the view exists.
     */
    lateinit var sorted: TextView
    private var periodView: TextView? = null
    private var transitionHolder: MaterialCardView? = null
    private var initialTvHolder: CardView? = null

    /**
     * Latest value of PlayerViewModel.playingTrackId; it is compared with both the id and the
     * trackId of each list item.
     */
    private var playingId: Int? = null
    private var scrollToPlayingFab: FloatingActionButton? = null
    private var scrollListener: ScrollListener? = null
    private var playlistColor: Int? = null
    private var selectionTracker: ItemSelectionTracker? = null
    /**
     * Set only while the close listener calls setIconified(true), so a nested call to the same
     * listener during that call skips the collapse branch.
     */
    private var closingSearch = false

    /**
     * Lazy, so requireActivity runs only on first access, after the fragment is attached; the cast
     * throws if the host is not a MainActivity.
     */
    private val selectionLazy = lazy { (requireActivity() as MainActivity) as SelectionTrackerProvider }

    private val trackLazy = lazy { (requireActivity() as MainActivity) as SelectionTrackerProvider }

    /**
     * Built from the application context, so the repository holds no reference to the activity.
     */
    private val repositoryLazy = lazy { TrackRepository(requireContext().applicationContext) }

    /**
     * Scoped to the activity, so the playing-track id is shared with the activity and with any
     * other fragment that uses the same provider.
     */
    private val playerViewModelLazy = lazy { ViewModelProvider(requireActivity())[PlayerViewModel::class.java] }

    /**
     * Stores the host as the callback that receives search text in onQueryTextChange.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as ActivityCallback?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult has to be called
     * before the fragment reaches the CREATED state.
     */
    private var startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    companion object {
        /**
         * Requires the view's parent to be a MotionLayout, otherwise the cast throws; it repeats
         * the same update for every id in constraintSetIds and skips ids for which t returns null.
         */
        fun View.setConstraintMargin(margin: Int) {
            val cl = parent as MotionLayout
            val viewId = id
            cl.constraintSetIds.forEach {
                cl.t(it)?.run {
                    i(viewId).e.Y = 1
                    i(viewId).e.c0 = margin
                    b(cl)
                }
            }
        }

        /**
         * Works like setConstraintMargin, on every constraint set of the parent MotionLayout, with
         * the given value and a different flag.
         */
        fun View.setConstraintTop(margin: Int) {
            val cl = parent as MotionLayout
            val viewId = id
            cl.constraintSetIds.forEach {
                cl.t(it)?.run {
                    i(viewId).e.d = margin
                    i(viewId).e.Z = 1
                    b(cl)
                }
            }
        }

        /**
         * Same loop over all constraint sets; anchorId must be a sibling in the same MotionLayout.
         */
        fun View.constrainBelow(anchorId: Int) {
            val cl = parent as MotionLayout
            val viewId = id
            cl.constraintSetIds.forEach {
                cl.t(it)?.run {
                    i(viewId).e.I = 20
                    // top to the anchor's bottom, start to the anchor's start
                    f(viewId, 3, anchorId, 4)
                    f(viewId, 6, anchorId, 6)
                    b(cl)
                }
            }
        }
    }

    /**
     * Visibility is changed through each constraint set of the parent MotionLayout and not only
     * through View.visibility; callers use it on the sort chip, period chip, header card and fab.
     */
    private fun View.setConstraintVisibility(visibility: Int) {
        val layout = parent as MotionLayout
        val viewId = id
        layout.constraintSetIds.forEach {
            layout.t(it)?.run {
                i(viewId).c.b = visibility
                b(layout)
            }
        }
    }

    /**
     * Chooses what the scroll-to-playing fab shows by comparing the playing track's index with
     * firstComplete and lastComplete. It runs when the playing id changes, when a new list is
     * submitted, and from scrollToTopOfList.
     */
    fun updateScrollToPlayingButton() {
        val fab = scrollToPlayingFab ?: return
        val currentlyPlayingId = playingId
        // Hide if no playing track or no list available
        if (currentlyPlayingId == null || recyclerView == null || layoutManager == null || adapter?.currentList.isNullOrEmpty()) {
            if (fab.visibility == View.VISIBLE) {
                fab.d(true)
            }
            return
        }

        // Find if track in list
        val list = adapter!!.currentList
        // A match on either field counts; for example a row with id 12 and trackId 40L matches
        // playingId 40. The first match wins, and -1 means the track is not in this playlist.
        val indexOfCurrent = list.indexOfFirst { i -> i.id == currentlyPlayingId || i.trackId?.toInt() == currentlyPlayingId }
        // Track not in list
        if (indexOfCurrent == -1) {
            if (fab.visibility == View.VISIBLE) {
                fab.d(true)
            }
            return
        }

        // Example: with firstComplete 10 and lastComplete 20, index 5 gives the upward arrow,
        // index 40 the downward arrow, and index 15 reaches the on-screen branch at the end.
        val firstComplete = layoutManager!!.T0()
        val lastComplete = layoutManager!!.U0()
        // No position available
        if (firstComplete == RecyclerView.NO_POSITION || lastComplete == RecyclerView.NO_POSITION) {
            if (fab.visibility == View.VISIBLE) {
                fab.d(true)
            }
            return
        }

        // Track above list
        if (indexOfCurrent < firstComplete) {
            fab.setImageResource(R.drawable.ic_arrow_upward)
            if (fab.visibility != View.VISIBLE) {
                // Made visible in the constraint sets first, then g(true) is called, and only when
                // the fab is not already visible, so repeated scroll events do not repeat the
                // call.
                fab.setConstraintVisibility(View.VISIBLE)
                fab.g(true)
            }
            return
        }

        // Track below list
        if (indexOfCurrent > lastComplete) {
            fab.setImageResource(R.drawable.ic_arrow_downward)
            if (fab.visibility != View.VISIBLE) {
                fab.setConstraintVisibility(View.VISIBLE)
                fab.g(true)
            }
            return
        }

        // Track on screen
        if (fab.visibility == View.VISIBLE) {
            fab.d(true)
            // Both d(true) and the constraint-set GONE are applied, so the fab stays out of the
            // MotionLayout's states until an off-screen case shows it again.
            fab.setConstraintVisibility(View.GONE)
        }
    }

    /**
     * Reads the arguments before any view exists; onCreateView and onViewCreated depend on
     * playlistType, playlistImage, playlistColor and playlistLimit being set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val log = AppLog.tree
        log.tag("PlayListTracks:")
        log.debug("onCreate")
        viewModel = ViewModelProvider(this, TrackChartViewModelFactory(repositoryLazy.value))[TrackChartViewModel::class.java]

        // Null when the fragment has no context at this point.
        database = context?.applicationContext?.let { MyApplication.getDatabase(it) }

        if (arguments != null) {
            playlistId = requireArguments().getLong("playlist_id")
            playlistType = requireArguments().getInt("playlist_type")
            playlistName = requireArguments().getString("playlist_name")
            // The containsKey checks keep absent optional values null. getInt would return 0 for a
            // missing key, which would then count as a real limit or color.
            if (requireArguments().containsKey("playlist_image")) playlistImage = requireArguments().getString("playlist_image")
            if (requireArguments().containsKey("playlist_limit")) playlistLimit = requireArguments().getInt("playlist_limit")
            if (requireArguments().containsKey("playlist_color")) playlistColor = requireArguments().getInt("playlist_color")
            if (requireArguments().containsKey("transition_name")) requireArguments().getString("transition_name")
        }
    }

    /**
     * Inflates the MotionLayout, checks that the required views are present, styles the header for
     * the playlist type and wires up search, sorting and the list with its selection tracker.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val log = AppLog.tree
        log.tag("PlayListTracks:")
        log.debug("onCreateView")

        return inflater.inflate(R.layout.playlist_info_motion, container, false).run {
            // Every view the screen needs has to be in the layout
            val missingId = listOf(
                R.id.header, R.id.header1, R.id.initialTv, R.id.initialTvholder, R.id.period,
                R.id.playlistInfo, R.id.playlistName, R.id.playlist_search, R.id.progress_playlist,
                R.id.scrollToPlayingFab, R.id.scrollableview, R.id.sort, R.id.transitionHolder
            ).firstOrNull { ViewBindings.findChildViewById<View>(this, it) == null }
            // Fails at once and names the first missing resource; download_text is not in the
            // list, so downloadText may be null and is only ever used through ?. calls.
            if (missingId != null) {
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
            }
            val playlistNameView = ViewBindings.findChildViewById<TextView>(this, R.id.playlistName)

            val playlistInfoMotion = this as MotionLayout
            // The title view is kept through the holder and gets its text in onViewCreated, after
            // the rest of the view is set up.
            titleHolder = DelegateHolder().apply { delegate = playlistNameView }

            val header = findViewById<ImageView>(R.id.header)
            val header1 = findViewById<ImageView>(R.id.header1)
            initialTvHolder = findViewById(R.id.initialTvholder)
            transitionHolder = findViewById(R.id.transitionHolder)

            val tx = findViewById<TextView>(R.id.initialTv)
            sorted = findViewById(R.id.sort)
            periodView = findViewById(R.id.period)
            // Only types 1 and 3 show the period chip. Both branches give it the same outline: all
            // four corners are reset to 0, then set to 20f, with a 2f white stroke.
            when (playlistType) {

                1 -> {
                    periodView?.visibility = View.VISIBLE

                    val shapeDrawable = Drawable2()
                    val mutableCategory = CloudPreference(false).apply {
                        topLeftCorner = RoundCorner()
                        topRightCorner = RoundCorner()
                        bottomRightCorner = RoundCorner()
                        bottomLeftCorner = RoundCorner()
                        topLeftSize = FixedCornerSize(0f)
                        topRightSize = FixedCornerSize(0f)
                        bottomRightSize = FixedCornerSize(0f)
                        bottomLeftSize = FixedCornerSize(0f)
                        topEdge = EdgeStyle(0)
                        rightEdge = EdgeStyle(0)
                        bottomEdge = EdgeStyle(0)
                        leftEdge = EdgeStyle(0)
                        setTopLeftCornerSize(20f)
                        setTopRightCornerSize(20f)
                        setBottomRightCornerSize(20f)
                        setBottomLeftCornerSize(20f)
                    }
                    shapeDrawable.setShapeAppearanceModel(mutableCategory.build())
                    // Tinted with a brighter version of the playlist color; without a
                    // "playlist_color" argument the drawable keeps its default fill.
                    playlistColor?.let {
                        shapeDrawable.setTint(it.brightenColor())
                    }

                    shapeDrawable.apply {
                        prepareStroke()
                        setStroke(Color.WHITE, 2F)
                    }

                    periodView?.run {
                        background = shapeDrawable
                    }

                }


                3 -> {
                    periodView?.visibility = View.VISIBLE

                    val shapeDrawable = Drawable2()
                    val mutableCategory = CloudPreference(false).apply {
                        topLeftCorner = RoundCorner()
                        topRightCorner = RoundCorner()
                        bottomRightCorner = RoundCorner()
                        bottomLeftCorner = RoundCorner()
                        topLeftSize = FixedCornerSize(0f)
                        topRightSize = FixedCornerSize(0f)
                        bottomRightSize = FixedCornerSize(0f)
                        bottomLeftSize = FixedCornerSize(0f)
                        topEdge = EdgeStyle(0)
                        rightEdge = EdgeStyle(0)
                        bottomEdge = EdgeStyle(0)
                        leftEdge = EdgeStyle(0)
                        setTopLeftCornerSize(20f)
                        setTopRightCornerSize(20f)
                        setBottomRightCornerSize(20f)
                        setBottomLeftCornerSize(20f)
                    }
                    shapeDrawable.setShapeAppearanceModel(mutableCategory.build())
                    playlistColor?.let {
                        shapeDrawable.setTint(it.brightenColor())
                    }
                    shapeDrawable.apply {
                        prepareStroke()
                        setStroke(Color.WHITE, 2F)
                    }
                    periodView?.run {
                        background = shapeDrawable
                    }
                }

            }

            playlistSearch = findViewById(R.id.playlist_search)

            // The view model's loading flag doubles as the sort choice. A tap flips it, and true
            // loads by play count while false loads by date; for example, a tap from false sets
            // true and calls loadMostPlayed.
            sorted.setOnClickListener {
                viewModel.loading = !viewModel.loading
                viewModel.run {
                    when {
                        loading -> {
                            sorted.text = getString(R.string.most_played)
                            loadMostPlayed(playlistId, null)

                        }
                        else -> {
                            sorted.text = getString(R.string.by_date)
                            loadByDate(playlistId, null)
                        }
                    }
                }
            }
            periodView?.setOnClickListener {

                // Cycles day to week to view and back to day. Any other value, including search or
                // null, goes to day.
                when (viewModel.period.value) {
                    PeriodOption.day -> {
                        viewModel.period.value = PeriodOption.week
                    }
                    PeriodOption.week -> {
                        viewModel.period.value = PeriodOption.view
                    }
                    else -> {
                        viewModel.period.value = PeriodOption.day
                    }
                }

            }

            recyclerView = findViewById(R.id.scrollableview)
            progressBar = findViewById(R.id.progress_playlist)
            progressBar?.visibility = View.VISIBLE
            downloadText = findViewById(R.id.download_text)
            // Uses the application context, so the request is not bound to the fragment's
            // lifecycle. DATA caching stores the fetched source, which lets the header image load
            // again without a network call.
            if (playlistImage != null) {
                val applicationContext = this@FileListFragment.context?.applicationContext
                Glide.with(applicationContext!!)
                    .load(playlistImage)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(header1)
            }
            // Sets the header image and hides the controls each type does not use; types 2, 4, 5
            // and 7 hide the period chip that the first switch only shows for 1 and 3.
            when (playlistType) {
                1 -> {
                    tx?.visibility = View.GONE
                    header.setImageResource(R.drawable.new_1)
                }
                2 -> {
                    initialTvHolder?.visibility = View.VISIBLE
                    tx?.visibility = View.GONE
                    periodView?.visibility = View.GONE
                    header.setImageResource(R.drawable.ic_like)
                }
                5 -> {
                    periodView?.visibility = View.GONE
                }
                3 -> {
                    header.setImageResource(R.drawable.history_1)
                }
                4 -> {
                    initialTvHolder?.visibility = View.VISIBLE
                    tx?.visibility = View.GONE
                    periodView?.visibility = View.GONE
                    header.setImageResource(R.drawable.dislike)
                }
                7 -> {
                    sorted.visibility = View.GONE
                    periodView?.visibility = View.GONE
                    initialTvHolder?.visibility = View.GONE

                }

            }
            // Opening the search switches the period to search, which the close and text listeners
            // read later to know whether the list must be reloaded.
            playlistSearch?.setOnSearchClickListener {
                viewModel.period.value = PeriodOption.search
                lastQuery = playlistSearch?.query.toString()
            }
            // Reloads the full list in the current sort order whenever the search closes, whatever
            // the query was.
            playlistSearch?.setOnCloseListener {
                lastQuery = ""
                viewModel.run {
                    when {
                        loading -> {
                            sorted.text = getString(R.string.most_played)
                            loadMostPlayed(playlistId, null)
                        }
                        else -> {
                            sorted.text = getString(R.string.by_date)
                            loadByDate(playlistId, null)
                        }
                    }
                }
                // If the period was search it goes back to view. Otherwise the search is
                // collapsed, and closingSearch stops the nested close call from running this
                // branch again.
                if (viewModel.period.value == PeriodOption.search)
                    viewModel.period.value = PeriodOption.view
                else if (!closingSearch) {
                    closingSearch = true
                    playlistSearch?.setIconified(true)
                    closingSearch = false
                }
                // Returning false lets SearchView carry on with its own close handling.
                false
            }


            playlistSearch?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting does nothing more; results are requested while typing in
                // onQueryTextChange.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    lastQuery = newText
                    // Only queries of three or more characters are sent. "ab" does nothing, "abc"
                    // asks the host for results, and an empty string restores the list.
                    if (newText != null && newText.length > 2) {

                        listener?.onGetPlaylistSearchResult(newText, viewModel)
                    } else if (newText.isNullOrEmpty())
                        // The full list is reloaded only while the period is search, so clearing
                        // text in any other state leaves the list as it is.
                        when (viewModel.period.value) {
                            PeriodOption.search -> {
                                viewModel.run {
                                    when {
                                        loading -> {
                                            sorted.text = getString(R.string.most_played)
                                            loadMostPlayed(playlistId, null)

                                        }
                                        else -> {
                                            sorted.text = getString(R.string.by_date)
                                            loadByDate(playlistId, null)
                                        }
                                    }
                                }

                            }
                            else -> {}
                        }
                    return true
                }
            })


            layoutManager = LinearLayoutManager(context)

            recyclerView?.layoutManager = layoutManager
            // Adds the bottom_offset_dp dimension as the bottom offset and passes this fragment to
            // the decoration.
            val bottomOffsetDecoration = BottomOffsetDecoration(
                this@FileListFragment.resources.getDimension(R.dimen.bottom_offset_dp).toInt(),
                0,
                this@FileListFragment
            )

            recyclerView?.addItemDecoration(bottomOffsetDecoration)


            // setHasFixedSize tells RecyclerView that adapter changes do not resize the list view
            // itself.
            recyclerView?.setHasFixedSize(true)

            recyclerView?.let { FastScrollerBuilder(it).useMd2Style().build() }

            recyclerView?.visibility = View.VISIBLE
            adapter = AsyncFileAdapter(this@FileListFragment)
            recyclerView?.adapter = adapter
            // Artist lists (types 7, 8 and 9) have no selection
            if (playlistType != 7 && playlistType != 8 && playlistType != 9) {
                val list = recyclerView
                if (list != null) {
                    var tracker: ItemSelectionTracker? = null
                    val currentAdapter = adapter
                    if (currentAdapter != null) {
                        // The tracker is built only when both the list and the adapter exist; its
                        // key provider reads keys from the same adapter that shows the rows.
                        val predicate = SingleSelectionPredicate(1)
                        val keyProvider = AdapterKeyProvider(currentAdapter)
                        val detailsLookup = TrackDetailsLookup(recyclerView!!, 5)
                        val storage = SelectionStorage(10)
                        val builder = SelectionBuilder("myArtistSelection", list, keyProvider, detailsLookup, storage)
                        builder.selectionPredicate = predicate
                        tracker = builder.build()
                    }
                    selectionTracker = tracker
                }

                selectionTracker?.let { tracker ->
                    tracker.addObserver {
                        if (tracker.hasSelection()) {
                            selectionMode = true
                        } else {
                            exitSelectionMode()
                        }
                    }
                }
            }

            // The root cast to MotionLayout is the view handed back to the fragment.
            playlistInfoMotion
        }
    }

    /**
     * Runs after onCreateView, so recyclerView, sorted and the other views are ready. It styles
     * the header, subscribes to LiveData with the view lifecycle and starts the first load.
     */
    override fun onViewCreated(view0: View, savedInstanceState: Bundle?) {
        // Returning true makes the root consume every touch that reaches it, so touches on empty
        // header space do not pass to views under this fragment.
        view0.setOnTouchListener { _, _ ->
            true
        }
        view0.setOnClickListener {
            playlistSearch?.clearFocus()
            playlistInfoText?.clearFocus()

        }
        // Clears search focus when a finger lifts over the list; returning false leaves scrolling
        // and item touches to the RecyclerView.
        recyclerView?.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> playlistSearch?.clearFocus()
            }
            false
        }

        // The header card gets a shape with square top corners and 40F bottom corners. It is
        // tinted with the raw playlist color, not the brightened one, and has a 4f white stroke.
        if (playlistType != 7 && playlistType != 8 && playlistType != 9) {
            val bg = playlistColor
            val topLeftCorner = RoundCorner()
            val topRightCorner = RoundCorner()
            val topLeftSize = FixedCornerSize(0F)
            val topRightSize = FixedCornerSize(0F)
            val topEdge = EdgeStyle(0)
            val rightEdge = EdgeStyle(0)
            val bottomEdge = EdgeStyle(0)
            val leftEdge = EdgeStyle(0)
            val bottomLeftCorner = CornerTreatments.forFamily(0)
            CloudPreference.cornerSizeOf(bottomLeftCorner)
            val bottomLeftSize = FixedCornerSize(40F)
            val bottomRightCorner = CornerTreatments.forFamily(0)
            CloudPreference.cornerSizeOf(bottomRightCorner)
            val bottomRightSize = FixedCornerSize(40F)
            val mutableCategory = ShapeModel(0)
            mutableCategory.topLeftCorner = topLeftCorner
            mutableCategory.topRightCorner = topRightCorner
            mutableCategory.bottomRightCorner = bottomRightCorner
            mutableCategory.bottomLeftCorner = bottomLeftCorner
            mutableCategory.topLeftSize = topLeftSize
            mutableCategory.topRightSize = topRightSize
            mutableCategory.bottomRightSize = bottomRightSize
            mutableCategory.bottomLeftSize = bottomLeftSize
            mutableCategory.topEdge = topEdge
            mutableCategory.rightEdge = rightEdge
            mutableCategory.bottomEdge = bottomEdge
            mutableCategory.leftEdge = leftEdge
            val k = Drawable2()
            k.setShapeAppearanceModel(mutableCategory)
            if (bg != null) {
                k.setTint(bg)
            }
            k.setStroke(Color.WHITE, 4f)

            if (bg != null) {

                // With a playlist color the card's own background turns transparent, so only the
                // tinted shape on transitionHolder shows.
                initialTvHolder?.setCardBackgroundColor(Color.TRANSPARENT)
            }
            view0.findViewById<TextView>(R.id.initialTv).visibility = View.GONE
            transitionHolder?.background = k
        } else {
            initialTvHolder?.visibility = View.GONE
        }
        playlistInfoText = view0.findViewById(R.id.playlistInfo)
        (titleHolder!!.delegate as TextView).text = playlistName

        // Counts below 1 hide the progress bar and any other value shows it; each branch changes
        // visibility only when it differs.
        viewModel.progress?.observe(viewLifecycleOwner, Observer {
            if (it < 1) {
                if (progressBar?.visibility == View.VISIBLE) progressBar?.visibility = View.GONE
                return@Observer
            }
            if (progressBar?.visibility == View.GONE) progressBar?.visibility = View.VISIBLE
        })

        // Read once, here, from the period value at this moment; only the type 1 chart load uses
        // it, so later period changes do not reload the chart from this code.
        val periodIds = viewModel.periodIds
        val period = viewModel.period.value
        val periodPlaylistId = periodIds[period?.name]

        // Any change in the playing track updates playingId and rechecks the fab against the
        // current list.
        playerViewModelLazy.value.playingTrackId.observe(viewLifecycleOwner, Observer {
            playingId = it
            updateScrollToPlayingButton()
        })

        viewModel.period.observe(viewLifecycleOwner, Observer {
            periodView?.text = it?.name
        })

        // The fab check follows submitList so it runs against the list the adapter now holds.
        viewModel.tracks.observe(viewLifecycleOwner, Observer {
            adapter?.submitList(it)
            updateScrollToPlayingButton()
        })

        // Starts the load that matches the playlist type, so each type fills viewModel.tracks from
        // its own source.
        when (playlistType) {
            1 -> {
                viewModel.loadChart(periodPlaylistId)
            }
            2 -> {
                periodView?.let { it.setConstraintVisibility(View.GONE) }
                viewModel.loadRated(playlistId, null)
            }
            4 -> {
                periodView?.let { it.setConstraintVisibility(View.GONE) }
                viewModel.loadRated(playlistId, null)
            }
            // Artist lists hide sort, period and header card, and clear the header background.
            // Types 7, 8 and 9 start loading only when a limit argument was given.
            7 -> {

                sorted.setConstraintVisibility(View.GONE)

                periodView?.let { it.setConstraintVisibility(View.GONE) }
                transitionHolder?.background = null
                transitionHolder?.alpha = 0F

                initialTvHolder?.let { it.setConstraintVisibility(View.GONE) }

                playlistLimit?.let { lim ->
                    viewModel.loadArtistMix(lim, playlistId)

                }
            }
            8 -> {

                sorted.setConstraintVisibility(View.GONE)
                periodView?.let { it.setConstraintVisibility(View.GONE) }
                transitionHolder?.background = null
                transitionHolder?.alpha = 0F

                initialTvHolder?.let { it.setConstraintVisibility(View.GONE) }
                playlistLimit?.let { lim ->
                    val model = viewModel
                    // playlistId is a Long narrowed with toInt, which keeps only its low 32 bits.
                    // The result goes back to the view model through the callback.
                    val call = model.service.getMyArtistTracks(playlistId.toInt(), lim)
                    call?.enqueue(MyArtistTracksCallback(model))
                }
            }
            9 -> {

                sorted.setConstraintVisibility(View.GONE)

                periodView?.let { it.setConstraintVisibility(View.GONE) }
                transitionHolder?.background = null
                transitionHolder?.alpha = 0F

                initialTvHolder?.let { it.setConstraintVisibility(View.GONE) }

                playlistLimit?.let { lim ->
                    val model = viewModel
                    val call = model.service.getArtistTracks(playlistId.toInt(), lim)
                    call?.enqueue(ArtistTracksCallback(model))
                }
            }
            else ->
                if (!viewModel.loading) {
                    sorted.text = getString(R.string.by_date)

                    viewModel.loadByDate(playlistId, null)

                } else {
                    sorted.text = getString(R.string.most_played)
                    viewModel.loadMostPlayed(playlistId, null)
                }


        }
        // The sort chip gets a fully rounded 40F outline with the brightened playlist tint and a
        // 2f white stroke, as the period chip does.
        val shapeDrawable1 = Drawable2()
        val sortShape = CloudPreference(false).apply {
            topLeftCorner = RoundCorner()
            topRightCorner = RoundCorner()
            bottomRightCorner = RoundCorner()
            bottomLeftCorner = RoundCorner()
            topLeftSize = FixedCornerSize(0F)
            topRightSize = FixedCornerSize(0F)
            bottomRightSize = FixedCornerSize(0F)
            bottomLeftSize = FixedCornerSize(0F)
            topEdge = EdgeStyle(0)
            rightEdge = EdgeStyle(0)
            bottomEdge = EdgeStyle(0)
            leftEdge = EdgeStyle(0)
            setTopLeftCornerSize(40F)
            setTopRightCornerSize(40F)
            setBottomRightCornerSize(40F)
            setBottomLeftCornerSize(40F)
        }
        shapeDrawable1.setShapeAppearanceModel(sortShape.build())


        playlistColor?.let {
            shapeDrawable1.setTint(it.brightenColor())
        }

        shapeDrawable1.apply {
            prepareStroke()
            setStroke(Color.WHITE, 2F)
        }

        sorted.background = shapeDrawable1

        // The fab is looked up only here, so updateScrollToPlayingButton returns early for any
        // call made before this point.
        scrollToPlayingFab = view0.findViewById(R.id.scrollToPlayingFab)
        val fab = scrollToPlayingFab
        // If the layout shows the fab at first, it is hidden in the constraint sets until a scroll
        // or list update shows it again.
        if (fab != null && fab.visibility == View.VISIBLE)
            fab.apply {
                setConstraintVisibility(View.GONE)
            }



        // Jumps to the first row whose id or trackId matches the playing id, with the same match
        // rule as updateScrollToPlayingButton.
        scrollToPlayingFab?.setOnClickListener {
            // If adapter has a list of tracks and playing id is available
            adapter?.currentList?.let {
                val id = playingId
                if (it.isNotEmpty() && id != null) {
                    recyclerView?.scrollToPosition(it.indexOfFirst { i -> i.id == id || i.trackId?.toInt() == id })
                }
            }
        }



        // Kept in a field so onDestroyView can remove the same instance from the list.
        val scroll = ScrollListener(3, this)
        scrollListener = scroll

        recyclerView?.addOnScrollListener(scroll)
    }

    private val storageHolder = CacheHelper()


    /**
     * Back handling, in this order: leave selection mode and collapse the search, then collapse an
     * open search, then pop the back stack. A true result means the press was handled here.
     */
    override fun isUnsubscribed(): Boolean {
        if (selectionMode) {
            exitSelectionMode()
            playlistSearch?.run {
                if (!isIconified) {
                    u()
                    setIconified(true)
                    f()
                }
            }
            return true
        }
        playlistSearch?.run {
            if (!isIconified) {
                u()
                setIconified(true)
                f()
                return true
            }
        }
        // Reached only when no selection and no open search remain.
        activity?.supportFragmentManager?.popBackStack()
        return false
    }

    /**
     * The scroll listener is removed before recyclerView is cleared, because the removal needs
     * that reference. All view fields are then set to null so none outlive the view.
     */
    override fun onDestroyView() {
        context?.let { Glide.get(it).clearMemory() }
        super.onDestroyView()
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollListener = null
        scrollToPlayingFab = null
        adapter = null
        layoutManager = null
        progressBar = null
        recyclerView = null
        selectionTracker = null
        playlistSearch = null
        periodView = null
        titleHolder = null
        transitionHolder = null
        initialTvHolder = null
        playlistInfoText = null
        downloadText = null

    }


    /**
     * Lifecycle callbacks here only log under the "PlayListTracks:" tag.
     */
    override fun onPause() {
        super.onPause()
        val log = AppLog.tree
        log.tag("PlayListTracks:")
        log.debug("onPause")

    }

    override fun onResume() {
        super.onResume()
        val log = AppLog.tree
        log.tag("PlayListTracks:")
        log.debug("onResume")

    }

    override fun onStop() {
        super.onStop()
        val log = AppLog.tree
        log.tag("PlayListTracks:")
        log.debug("onStop")
    }

    /**
     * Shows the message, then clears it 3000 ms later on the main thread.
     */
    override fun showDownloadStatus(m: String) {
        downloadText?.text = m
        Handler(Looper.getMainLooper()).postDelayed({ downloadText?.text = "" }, 3000)
    }

    /**
     * selectionMode is cleared before clearSelection. The tracker observer then calls back into
     * this method, finds it false and returns, which prevents a loop.
     */
    fun exitSelectionMode() {
        if (selectionMode) {
            selectionMode = false
            (activity as MainActivity).closeSelectionMenu { }
            selectionTracker?.clearSelection()
        }
    }

    /**
     * Waits 150 ms before scrolling so the list can settle first, then scrolls with the same id or
     * trackId match as the fab.
     */
    fun scrollToPlayingTrack() {
        Handler(Looper.getMainLooper()).postDelayed({
            adapter?.currentList?.let {
                val id = playingId
                if (it.isNotEmpty() && id != null) {
                    recyclerView?.scrollToPosition(it.indexOfFirst { i -> i.id == id || i.trackId?.toInt() == id })
                }
            }
        }, 150)
    }

    /**
     * Same 150 ms delay. After jumping to row 0 it rechecks the fab, since the playing track may
     * now be off screen.
     */
    fun scrollToTopOfList() {
        Handler(Looper.getMainLooper()).postDelayed({
            adapter?.currentList?.let {
                if (it.isNotEmpty()) {
                    recyclerView?.scrollToPosition(0)
                    updateScrollToPlayingButton()
                }
            }

        }, 150)
    }

    /**
     * Doubles the HSV value component and keeps hue and saturation; for example, a color with
     * value 0.3 comes back with value 0.6.
     */
    fun Int.brightenColor(): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(this, hsv)
        hsv[2] *= 2.0f  // value component
        return Color.HSVToColor(hsv)
    }

}
