package unnamed

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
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

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements BackPressHandler so that a back press closes an open selection bar before anything
 * else happens.
 */
class ArtistInfoFragment : Fragment(), BackPressHandler {
    /**
     * Only assigned when a "deezer_id" argument exists, so null means no id was passed, not id 0.
     */
    var deezerId: Int? = null
    lateinit var mainView: CoordinatorLayout
    var binding: ArtistBinding? = null
    var items: ArrayList<Cloud>? = null
    var artistId = 0
    var artist: Artist? = null
    var listener: ActivityListener? = null
    var driveId: Int? = null
    var driveName: String? = null
    var imageLink: String? = null
    @JvmField
    var artistName: String? = null
    var titleView: TextView? = null
    /**
     * True while the selection bar is shown; onBackPressed consumes the back press only in that
     * state.
     */
    var selectionShown = false
    lateinit var selectionView: LinearLayout
    var selectionTracker: SelectionTracker<Long>? = null
    var database: AppDatabase? = null
    var index: Int? = null
    @JvmField
    var appBar: AppBarLayout? = null
    var transitionName: String? = null
    @JvmField
    var collapsingToolbar: CollapsingToolbarLayout? = null
    @JvmField
    var tracksView: RecyclerView? = null
    var adapter: AlbumDetailAdapter? = null
    lateinit var viewModel: ArtistInfoViewModel

    val lazyValue = lazy(ArtistInfoLazyInit(this, 2))
    /**
     * Created once per fragment and added to the track list each time onCreateView builds a view.
     */
    val itemDecoration = lazy(ArtistInfoLazyInit(this, 3))

    init {
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
    }

    var isAlbumArtist = true
    @JvmField
    val textColor = MutableLiveData<Int?>(null)
    @JvmField
    val subtextColor = MutableLiveData<Int?>(null)
    val mainViewModel = lazy(ArtistInfoLazyInit(this, 0))
    val lazyExtra = lazy(ArtistInfoLazyInit(this, 1))
    /**
     * Used by the coroutines that onViewCreated starts in the view lifecycle scope; it drops errors.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /** The player, for the track menu's play next (TrackMenuListener kind 0). */
    @JvmField
    val statsLazy = lazy { app.beer.MyApplication.playerService }

