/*
 * Shows an artist's albums in a RecyclerView. onCreate reads the artist arguments and builds the
 * view model. onCreateView inflates the list, copies those arguments into the view model, and
 * chooses title, body and background colours from the artist's palette, falling back to the theme.
 * onViewCreated attaches the adapter and a selection tracker, starts the fetches and observes
 * their results. The order matters: viewModel must exist before onCreateView uses it, and the
 * adapter made in onCreateView is what onViewCreated attaches. Selection state is shared between
 * back-press handling, onDestroyView and the activity's selection buttons.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.AlbumArtist
import app.beer.model.Artist
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.SearchResults
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class AlbumArtistFragment: Fragment(), BackPressHandler {
    private var recyclerView: RecyclerView? = null
    lateinit var main_view: View
    /**
     * Read by handleBackPress to decide whether a back press is consumed, and reset whenever the
     * view is destroyed.
     */
    var selectionActive = false
    var selectionTracker: SelectionTracker<Long>? = null
    /**
     * Stays 0 when the "artist_id" argument is absent, while driveId and deezerId stay null in
     * that case.
     */
    private var artistId: Int = 0
    private var isAlbumArtist = true
    private var driveId: Int? = null
    private var artistName: String? = null
    private var artist: Artist? = null
    private var deezerId: Int? = null

    lateinit var viewModel: ArtistInfoViewModel
    var adapter: AlbumDetailAdapter? = null

    var listener: ActivityListener? = null
    private var progressBar: ProgressBar? = null
    private var database: AppDatabase? = null

    val titleColorLazy: Lazy<Any?> = lazy(ArtistCallback(this, 0))
    private val itemDecorationLazy: Lazy<Any?> = lazy(ArtistCallback(this, 1))
    val textColorLive get() = titleColor
    val subtextColorLive get() = bodyColor
    val coroutineScope get() = exceptionHandler

    init {
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
    }

    /**
     * Null means no colour is known yet; onCreateView fills both from the theme or from the
     * artist.
     */
    private val titleColor = MutableLiveData<Int?>(null)
    private val bodyColor = MutableLiveData<Int?>(null)

    private val viewModelLazy: Lazy<Any?> = lazy(ArtistCallback(this, 2))
    private val secondaryLazy: Lazy<Any?> = lazy(ArtistCallback(this, 3))

    /**
     * Passed to the coroutine launched in onViewCreated, so a failure in the album loader goes
     * here instead of crashing the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e -> Timber.e(e) }

    @JvmField
    var pendingItems: ArrayList<Cloud>? = null

    var albumId: Int? = null

    /**
     * The host context must implement AlbumInfoListener, otherwise attaching throws, so this
     * fragment only works inside such an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is ActivityListener) {
            context
        } else {
            throw ClassCastException(context.toString() + " must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("AlbumArtistInfo:")
        Timber.d("onCreate")

        // Remains null only if the fragment has no context at this point.
        database = context?.applicationContext?.let { DatabaseProvider.getDatabase(it) }

        // requireArguments throws if the fragment was created without an arguments bundle, so
        // every caller must supply one.
        if (requireArguments().containsKey("artist_id")) {
            artistId = arguments?.getInt("artist_id")!!
        }
        artistName = requireArguments().getString("artist_name")
        requireArguments().getString("drive_name")
        isAlbumArtist = requireArguments().getBoolean("is_album_artist")
        if (requireArguments().containsKey("drive_id")) {
            driveId = requireArguments().getInt("drive_id")
        }
        if (requireArguments().containsKey("deezer_id")) {
            deezerId = requireArguments().getInt("deezer_id")
        }
        if (requireArguments().containsKey("artist")) {
            artist = requireArguments().getParcelable<Artist>("artist")
        }
        if (requireArguments().containsKey("album_artist")) {
            (requireArguments().getParcelable<AlbumArtist>("album_artist"))
        }
        // Scoped to this fragment through ViewModelProvider, so the same view model survives
        // configuration changes; the deezer id reaches the factory as a Long, or null when absent.
        viewModel = ViewModelProvider(
            this,
            InfoFragmentFactory(RepositoryProvider.get(requireContext()), deezerId?.toLong())
        )[ArtistInfoViewModel::class.java]
        adapter?.notifyItemChanged(2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val inflate = inflater.inflate(R.layout.rv1, container, false)
        main_view = inflate
        val value = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.textColor, value, true)

        progressBar = main_view.findViewById(R.id.progressbar)

        // Theme colours are set first as defaults, before the artist palette is applied.
        titleColor.value = TypedValue().apply {
            requireContext().theme.resolveAttribute(R.attr.textColor, this, true)
        }.data

        bodyColor.value = TypedValue().apply {
            requireContext().theme.resolveAttribute(R.attr.subtextColor, this, true)
        }.data

        this.recyclerView = main_view.findViewById<View>(R.id.rv_view) as RecyclerView
        viewModel.artistIdInput.value = artistId
        viewModel.driveId = driveId
        viewModel.isAlbumArtist = isAlbumArtist
        viewModel.artistNameInput.value = artistName

        // These overwrite the theme defaults; when artist is null both become null, and the check
        // below restores the theme colours.
        titleColor.value = artist?.titleTextColor
        bodyColor.value = artist?.bodyTextColor

        // Equal muted and dark-muted colours get darkened so the background differs from the artwork
        val backgroundColor = if (artist?.darkMuted == artist?.muted) {
            // Darkens by scaling the HSV value by 0.8, e.g. a value of 0.5 becomes 0.4. When
            // artist is null both sides compare equal as null, so no background colour is
            // produced.
            artist?.darkMuted?.let { darkMuted ->
                Color.HSVToColor(FloatArray(3).apply {
                    Color.colorToHSV(darkMuted.toInt(), this)
                    this[2] *= 0.8f
                })
            }
        } else {
            artist?.darkMuted
        }
        // With no colour, the layout's own background is kept.
        backgroundColor?.let { recyclerView?.setBackgroundColor(it) }

        // The theme colours are also used when the title colour is -1, not only when both colours
        // are missing.
        if ((titleColor.value == null && bodyColor.value == null) || titleColor.value == -1) {
            titleColor.value = TypedValue().apply {
                requireContext().theme.resolveAttribute(R.attr.textColor, this, true)
            }.data
            bodyColor.value = TypedValue().apply {
                requireContext().theme.resolveAttribute(R.attr.subtextColor, this, true)
            }.data
        }

        // Created here but only attached to the RecyclerView in onViewCreated.
        adapter = AlbumDetailAdapter(this)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        // The lazy value is created once per fragment, so the same decoration instance is added to
        // every newly inflated RecyclerView.
        recyclerView?.addItemDecoration(itemDecorationLazy.value as BottomOffsetDecoration)

        return this.main_view
    }

    /**
     * Copies the fields one to one; playUrl falls back to the cover URL text when play_url is
     * null, and it is null if both are.
     */
    fun SearchResults.toFileViewModel(): FileViewModel {
        val searchResults = this
        return FileViewModel(
            fId = searchResults.fId,
            mTitle = searchResults.title,
            thumbnailimage_link = searchResults.thumbnailimage_link,
            mArtist = searchResults.artist,
            mAlbum = searchResults.album,
            mArtistID = searchResults.mArtistID,
            mAlbumID = searchResults.mAlbumID,
            mDurationString = searchResults.duration,
            file_link = searchResults.file_link,
            file_kind = searchResults.file_kind,
            file_name = searchResults.file_name,
            drive_name = searchResults.drive_name,
            driveId = searchResults.driveId,
            mCloudId = searchResults.cloudId,
            mDurationMs = searchResults.mDurationMs,
            mIsUpdated = searchResults.mIsUpdated,
            track_deezer_id = searchResults.deezer_id,
            album_deezer_id = searchResults.album_deezer_id,
            start_position = searchResults.start_position,
            end_position = searchResults.end_position,
            main_link = searchResults.main_link,
            file_mimeType = searchResults.file_mimeType,
            size = searchResults.size,
            play_url = searchResults.play_url ?: searchResults.coverBig?.toString()
        )
    }

    /**
     * Clears the selection and removes the activity's selection listeners so they no longer point
     * at this destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        selectionActive = false
        selectionTracker?.clearSelection()
        (activity as MainActivity).showSelectView(null)
        (activity as? MainActivity)?.lDeleteSelection?.setOnClickListener(null)
        (activity as? MainActivity)?.btnBack?.setOnClickListener(null)
        selectionTracker = null
        recyclerView?.adapter = null
        recyclerView = null
        progressBar = null
        adapter = null
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("AlbumArtist:")
        Timber.d("onPause")
        // The two section lists' layout states are stored under keys "1" and "5". All stored
        // states are then copied into one Bundle under "scroll_state_bundle"; if savedState is
        // null, nothing is kept.
        adapter?.topRecyclerView?.layoutManager?.onSaveInstanceState()?.let { adapter?.scrollStates?.set("1", it) }
        adapter?.innerRecyclerView?.layoutManager?.onSaveInstanceState()?.let { adapter?.scrollStates?.set("5", it) }
        val bundle = Bundle()
        adapter?.scrollStates?.forEach {
            bundle.putParcelable(it.key, it.value)
        }
        viewModel.stateBundle?.putBundle("scroll_state_bundle", bundle)
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("AlbumArtist:")
        Timber.d("onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("AlbumArtist:")
        Timber.d("onStop")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        Timber.tag("ArtistInfo:")
        Timber.d("onViewCreated")
        recyclerView?.adapter = adapter
        // Built only when the RecyclerView exists; adapter!! relies on onCreateView having created
        // the adapter.
        selectionTracker = recyclerView?.let { rv: RecyclerView ->
            SelectionTracker.Builder(
                "myArtistSelection",
                rv, ArtistKeyProvider(adapter!!), ArtistDetailsLookup(recyclerView!!, 1),
                StorageStrategy.createLongStorage()
            )
                .withSelectionPredicate(ArtistSelectionPredicate(adapter!!, 1))
                .build()
        }
        selectionTracker?.addObserver(ArtistListener(1, this))
        // Starting the fetches before observing is fine because LiveData hands an observer its
        // latest value once it becomes active.
        viewModel.refreshAlbums()
        viewModel.loadMoreAlbums()
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(exceptionHandler) {
            AlbumsForArtistLoader(this@AlbumArtistFragment).load()
        }
        // The shared view model is resolved lazily, and its updates are observed only while the
        // view exists.
        val updates = (viewModelLazy.value as MenuActivityViewModel).currentTrackId
        updates.observe(viewLifecycleOwner) { adapter?.notifyDataSetChanged() }
    }

    /**
     * Consumes the back press only in selection mode: it leaves that mode, gives the activity a
     * new back action and clears the selection. Returning false lets the caller handle back
     * normally.
     */
    override fun onBackPressed(): Boolean {
        if (!selectionActive) return false
        selectionActive = false
        (activity as MainActivity).showSelectView(null)
        selectionTracker?.clearSelection()
        return true
    }
}
