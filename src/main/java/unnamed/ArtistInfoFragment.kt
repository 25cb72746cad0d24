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

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.AlbumArtist
import app.beer.model.Artist
import app.beer.model.FileViewModel
import app.beer.model.SearchResults

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements BackPressHandler so that a back press closes an open selection bar before anything
 * else happens.
 */
class ArtistInfoFragment : fS(), BackPressHandler {
    /**
     * Only assigned when a "deezer_id" argument exists, so null means no id was passed, not id 0.
     */
    var deezerId: Int? = null
    lateinit var mainView: CoordinatorLayout
    var binding: ArtistBinding? = null
    var items: ArrayList<Any>? = null
    var artistId = 0
    var artist: Artist? = null
    var listener: ActivityListener? = null
    var driveId: Int? = null
    var driveName: String? = null
    var imageLink: String? = null
    var artistName: String? = null
    var titleView: TextView? = null
    /**
     * True while the selection bar is shown; onBackPressed consumes the back press only in that
     * state.
     */
    var selectionShown = false
    lateinit var selectionView: LinearLayout
    var selectionTracker: kB? = null
    var database: AppDatabase? = null
    var index: Int? = null
    var appBar: AppBarLayout? = null
    var transitionName: String? = null
    var collapsingToolbar: CollapsingToolbarLayout? = null
    var tracksView: RecyclerView? = null
    var adapter: ArtistAdapter? = null
    lateinit var viewModel: ArtistInfoViewModel

    val lazyValue = lazy(ArtistInfoLazyInit(this, 2))
    /**
     * Created once per fragment and added to the track list each time K builds a view.
     */
    val itemDecoration = lazy(ArtistInfoLazyInit(this, 3))

    init {
        d0(ArtistInfoResultCallback(0, this), w3(2))
    }

    var isAlbumArtist = true
    val textColor = rl0(null)
    val subtextColor = rl0(null)
    val mainViewModel = lazy(ArtistInfoLazyInit(this, 0))
    val lazyExtra = lazy(ArtistInfoLazyInit(this, 1))
    /**
     * Passed to the Md0.s call in Z together with the view lifecycle scope.
     */
    val exceptionHandler = ArtistExceptionHandler(dH.u, 2)

