/*
 * Shows one artist's page: it reads the artist's ids, name and palette colours from the fragment
 * arguments and passes them into ArtistInfoViewModel as inputs. onCreateView resolves text and
 * background colours and sets up a vertical RecyclerView. onViewCreated attaches ArtistAdapter and
 * redraws the whole list each time the view model's combined state emits. A scroll listener asks
 * the view model for more albums. onPause saves the nested lists' scroll positions into a bundle
 * held by the view model, so the saved positions outlive the view.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.dao.AppDatabase
import app.beer.model.AlbumArtist
import app.beer.model.Artist
import app.beer.model.FileViewModel
import app.beer.model.SearchResults

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view model is created in onCreate and filled in onCreateView, so its inputs are set before
 * onViewCreated starts collecting its state.
 */
class ArtistInfoFragment2 : BaseFragment(), BackPressHandler {

    private var listener: ActivityListener? = null

    /**
     * The host activity must implement ActivityListener. A failed cast is thrown again as a
     * ClassCastException that names the context, so attaching to any other activity fails at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context
                    .toString() + " must implement onSomeEventListener"
            )
        }
    }

    /**
     * Always returns false, so this fragment never reports a back press as handled.
     */
    override fun handleBackPressed(): Boolean {
        return false
    }

    private lateinit var mainView: View
    private var items: ArrayList<Any>? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ArtistAdapter? = null
    lateinit var viewModel: ArtistInfoViewModel

    private var artistId = 0
    private var artist: Artist? = null
    private var driveId: Int? = null

    private var imageLink: String? = null
    private var artistName: String? = null
    private var deezerId: Int? = null

    private var cachedId: Int? = null
    private var database: AppDatabase? = null


    private val lazyHeader = lazy {
        app.beer.R.layout.artist_album_header
    }

    /**
     * The listener is built once and the same instance is reused each time the view is created.
     * Nothing happens when empty is true. A non-negative loadMore (for example 0) triggers
     * loadMoreAlbums, and -1 does not. For non-album artists it first sets isLoading and stores
     * lastVisibleItem in loadCount.
     */
    private val lazyAdapter = lazy {
        ScrollListener { lastVisibleItem, empty, loadMore ->
            if (empty) {
                return@ScrollListener
            }
            // Only requireArguments throws here, when there is no arguments bundle. A missing key
            // makes getInt return 0 rather than throw.
            try {
                val artistId = requireArguments().getInt("artist_id")
                viewModel.lastCount = artistId
            } catch (r: RuntimeException) {
                Logger.debug("No artist_id")
            }

            if (loadMore >= 0) {
                if (!viewModel.isAlbumArtist) {
                    viewModel.isLoading.value = true
                    viewModel.loadCount = lastVisibleItem
                }
                viewModel.loadMoreAlbums()
            }
        }
    }

    /**
     * Registration runs in the initializer because the activity-result API only accepts
     * registrations made before the fragment is created.
     */
    init {
        registerForActivityResult(ResultContract(this), ResultCallback())
    }

    /**
     * The TreeState is created the first time onViewCreated reads it.
     */
    private val lazyState = lazy {
        TreeState()
    }

    private val lazyDetails = lazy {
        navInfoDetailsHolder.getNavigationDetails(this)
    }
    /**
     * Starts as true but is overwritten in onCreate. getBoolean returns false when
     * "is_album_artist" is absent.
     */
    private var isAlbumArtist = true

    /**
     * Any exception from a coroutine launched with this handler is dropped without logging.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * These start as null. The theme's colours are written first, and the artist's colours replace
     * them in onCreateView.
     */
    private val textColor = MutableLiveData<Int?>(null)
    private val subtextColor = MutableLiveData<Int?>(null)