    /**
     * The hosting context must implement ActivityListener; otherwise the cast failure is rethrown
     * with a message that names the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Timber.tag("AlbumArtistInfo:")
        Timber.d("onCreate")
        // Stays null when the context or its application context is null.
        database = context?.applicationContext?.let { appContext ->
            DatabaseProvider.getDatabase(
                appContext
            )
        }
        // artistId keeps its default of 0 when the argument is absent.
        if (requireArguments().containsKey("artist_id")) {
            artistId =
                this.arguments?.getInt("artist_id")!!
        }
        transitionName = requireArguments().getString(
            "transition_name"
        )
        artistName = requireArguments().getString(
            "artist_name"
        )
        imageLink = requireArguments().getString(
            "image_link"
        )
        driveName = requireArguments().getString(
            "drive_name"
        )
        isAlbumArtist = requireArguments().getBoolean(
            "is_album_artist"
        )
        // Guarded by containsKey because getInt would return 0 for a missing key, and driveId must
        // stay null in that case.
        if (requireArguments().containsKey("drive_id"))
            driveId = requireArguments().getInt(
                "drive_id"
            )
        if (requireArguments().containsKey("deezer_id"))
            deezerId = requireArguments().getInt(
                "deezer_id"
            )
        if (requireArguments().containsKey("artist"))
            artist = requireArguments().getParcelable(
                "artist"
            )
        if (requireArguments().containsKey("album_artist")) {
            val albumArtist = requireArguments().getParcelable<AlbumArtist>(
                "album_artist"
            )
        }
        // The factory receives the Deezer id as a Long, or null when none was passed.
        val factory = InfoFragmentFactory(RepositoryProvider.get(requireContext()), deezerId?.toLong())
        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        // The key follows the default-key format of androidx ViewModelProvider, so the instance is
        // stored under the same key ViewModelProvider would use by default; a class without a name
        // cannot build the key and is rejected.
        val modelClass = ArtistInfoViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get(
            modelClass = modelClass,
            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
        ) as ArtistInfoViewModel

        adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching, since the fragment returns the root itself.
        val v = inflater.inflate(R.layout.artist_info1, container, false)
        // Every required child is looked up in turn; the last id tried is reported when one is missing
        var missingId = R.id.anim_toolbar
        if (ViewBindings.findChildViewById<Toolbar>(v, R.id.anim_toolbar) != null) {
            missingId = R.id.appbar
            if (ViewBindings.findChildViewById<AppBarLayout>(v, R.id.appbar) != null) {
                missingId = R.id.artist_name
                val nameView = ViewBindings.findChildViewById<TextView>(v, R.id.artist_name)
                if (nameView != null) {
                    missingId = R.id.collapsing_toolbar
                    val toolbarLayout = ViewBindings.findChildViewById<CollapsingToolbarLayout>(v, R.id.collapsing_toolbar)
                    if (toolbarLayout != null) {
                        // The layout root must be a CoordinatorLayout; mainView and the binding
                        // keep it.
                        val root = v as CoordinatorLayout
                        missingId = R.id.disk_name_artist
                        val diskNameView = ViewBindings.findChildViewById<MaterialTextView>(v, R.id.disk_name_artist)
                        if (diskNameView != null) {
                            missingId = R.id.header
                            if (ViewBindings.findChildViewById<ShapeableImageView>(v, R.id.header) != null) {
                                missingId = R.id.select_view_withedit
                                val selectView = ViewBindings.findChildViewById<View>(v, R.id.select_view_withedit)
                                if (selectView != null) {
                                    // The selection bar gets its own binding, and that binding's
                                    // fields later supply the title view, the bar layout and the
                                    // three action buttons.
                                    val selectBinding = ArtistBinding.bind(selectView)
                                    missingId = R.id.tracks_scrollableview
                                    val tracks = ViewBindings.findChildViewById<RecyclerView>(v, R.id.tracks_scrollableview)
                                    if (tracks != null) {
                                        // Field order is used throughout the code below: first is
                                        // the name text, second the collapsing toolbar, third the
                                        // drive-name text, fourth the selection binding and fifth
                                        // the track list.
                                        binding = ArtistBinding(
                                            root,
                                            nameView,
                                            toolbarLayout,
                                            diskNameView,
                                            selectBinding,
                                            tracks
                                        )
                                        mainView = root
                                        val header = root.findViewById<ImageView>(R.id.header)!!
                                        appBar = mainView.findViewById(R.id.appbar)
                                        // The header gets the transition name from the arguments
                                        // so that a shared-element transition can match it.
                                        transitionName?.let {
                                            header.transitionName = it
                                        }

                                        requireContext().theme.resolveAttribute(R.attr.textColor, TypedValue(), true)
                                        val textValue = TypedValue()
                                        // The holders start from the theme's text and subtext
                                        // colours; the artist branch below may replace them.
                                        requireContext().theme.resolveAttribute(R.attr.textColor, textValue, true)
                                        textColor.value = (textValue.data)
                                        val subtextValue = TypedValue()
                                        requireContext().theme.resolveAttribute(R.attr.subtextColor, subtextValue, true)
                                        subtextColor.value = (subtextValue.data)

                                        tracksView = binding!!.fifth as RecyclerView
                                        titleView = (binding!!.fourth as ArtistBinding).fourth as TextView
                                        selectionView = (binding!!.fourth as ArtistBinding).fifth as LinearLayout
                                        (mainView.findViewById<View>(R.id.check_all) as CheckBox)
                                            .setOnCheckedChangeListener(CheckAllListener(0, this))
                                        ((binding!!.fourth as ArtistBinding).second as ImageButton)
                                            .setOnClickListener(SelectionActionListener(this, 0))
                                        ((binding!!.fourth as ArtistBinding).third as ImageButton)
                                            .setOnClickListener(SelectionActionListener(this, 1))
                                        ((binding!!.fourth as ArtistBinding).first as ImageButton)
                                            .setOnClickListener(SelectionActionListener(this, 2))
                                        (binding!!.first as TextView).text = ""
                                        // When no drive name was passed, the label shows the
                                        // string resource alldrives.
                                        if (driveName == null) driveName = getString(R.string.alldrives)
                                        (binding!!.third as MaterialTextView).text = driveName
                                        viewModel.artistIdInput.value = artistId
                                        viewModel.driveId = driveId
                                        viewModel.isAlbumArtist = isAlbumArtist
                                        if (deezerId != null) {
                                            viewModel.deezerIdState.value = deezerId
                                        }
                                        viewModel.artistNameInput.value = artistName

                                        collapsingToolbar = binding!!.second as CollapsingToolbarLayout
                                        // An image link is used only when no Artist parcel was
                                        // passed; with an Artist, its thumbnail link is used
                                        // instead, and ArtistHeaderImageListener is built with 1 rather
                                        // than 0. Both branches skip loading when there is no activity
                                        // and show ic_note10 as the placeholder.
                                        if (artist == null && imageLink != null) {
                                            val activity = this.activity
                                            if (activity != null) {
                                                (
                                                    Glide.with(activity)
                                                        .asBitmap()
                                                        .load(imageLink)
                                                        .error(R.drawable.ic_note10)
                                                        .skipMemoryCache(false)
                                                )
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .transition(BitmapTransitionOptions.withCrossFade(300))
                                                    .listener(ArtistHeaderImageListener(this, 0))
                                                    .into(header)
                                            }
                                        } else if (artist != null) {
                                            val activity = this.activity
                                            if (activity != null) {
                                                (
                                                    Glide.with(activity)
                                                        .asBitmap()
                                                        .load(artist!!.thumbnailimage_link)
                                                        .error(R.drawable.ic_note10)
                                                        .skipMemoryCache(false)
                                                )
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .transition(BitmapTransitionOptions.withCrossFade(300))
                                                    .listener(ArtistHeaderImageListener(this, 1))
                                                    .into(header)
                                            }
                                            // The artist's title and body colours overwrite the
                                            // theme values set above, and either may be null.
                                            textColor.value = (artist?.titleTextColor)
                                            subtextColor.value = (artist?.bodyTextColor)
                                            // The dark-muted palette colour, when present, tints
                                            // both the track list and the app bar so that they
                                            // match.
                                            artist?.darkMuted?.toInt()?.let {
                                                tracksView?.setBackgroundColor(it)
                                                appBar?.setBackgroundColor(it)
                                            }
                                            // An artist stored without a palette has one fallback grey for every colour:
                                            // the theme's metaColor is painted in its place, as behind an album without one.
                                            if (artist?.darkMuted != null && artist?.darkMuted == artist?.muted) {
                                                val metaValue = TypedValue()
                                                requireContext().theme.resolveAttribute(R.attr.metaColor, metaValue, true)
                                                tracksView?.setBackgroundColor(metaValue.data)
                                                appBar?.setBackgroundColor(metaValue.data)
                                            }
                                            // Fall back to the theme colours when the artist has none or a white title colour
                                            if ((textColor.value == null && subtextColor.value == null) || textColor.value == -1) {
                                                // The theme colours are resolved again here because
                                                // the artist colours have just overwritten them.
                                                val titleValue = TypedValue()
                                                requireContext().theme.resolveAttribute(R.attr.textColor, titleValue, true)
                                                textColor.value = (titleValue.data)
                                                val bodyValue = TypedValue()
                                                requireContext().theme.resolveAttribute(R.attr.subtextColor, bodyValue, true)
                                                subtextColor.value = (bodyValue.data)
                                            }
                                            // The muted colour becomes the scrim that the
                                            // collapsing toolbar shows as it collapses.
                                            artist?.muted?.toInt()?.let { collapsingToolbar?.setContentScrimColor(it) }
                                        }
                                        // A new adapter is built with every view; onViewCreated attaches it to
                                        // the track list.
                                        adapter = AlbumDetailAdapter(this)
                                        adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                                        val linearLayoutManager = LinearLayoutManager(context)
                                        tracksView?.setLayoutManager(linearLayoutManager)
                                        tracksView?.addItemDecoration(itemDecoration.value as BottomOffsetDecoration)
                                        return mainView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, a missing track list reports the
        // resource name of tracks_scrollableview.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("AlbumArtist:")
        Timber.d("onPause")
        // The saved layout-manager values go in under the keys "1" and "5", one for the adapter's
        // topRecyclerView and one for its innerRecyclerView.
        adapter?.scrollStates?.let { state ->
            state[1.toString()] = adapter?.topRecyclerView?.layoutManager?.onSaveInstanceState() ?: return@let
        }
        adapter?.scrollStates?.let { state ->
            state[5.toString()] = adapter?.innerRecyclerView?.layoutManager?.onSaveInstanceState() ?: return@let
        }
        // Every adapter state entry is copied into a new bundle stored in the view model under
        // "scroll_state_bundle", so it outlives the view.
        val bundle = Bundle()
        adapter?.scrollStates?.entries?.forEach { entry ->
            bundle.putParcelable(entry.key, entry.value)
        }
        viewModel.stateBundle?.putBundle("scroll_state_bundle", bundle)
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("AlbumArtist:")
        Timber.d("onResume")
    }

    /**
     * Left empty, so nothing is written to the saved-instance bundle.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("AlbumArtist:")
        Timber.d("onStop")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        Timber.tag("ArtistInfo:")
        Timber.d("onViewCreated")
        postponeEnterTransition()
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }
        tracksView?.adapter = adapter
        // The tracker is built only when the track list exists, and its key provider, details
        // lookup and predicate all come from the adapter, so the adapter must already be set.
        selectionTracker = tracksView?.let { tracks ->
            SelectionTracker.Builder(
                "myArtistSelection",
                tracks,
                ArtistKeyProvider(adapter!!),
                ArtistDetailsLookup(tracksView!!, 0),
                StorageStrategy.createLongStorage()
            )
                .withSelectionPredicate(ArtistSelectionPredicate(adapter!!, 0))
                .build()
        }
        selectionTracker?.addObserver(SelectionBarObserver(0, this))
        // Both loads are started each time the view is created, one for the artist's tracks and
        // one for the album-artist tracks.
        viewModel.refreshAlbums()
        viewModel.loadMoreAlbums()
        // Runs ArtistStateCollector in the view lifecycle scope, with exceptionHandler for errors.
        viewLifecycleOwner.lifecycleScope.launch(exceptionHandler) { viewModel.combineState().collect(ArtistStateCollector(this@ArtistInfoFragment)) }
        if (MainActivity.showOnline) {
            // Deezer top tracks and albums are not requested for compilations or unknown artists
            if (!artistName.equals("va", true) &&
                !artistName.equals("various", true) &&
                !artistName.equals("various artists", true) &&
                !artistName.equals("<unknown>", true)
            ) {
                // The top tracks request needs a Deezer id; its response goes to case 3 of
                // ArtistTopTracksCallback on the same model, and the artist's albums page in.
                // A page opened without one (a library artist) first looks it up by name.
                viewLifecycleOwner.lifecycleScope.launch(exceptionHandler) {
                    if (viewModel.deezerIdState.value == null) withContext(Dispatchers.IO) { viewModel.fetchDeezerId(artistName.orEmpty()) }
                    if (viewModel.deezerIdState.value != null) {
                        val model = viewModel
                        val call = model.api.getArtistTopTracks(viewModel.deezerIdState.value!!, 6)
                        call?.enqueue(ArtistTopTracksCallback(3, model))
                        viewLifecycleOwner.lifecycleScope.launch(exceptionHandler) { model.getPagedAlbums().collect { adapter?.innerAdapter?.submitData(it) } }
                    }
                }
                adapter?.innerAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                adapter?.innerAdapter?.addLoadStateListener(ArtistInfoActions(this, 1))
            } else {
                // No remote content will load, so the loading flag is set to false here, and the
                // same happens in the branch below when the Deezer API is off.
                viewModel.isLoading.value = false
            }
        } else
            viewModel.isLoading.value = false
        viewModel.errorMessage.observe(viewLifecycleOwner, ArtistInfoActions(this, 2))
        // The collapsing toolbar shows the artist name passed in the arguments.
        collapsingToolbar?.title = artistName
    }

    /**
     * Returns true when the back press closed the selection bar: it clears the flag and fades the
     * bar out. Otherwise it pops the back stack and returns false.
     */
    override fun onBackPressed(): Boolean {
        return if (selectionShown) {
            selectionShown = false
            selectionTracker?.clearSelection()
            selectionView.height
            selectionView.animate()?.translationY(0f)?.alpha(0f)?.setListener(
                HideSelectionListener(1, this)
            )
            true
        } else {
            fragmentManager?.popBackStack()
            false
        }
    }

    /**
     * Maps a search result field by field to a FileViewModel; the only renamed field is deezer_id,
     * which becomes deezerId. As a member extension it can only be called inside this fragment.
     */
    fun SearchResults.toFileViewModel(): FileViewModel {
        return FileViewModel(
            fId = this.fId,
            file_link = this.file_link,
            file_kind = this.file_kind,
            mTitle = this.title,
            file_name = this.file_name,
            file_mimeType = this.file_mimeType,
            mAlbum = this.album,
            mAlbumID = this.mAlbumID,
            mArtist = this.artist,
            mArtistID = this.mArtistID,
            mCloudId = this.cloudId,
            driveId = this.driveId,
            drive_name = this.drive_name,
            mDurationString = this.duration,
            mDurationMs = this.mDurationMs,
            mIsUpdated = this.mIsUpdated,
            track_deezer_id = this.deezer_id,
            album_deezer_id = this.album_deezer_id,
            start_position = this.start_position,
            end_position = this.end_position,
            main_link = this.main_link,
            thumbnailimage_link = this.thumbnailimage_link,
        )
    }
}