    /**
     * The hosting context must implement ActivityListener; otherwise the cast failure is rethrown
     * with a message that names the context.
     */
    override fun G(context: Context) {
        super.G(context)
        listener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun I(bundle: Bundle?) {
        super.I(bundle)
        Timber.tag("AlbumArtistInfo:")
        Timber.d("onCreate")
        // Stays null when n() or its application context is null.
        database = n()?.applicationContext?.let { context1 ->
            MyApplication.getDeezerCache(
                context1
            )
        }
        // artistId keeps its default of 0 when the argument is absent.
        if (f0().containsKey("artist_id")) {
            artistId =
                this.v?.getInt("artist_id")!!
        }
        transitionName = f0().getString(
            "transition_name"
        )
        artistName = f0().getString(
            "artist_name"
        )
        imageLink = f0().getString(
            "image_link"
        )
        driveName = f0().getString(
            "drive_name"
        )
        isAlbumArtist = f0().getBoolean(
            "is_album_artist"
        )
        // Guarded by containsKey because getInt would return 0 for a missing key, and driveId must
        // stay null in that case.
        if (f0().containsKey("drive_id"))
            driveId = f0().getInt(
                "drive_id"
            )
        if (f0().containsKey("deezer_id"))
            deezerId = f0().getInt(
                "deezer_id"
            )
        if (f0().containsKey("artist"))
            artist = f0().getParcelable(
                "artist"
            )
        if (f0().containsKey("album_artist")) {
            val albumArtist = f0().getParcelable<AlbumArtist>(
                "album_artist"
            )
        }
        // The factory receives the Deezer id as a Long, or null when none was passed.
        val factory = InfoFragmentFactory(RepositoryProvider.get(g0()), deezerId?.toLong())
        val provider = X41(f(), factory, e())
        // The key follows the default-key format of androidx ViewModelProvider, so the instance is
        // stored under the same key ViewModelProvider would use by default; a class without a name
        // cannot build the key and is rejected.
        val modelClass = y51.w(ArtistInfoViewModel::class.java)
        val className = modelClass.a()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.a(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
        ) as ArtistInfoViewModel

        adapter?.r(2)
    }

    override fun K(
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
                                        val header = root.findViewById<ImageView>(R.id.header)
                                        appBar = mainView.findViewById(R.id.appbar)
                                        // The header gets the transition name from the arguments
                                        // so that a shared-element transition can match it.
                                        transitionName?.let {
                                            header.transitionName = it
                                        }

                                        g0().theme.resolveAttribute(R.attr.textColor, TypedValue(), true)
                                        val textValue = TypedValue()
                                        // The holders start from the theme's text and subtext
                                        // colours; the artist branch below may replace them.
                                        g0().theme.resolveAttribute(R.attr.textColor, textValue, true)
                                        textColor.k(textValue.data)
                                        val subtextValue = TypedValue()
                                        g0().theme.resolveAttribute(R.attr.subtextColor, subtextValue, true)
                                        subtextColor.k(subtextValue.data)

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
                                        if (driveName == null) driveName = u(R.string.alldrives)
                                        (binding!!.third as MaterialTextView).text = driveName
                                        viewModel.artistId = artistId
                                        viewModel.liveDriveId.k(driveId)
                                        viewModel.isAlbumArtist = isAlbumArtist
                                        if (deezerId != null) {
                                            viewModel.liveDeezerId.l(deezerId)
                                        }
                                        viewModel.liveArtistName.k(artistName)

                                        collapsingToolbar = binding!!.second as CollapsingToolbarLayout
                                        // An image link is used only when no Artist parcel was
                                        // passed; with an Artist, its thumbnail link is used
                                        // instead, and HeaderImageListener is built with 1 rather
                                        // than 0. Both branches skip loading when l() returns null
                                        // and show ic_note10 as the placeholder.
                                        if (artist == null && imageLink != null) {
                                            val activity = l()
                                            if (activity != null) {
                                                ImageRequests.configure(
                                                    Glide.with(activity)
                                                        .asBitmap()
                                                        .load(imageLink)
                                                        .error(R.drawable.ic_note10),
                                                    false
                                                )
                                                    .e(DiskCacheStrategy.NONE)
                                                    .I(sj.b(300))
                                                    .E(HeaderImageListener(this, 0))
                                                    .D(header)
                                            }
                                        } else if (artist != null) {
                                            val activity = l()
                                            if (activity != null) {
                                                ImageRequests.configure(
                                                    Glide.with(activity)
                                                        .asBitmap()
                                                        .load(artist!!.getThumbnailimage_link())
                                                        .error(R.drawable.ic_note10),
                                                    false
                                                )
                                                    .e(DiskCacheStrategy.NONE)
                                                    .I(sj.b(300))
                                                    .E(HeaderImageListener(this, 1))
                                                    .D(header)
                                            }
                                            // The artist's title and body colours overwrite the
                                            // theme values set above, and either may be null.
                                            textColor.k(artist?.getTitleTextColor())
                                            subtextColor.k(artist?.getBodyTextColor())
                                            // The dark-muted palette colour, when present, tints
                                            // both the track list and the app bar so that they
                                            // match.
                                            artist?.getDarkMuted()?.toInt()?.let {
                                                tracksView?.setBackgroundColor(it)
                                                appBar?.setBackgroundColor(it)
                                            }
                                            // Fall back to the theme colours when the artist has none or a white title colour
                                            if ((textColor.d() == null && subtextColor.d() == null) || textColor.d() == -1) {
                                                // The theme colours are resolved again here because
                                                // the artist colours have just overwritten them.
                                                val titleValue = TypedValue()
                                                g0().theme.resolveAttribute(R.attr.textColor, titleValue, true)
                                                textColor.k(titleValue.data)
                                                val bodyValue = TypedValue()
                                                g0().theme.resolveAttribute(R.attr.subtextColor, bodyValue, true)
                                                subtextColor.k(bodyValue.data)
                                            }
                                            // The muted colour becomes the scrim that the
                                            // collapsing toolbar shows as it collapses.
                                            artist?.getMuted()?.toInt()?.let { collapsingToolbar?.setContentScrimColor(it) }
                                        }
                                        // A new adapter is built with every view; Z attaches it to
                                        // the track list.
                                        adapter = ArtistAdapter(this)
                                        val linearLayoutManager = LinearLayoutManager(1)
                                        tracksView?.setLayoutManager(linearLayoutManager)
                                        tracksView?.i(itemDecoration.value as ArtistItemDecoration)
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

    override fun S() {
        W = true
        Timber.tag("AlbumArtist:")
        Timber.d("onPause")
        // The saved layout-manager values go in under the keys "1" and "5", one for the adapter's
        // recyclerView and one for its currentListView.
        adapter?.state?.let { state ->
            state[1.toString()] = adapter?.recyclerView?.getLayoutManager()?.k0()
        }
        adapter?.state?.let { state ->
            state[5.toString()] = adapter?.currentListView?.getLayoutManager()?.k0()
        }
        // Every adapter state entry is copied into a new bundle stored in the view model under
        // "scroll_state_bundle", so it outlives the view.
        val bundle = Bundle()
        adapter?.state?.entries?.forEach { entry ->
            bundle.putParcelable(entry.key, entry.value)
        }
        viewModel.scrollState?.putBundle("scroll_state_bundle", bundle)
    }

    override fun V() {
        W = true
        Timber.tag("AlbumArtist:")
        Timber.d("onResume")
    }

    /**
     * Left empty, so nothing is written to the saved-instance bundle.
     */
    override fun W(bundle: Bundle?) {
    }

    override fun Y() {
        W = true
        Timber.tag("AlbumArtist:")
        Timber.d("onStop")
    }

    override fun Z(view: View, bundle: Bundle?) {
        Timber.tag("ArtistInfo:")
        Timber.d("onViewCreated")
        c0()
        Qt0.a(view, ViewReadyAction(view, this, 1))
        tracksView?.adapter = adapter
        // The tracker is built only when the track list exists, and its key provider, details
        // lookup and predicate all come from the adapter, so the adapter must already be set.
        selectionTracker = tracksView?.let { tracks ->
            nQ0(
                "myArtistSelection",
                tracks,
                ArtistKeyProvider(adapter!!),
                ArtistDetailsLookup(tracksView!!, 0),
                mV0(1)
            )
                .apply { f = ArtistSelectionPredicate(adapter!!, 0) }
                .a()
        }
        selectionTracker?.a(ArtistSelectionObserver(0, this))
        // Both loads are started each time the view is created, one for the artist's tracks and
        // one for the album-artist tracks.
        viewModel.retriveArtistMusic()
        viewModel.retriveArtistAlbumMusic()
        viewModel.onActivityLauncher?.e(x(), ActivityLauncherObserver(0, this))
        // Runs ArtistStateCollector in the view lifecycle scope, with exceptionHandler for errors.
        iW.m(x()).launch(exceptionHandler, block = ArtistStateCollector(this, null))
        (mainViewModel.value as MainViewModel).liveData.e(x(), FunctionObserver(ArtistInfoActions(this, 0), 0))
        if (MainActivity.deezerApiEnabled) {
            // Related artists are not requested for compilations or unknown artists
            if (!artistName.equals("va", true) &&
                !artistName.equals("various", true) &&
                !artistName.equals("various artists", true) &&
                !artistName.equals("<unknown>", true)
            ) {
                // The collections request needs a Deezer id; its response goes to case 3 of
                // ViewModelCallback on the same model.
                if (viewModel.liveDeezerId.value != null) {
                    val model = viewModel
                    val call = model.api.getCollections(viewModel.liveDeezerId.value!!, 6)
                    call?.enqueue(ViewModelCallback(3, model))
                }
                adapter?.remoteAdapter?.r(2)
                adapter?.remoteAdapter?.setOnGoIntentListener(ArtistInfoActions(this, 1))
            } else {
                // No remote content will load, so the loading flag is set to false here, and the
                // same happens in the branch below when the Deezer API is off.
                viewModel.isLoading.m(null, false)
            }
        } else
            viewModel.isLoading.m(null, false)
        viewModel.errorMessage.e(x(), FunctionObserver(ArtistInfoActions(this, 2), 0))
        // The collapsing toolbar shows the artist name passed in the arguments.
        collapsingToolbar?.title = artistName
    }

    /**
     * Returns true when the back press closed the selection bar: it clears the flag and fades the
     * bar out. Otherwise it calls J?.V() and returns false, so handling continues elsewhere.
     */
    override fun onBackPressed(): Boolean {
        return if (selectionShown) {
            selectionShown = false
            selectionTracker?.d()
            selectionView.height
            selectionView.animate()?.translationY(0f)?.alpha(0f)?.setListener(
                HideSelectionListener(1, this)
            )
            true
        } else {
            J?.V()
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
            title = this.title,
            file_name = this.file_name,
            file_mimeType = this.file_mimeType,
            album = this.album,
            mAlbumID = this.mAlbumID,
            artist = this.artist,
            mArtistID = this.mArtistID,
            cloudId = this.cloudId,
            driveId = this.driveId,
            drive_name = this.drive_name,
            duration = this.duration,
            mDurationMs = this.mDurationMs,
            mIsUpdated = this.mIsUpdated,
            deezerId = this.deezer_id,
            album_deezer_id = this.album_deezer_id,
            start_position = this.start_position,
            end_position = this.end_position,
            main_link = this.main_link,
            thumbnailimage_link = this.thumbnailimage_link,
        )
    }
}