    /**
     * Integer arguments are read only when their key exists. driveId and deezerId therefore stay
     * null when their keys are missing, while artistId keeps its default of 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.tag("AlbumArtistInfo:")
        Logger.debug("onCreate")


        // Stays null when the fragment has no context yet.
        database = this.context?.applicationContext?.let {
            MyApplication.getDatabase(it)
        }

        if (requireArguments().containsKey("artist_id")) {
            artistId = arguments?.getInt("artist_id")!!
        }

        artistName = requireArguments().getString("artist_name")
        val artist_drive = requireArguments().getString("drive_name")
        isAlbumArtist = requireArguments().getBoolean("is_album_artist")

        imageLink = requireArguments().getString("image_link")
        if (requireArguments().containsKey("drive_id")) {
            driveId = requireArguments().getInt("drive_id")
        }

        if (requireArguments().containsKey("deezer_id")) {
            deezerId = requireArguments().getInt("deezer_id")
        }

        if (requireArguments().containsKey("artist")) {
            artist = requireArguments().getParcelable("artist")
        }

        if (requireArguments().containsKey("album_artist")) {
            val albumArtist = requireArguments().getParcelable<AlbumArtist>("album_artist")
        }


        // ViewModelProvider uses the factory only when the store has no ArtistInfoViewModel yet.
        // After a configuration change the existing instance is returned and keeps the deezerId it
        // was first built with.
        val factory = ArtistInfoViewModelFactory(
            RepositoryProvider.get(requireContext()),
            deezerId?.toLong()
        )
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[ArtistInfoViewModel::class]

        adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * The adapter is created here but attached only in onViewCreated, so the RecyclerView has just
     * its layout manager and scroll listener when this method returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(app.beer.R.layout.rv1, container, false)

        // With resolveRefs set to true, data holds the final colour int after any theme references
        // are followed.
        val meta = TypedValue()
        requireContext().theme.resolveAttribute(
            app.beer.R.attr.metaColor,
            meta,
            true
        )
        val metaColor = meta.data

        val text = TypedValue()
        requireContext().theme.resolveAttribute(
            app.beer.R.attr.textColor,
            text,
            true
        )
        textColor.value = text.data

        val subtext = TypedValue()
        requireContext().theme.resolveAttribute(
            app.beer.R.attr.subtextColor,
            subtext,
            true
        )
        subtextColor.value = subtext.data

        recyclerView = mainView.findViewById<View>(
            app.beer.R.id.rv_view
        ) as RecyclerView

        // Receives 0 when the arguments held no "artist_id".
        viewModel.lastCount = artistId


        // artistIdInput is fed from driveId, not artistId. Setting it makes the view model's
        // artistFiles query run again.
        viewModel.artistIdInput.value = driveId
        viewModel.isAlbumArtist = isAlbumArtist

        // Written only when non-null, so a deezerId that the view model already holds is not
        // cleared by a page opened without one.
        if (deezerId != null) {
            viewModel.deezerIdState.value = deezerId
        }

        viewModel.artistNameInput.value = artistName

        // These replace the theme colours set above. Both become null when there is no artist.
        textColor.value = artist?.titleTextColor
        subtextColor.value = artist?.bodyTextColor

        // When darkMuted equals muted, which includes both being null, darkMuted is darkened by
        // scaling its HSV value by 0.8. For example, a value of 0.5 becomes 0.4. Otherwise
        // darkMuted is used unchanged, even when it is null.
        val color = if (artist?.darkMuted == artist?.muted) {
            artist?.darkMuted?.let {
                val hsb = FloatArray(3)
                Color.colorToHSV(it, hsb)
                hsb[2] *= 0.8f // value component
                Color.HSVToColor(hsb)
            }
        } else {
            artist?.darkMuted
        }

        // The background falls back in this order: the chosen colour, then muted, then the theme's
        // metaColor.
        if (color != null) {
            recyclerView?.setBackgroundColor(color)
        } else if (artist?.muted != null) {
            recyclerView?.setBackgroundColor(artist?.muted!!)
        } else {
            recyclerView?.setBackgroundColor(metaColor)
        }

        // Fall back to the theme colors when the artist has none or a white title color
        if (textColor.value == null && subtextColor.value == null || textColor.value == Color.WHITE) {
            val text = TypedValue()
            requireContext().theme.resolveAttribute(
                app.beer.R.attr.textColor,
                text,
                true
            )
            textColor.value = text.data

            val subtext = TypedValue()
            requireContext().theme.resolveAttribute(
                app.beer.R.attr.subtextColor,
                subtext,
                true
            )
            subtextColor.value = subtext.data
        }

        // A new adapter is made each time the view is created, so the scroll states it holds do
        // not carry over between views.
        adapter = ArtistAdapter(this)

        val layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )

        recyclerView?.setLayoutManager(layoutManager)

        // Because lazyAdapter is cached, this is the same listener object each time, now added to
        // the new RecyclerView.
        recyclerView?.addOnScrollListener(
            lazyAdapter.value
        )

        return mainView
    }

    /**
     * The coroutine runs on a standalone IO scope, so it is not cancelled when the fragment stops
     * or is destroyed.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.deezerIdState.value != null) {
            CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            }
        }
    }

    /**
     * The album and track lists' layout states are stored under keys "1" and "5" next to any
     * entries already in scrollStates. All entries are then copied into a bundle stored in the
     * view model, which outlives this view. Entries may hold null when a nested list has no layout
     * manager.
     */
    override fun onPause() {
        super.onPause()
        Logger.tag("AlbumArtist:")
        Logger.debug("onPause")

        adapter?.scrollStates?.put(
            1.toString(),
            adapter?.albumsRecyclerView?.layoutManager?.onSaveInstanceState()
        )
        adapter?.scrollStates?.put(
            5.toString(),
            adapter?.tracksRecyclerView?.layoutManager?.onSaveInstanceState()
        )

        val bundle = Bundle().apply {
            adapter?.scrollStates?.let { states ->
                for ((key, value) in states) {
                    putParcelable(key, value)
                }
            }
        }
        viewModel.stateBundle?.putBundle("scroll_state_bundle", bundle)
    }

