/*
 * Shows one artist's page in a RecyclerView backed by ArtistPageAdapter and ArtistInfoViewModel.
 * onCreate reads the arguments into fields and gets the view model. onCreateView resolves colors,
 * pushes artist id, name, drive and album-artist flag into the view model and builds the adapter.
 * onViewCreated attaches the adapter, builds the selection tracker, starts album loading and
 * launches two coroutines. The order matters because viewModel is set only in onCreate and adapter
 * only in onCreateView, and the later steps read both.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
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
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as a BackPressHandler: onBackPressed consumes the back press only to end an active
 * selection.
 */
class AlbumArtistFragment2: Fragment(), BackPressHandler {

    /**
     * Set in onAttach to the host context, which must implement ActivityListener.
     */
    var listener: ActivityListener? = null
    var driveId: Int? = null
    var artistId: Int = 0
    var artistName: String? = null
    var deezerId: Int? = null
    var artist: Artist? = null
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainView: View
    var database: AppDatabase? = null
    /**
     * Set in onCreate; getViewModel before that throws.
     */
    private lateinit var viewModel: ArtistInfoViewModel

    fun getViewModel() = viewModel

    var progressBar: ProgressBar? = null

    var recyclerView: RecyclerView? = null


    /**
     * Holds the latest current track id observed from MenuActivityViewModel, and is exposed as
     * playingTrackId.
     */
    var fallbackId: Int? = null
    var pendingItems: ArrayList<Cloud>? = null
    /**
     * While true, onBackPressed consumes the back press; onDestroyView resets it.
     */
    var selectionActive = false
    var selectionTracker: SelectionTracker<Long>? = null


    var isAlbumArtist = false
    var adapter: ArtistPageAdapter? = null