    override fun onResume() {
        super.onResume()
        Logger.tag("AlbumArtist:")
        Logger.debug("onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        Logger.tag("AlbumArtist:")
        Logger.debug("onStop")
    }

    /**
     * Collection runs in viewLifecycleOwner's scope, so it stops when the view is destroyed. Every
     * emission triggers a full notifyDataSetChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.tag("ArtistInfo:")
        Logger.debug("onViewCreated")

        recyclerView?.setAdapter(adapter)
        viewLifecycleOwner.lifecycleScope.launch(exceptionHandler) {
            viewModel.combineState().collect {
                adapter?.notifyDataSetChanged()
            }
        }

        // Online album loading is set up only for real artist names. "va", "various", "various
        // artists" and "<unknown>", in any case, clear isLoading instead. A null name becomes "",
        // which passes all four checks.
        if (MainActivity.isOnline) {
            if (
                !artistName.orEmpty()
                    .equals("va", ignoreCase = true) && !artistName.orEmpty()
                    .equals("various", ignoreCase = true) && !artistName.orEmpty()
                    .equals("various artists", ignoreCase = true)
                && !artistName.orEmpty()
                    .equals("<unknown>", ignoreCase = true)
            ) {
                adapter?.albumsAdapter?.stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

                adapter?.albumsAdapter?.addLoadStateListener { }
            } else {
                viewModel.isLoading.value = false
            }
        } else {
            viewModel.isLoading.value = false
        }

        // Observed with the view lifecycle, so the observer is removed together with the view.
        lazyState.value.data.observe(viewLifecycleOwner) { }
    }

    /**
     * Copies each SearchResults field into a FileViewModel with the same values. The this.
     * qualifiers make clear that the receiver's artist and driveId are used, not the fragment's
     * fields of the same names.
     */
    fun SearchResults.toFileViewModel(): FileViewModel {
        return FileViewModel(
            fId = fId,
            title = title,
            thumbnailimage_link = thumbnailimage_link,
            artist = this.artist,
            album = album,
            mArtistID = mArtistID,
            mAlbumID = mAlbumID,
            duration = duration,
            file_link = file_link,
            file_kind = file_kind,
            file_name = file_name,
            drive_name = drive_name,
            driveId = this.driveId,
            cloudId = cloudId,
            mDurationMs = mDurationMs,
            mIsUpdated = mIsUpdated,
            deezer_id = deezer_id,
            album_deezer_id = album_deezer_id,
            start_position = start_position,
            end_position = end_position,
            main_link = main_link,
            file_mimeType = file_mimeType
        )
    }

}