    /**
     * onCreate overwrites this from the arguments. A missing key reads as false.
     */
    init {
        // Registering in the initializer meets the activity result API's rule that registration
        // happen before the fragment is created.
        val contract = ActivityResultContracts.StartIntentSenderForResult()
        registerForActivityResult(contract) { }
        isAlbumArtist = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ActivityListener. Otherwise the cast error is rethrown with
        // the context in its message.
        listener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Timber.tag("AlbumArtistInfo:")
        Timber.d("onCreate")
        database = context?.applicationContext?.let {
            DatabaseProvider.getDatabase(
                it
            )
        }

        // artistId stays 0 when the key is absent.
        if (requireArguments().containsKey("artist_id")) artistId = arguments?.getInt("artist_id")!!

        artistName = requireArguments().getString("artist_name")
        requireArguments().getString("drive_name")
        isAlbumArtist = requireArguments().getBoolean("is_album_artist")
        // The key checks keep driveId and deezerId null when absent, since getInt would otherwise
        // yield 0.
        if(requireArguments().containsKey("drive_id")) driveId = requireArguments().getInt("drive_id")
        if(requireArguments().containsKey("deezer_id")) deezerId = requireArguments().getInt("deezer_id")
        if(requireArguments().containsKey("artist")) artist = requireArguments().getParcelable("artist")
        if(requireArguments().containsKey("album_artist")) {
            val albumArtist: AlbumArtist? = requireArguments().getParcelable("album_artist")
        }
        val arl = requireContext().let {
            RepositoryProvider.get(it)
        }
        // The factory gets the Deezer id widened to Long, or null when no id was passed.
        val factory = InfoFragmentFactory(arl, deezerId?.toLong() ?: null)
        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        val modelClass = ArtistInfoViewModel::class
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key matches the default key ViewModelProvider uses, so it returns the same instance
        // scoped to this fragment's viewModelStore, which survives configuration changes.
        viewModel = provider.get(
            modelClass = modelClass,
            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        ) as ArtistInfoViewModel
        adapter?.notifyItemChanged(2)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(R.layout.rv1, container, false)
        // With resolveRefs true, data holds the resolved color int of the theme attribute.
        val textColor = TypedValue().run {
            requireContext().theme.resolveAttribute(R.attr.textColor, this, true)
            data
        }
        progressBar = mainView.findViewById(R.id.progressbar)

        primaryColor.value = textColor

        secondaryColor.value = TypedValue().run {
            requireContext().theme.resolveAttribute(R.attr.subtextColor, this, true)
            data
        }
        recyclerView = mainView.findViewById(R.id.rv_view)
        // The inputs are pushed on every view creation, so a recreated view re-feeds the retained
        // view model.
        getViewModel().artistIdInput.value = artistId
        getViewModel().driveId = driveId
        getViewModel().isAlbumArtist = isAlbumArtist
        getViewModel().artistNameInput.value = artistName
        // These overwrite the theme colors, and set null when artist is null; the block below then
        // restores theme colors.
        primaryColor.value = artist?.titleTextColor
        secondaryColor.value = artist?.bodyTextColor

        // Darken the background when it matches the accent color
        val backgroundColor = if (artist?.darkMuted == artist?.muted) artist?.darkMuted?.run {
            val hsv = FloatArray(3)
            Color.colorToHSV(this, hsv)
            hsv[2] *= 0.8f
            Color.HSVToColor(hsv)
        } else artist?.darkMuted
        if (backgroundColor != null) recyclerView?.setBackgroundColor(backgroundColor)

        // Fall back to the theme colors when none are set
        if (primaryColor.value == null && secondaryColor.value == null || primaryColor.value == -1) {
            primaryColor.value = TypedValue().run {
                requireContext().theme.resolveAttribute(R.attr.textColor, this, true)
                data
            }
            secondaryColor.value = TypedValue().run {
                requireContext().theme.resolveAttribute(R.attr.subtextColor, this, true)
                data
            }
        }

        // A new adapter is built per view; onViewCreated relies on it being non-null.
        adapter =
            ArtistPageAdapter(this)
        val layoutManager = LinearLayoutManager(context)

        recyclerView?.run {
            this.layoutManager = layoutManager
        }

        // The same lazily created decoration instance is added to each new RecyclerView.
        recyclerView?.addItemDecoration(
            decorationLazy.value as BottomOffsetDecoration
        )
        return mainView
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("AlbumArtist:")
        Timber.d("onResume")
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("AlbumArtist:")
        Timber.d("onPause")

        // Keys "1" and "5" hold the outer and inner album list layout states; a missing layout
        // manager stores null.
        adapter?.scrollStates?.put("1", adapter?.recyclerView?.layoutManager?.onSaveInstanceState())

        adapter?.scrollStates?.put("5", adapter?.innerAlbumRecycler?.layoutManager?.onSaveInstanceState())

        val bundle = Bundle()
        adapter?.scrollStates?.forEach { (key, parcelable) ->
            bundle.putParcelable(key, parcelable)
        }
        // Nothing is saved when the view model's stateBundle is null.
        getViewModel().stateBundle?.putBundle("scroll_state_bundle", bundle)
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("AlbumArtist:")
        Timber.d("onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the selection and detaches MainActivity's button listeners so they stop calling
        // into this destroyed view; the first cast requires a MainActivity host.
        selectionActive = false
        selectionTracker?.clearSelection()
        (activity as MainActivity).showSelectView(null)
        (activity as? MainActivity)?.btnBack?.setOnClickListener(null)
        (activity as? MainActivity)?.lDeleteSelection?.setOnClickListener(null)

        selectionTracker = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.tag("ArtistInfo:")
        Timber.d("onViewCreated")
        // The adapter built in onCreateView is attached only here.
        recyclerView?.adapter = adapter

        // Item keys are Longs supplied by ArtistPageKeyProvider; both !! need onCreateView to have
        // run.
        selectionTracker = recyclerView?.let { itb ->
            val builder = SelectionTracker.Builder(
                "myArtistSelection",
                itb,
                ArtistPageKeyProvider(adapter!!),
                ArtistPageItemLookup(recyclerView!!, 1),
                StorageStrategy.createLongStorage()
            )
            builder.withSelectionPredicate(AdapterSelectionPredicate(adapter!!, 1))
            builder.build()
        }
        // Selection changes are reported to SelectionBarObserver.
        selectionTracker?.addObserver(SelectionBarObserver(1, this))
        // Refresh runs before the first extra page is requested.
        getViewModel().refreshAlbums()
        getViewModel().loadMoreAlbums()

        // Both coroutines run in the view lifecycle scope, so they are cancelled with the view,
        // and the handler in scope logs their uncaught exceptions.
        viewLifecycleOwner.lifecycleScope.launch(scope, block = ArtistPageDrivesLoader(1, this))

        viewLifecycleOwner.lifecycleScope.launch(scope, block = AlbumArtistCoroutine(
            this
        ))
        (colorViewModelLazy.value as MenuActivityViewModel).currentTrackId.observe(
            viewLifecycleOwner) { fallbackId = it; adapter?.notifyDataSetChanged() }

    }

    /**
     * Returns true after ending the selection, and false to let the back press through.
     */
    override fun onBackPressed(): Boolean {
        if (selectionActive) {
            if (selectionActive) {
                selectionActive = false
                (activity as MainActivity).showSelectView(null)
                selectionTracker?.clearSelection()
            }
            return true
        }
        return false
    }
    /**
     * Each lazy creates its value through AlbumArtistProviders with its kind number on first
     * access, guarded by lazy's default synchronization.
     */
    val optionsLazy = lazy(AlbumArtistProviders(this, 0))
    val decorationLazy = lazy(AlbumArtistProviders(this, 1))
    /**
     * Set in onCreateView and read through colorPrimary and colorSecondary.
     */
    val primaryColor = MutableLiveData<Int?>(null)
    val secondaryColor = MutableLiveData<Int?>(null)
    val colorViewModelLazy = lazy(AlbumArtistProviders(this, 2))
    val playerLazy = lazy(AlbumArtistProviders(this, 3))

    /**
     * Copies the fields by name; play_url falls back to the cover id as text when it is null.
     */
    fun toFileViewModel(cueSettings: SearchResults): FileViewModel {
        return FileViewModel(
            fId = cueSettings.fId,
            file_link = cueSettings.file_link,
            file_kind = cueSettings.file_kind,
            mTitle = cueSettings.title,
            file_name = cueSettings.file_name,
            file_mimeType = cueSettings.file_mimeType,
            mAlbum = cueSettings.album,
            mAlbumID = cueSettings.mAlbumID,
            mArtist = cueSettings.artist,
            mArtistID = cueSettings.mArtistID,
            mCloudId = cueSettings.cloudId,
            driveId = cueSettings.driveId,
            drive_name = cueSettings.drive_name,
            mDurationString = cueSettings.duration,
            mDurationMs = cueSettings.mDurationMs,
            mIsUpdated = cueSettings.mIsUpdated,
            track_deezer_id = cueSettings.deezer_id,
            album_deezer_id = cueSettings.album_deezer_id,
            start_position = cueSettings.start_position,
            end_position = cueSettings.end_position,
            main_link = cueSettings.main_link,
            size = cueSettings.size,
            play_url = cueSettings.play_url ?: cueSettings.coverBig?.toString(),
            thumbnailimage_link = cueSettings.thumbnailimage_link,
        )
    }
    /**
     * Used as the coroutine context of both launches in onViewCreated, logging any uncaught
     * exception with Timber.
     */
    val scope = CoroutineExceptionHandler { _, e -> Timber.e(e) }
    val exceptionHandler get() = scope
    val colorPrimary get() = primaryColor
    val colorSecondary get() = secondaryColor
    val playingTrackId get() = fallbackId

}
