/*
 * Shows one album's detail screen. onCreate reads the album and drive details from the fragment
 * arguments. onCreateView then inflates the layout, fills in the album and artist text, and picks
 * colors either from palette values stored on the album or from theme attributes. It also builds a
 * top-to-bottom gradient background, sets up a vertical track list and loads the header cover with
 * Glide. onViewCreated hands the album identifiers to AlbumInfoViewModel and starts observing its
 * tracks, while onDestroyView clears those fields and the view references. A back press first
 * leaves selection mode and pops the back stack only when selection mode is off.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.beer.MainActivity
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel
import app.beer.model.Album

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.transition.MaterialFadeThrough

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class LibraryAlbumFragment : Fragment(), BackPressHandler {

    /**
     * Set from the "album" Parcelable argument in onCreate; when it is null, every album?.x read
     * in onCreateView yields null instead of throwing.
     */
    var album: Album? = null

    /**
     * Copied onto cardView in onCreateView so a shared-element transition can match that card.
     */
    private var transitionName: String? = null
    /**
     * Null until onCreateView fills it from colorTheme; the branch without a thumbnail later
     * overwrites it with the theme's metaColor.
     */
    private var tintColor : Int? = null

    /**
     * True while selection mode is on; onBackPressed and onDestroyView both set it back to false
     * before finishing mediaController.
     */
    var selectMode: Boolean = false

    private var database: AppDatabase? = null

    private var viewModel: AlbumInfoViewModel? = null
    var binding: TrackEditBinding? = null
    /**
     * Overwritten in onCreate with getBoolean, which returns false when the "fromArtist" key is
     * absent.
     */
    private var fromArtist: Boolean? = false

    /**
     * Assigned in onAttach, so any read before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ActivityListener
    var adapter: AlbumTracksAdapter? = null
    var selectionTracker: SelectionTracker<Long>? = null
    private var rootView: CoordinatorLayout? = null
    lateinit var recyclerView: RecyclerView
    private var headerImage: ShapeableImageView? = null
    private var cardView: MaterialCardView? = null
    private var backView: View? = null

    private var collapsingToolbar: CollapsingToolbarLayout? = null
    /**
     * Stays null unless the "drive_id" key exists, because getInt would otherwise return 0 and
     * look like a real id.
     */
    private var driveId: Int? = null
    private var driveName: String? = null

    private var mediaController: android.view.ActionMode? = null
    /**
     * The starting values 0 and 255 never reach the screen: every path through the color setup in
     * onCreateView replaces both fields before they are read.
     */
    private var titleColor: Int? = 0
    private var bodyColor: Int? = 255

    /**
     * Returns true only when the press was used to close selection mode, by hiding the activity's
     * selection view and finishing mediaController. Otherwise it pops the fragment manager's back
     * stack and returns false.
     */
    override fun onBackPressed(): Boolean = when {
        selectMode -> {
            if (selectMode) {
                selectMode = false
                (activity as MainActivity).hideSelectionView {}
                mediaController?.finish()
            }
            true
        }

        else -> {
            fragmentManager?.popBackStack()
            false
        }

    }

    init {
        // Registration happens in the constructor because registerForActivityResult must be called
        // before the fragment reaches the created state.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Scoped to the activity, so any other fragment in the same activity gets the same instance;
     * lazy delays requireActivity until the first read in onViewCreated, when the fragment is
     * attached.
     */
    private val eventsModel = lazy { ViewModelProvider(requireActivity())[MenuActivityViewModel::class.java] }
    /** The player service, as PlayListTracksFragment's auxiliaryLazy takes it from the shared view model. */
    val navModel = lazy { eventsModel.value.playerService }
    /**
     * Discards any exception thrown inside a coroutine launched with it, so such a failure neither
     * crashes nor reaches a parent handler.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this call the framework never invokes onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag("AlbumInfo: ")
        Timber.d("OnAttach")
        // If the host context does not implement ActivityListener, the cast failure is rethrown
        // with the context named in the message.
        listener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fades this screen in over 350 ms whenever the fragment enters.
        enterTransition = MaterialFadeThrough().apply {
            duration = 350L
        }
        Timber.tag("AlbumInfo:")
        Timber.d("onCreate")

        // Null when the fragment has no context yet; otherwise the application context is passed
        // in rather than the fragment's own.
        database = context?.applicationContext?.let { DatabaseProvider.getDatabase(it) }

        // The block runs only when arguments exist, so the requireArguments calls inside it cannot
        // throw.
        arguments?.apply {
            album =
                requireArguments().getParcelable("album")
            transitionName =
                requireArguments().getString("transition_name")
            requireArguments().getString("transition_name2")
            driveName =
                requireArguments().getString("drive_name")
            fromArtist =
                requireArguments().getBoolean("fromArtist")
            if (requireArguments().containsKey("drive_id"))
                driveId =
                    requireArguments().getInt("drive_id")

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Timber.tag("ArtistGridFrag: ")
        Timber.d("onCreateOptionsMenu")
        Timber.tag("Select mode: ")
        Timber.d(selectMode.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Timber.tag("AlbumInfo: ")
        Timber.d("onCreateView")
        // Scoped to this fragment's own ViewModelStore, unlike eventsModel, so the instance is
        // shared with no other fragment.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[AlbumInfoViewModel::class.java]

        binding = TrackEditBinding.inflate(inflater, container)

        rootView = binding!!.root
        headerImage = rootView?.findViewById(R.id.header)
        cardView = rootView?.findViewById(R.id.cardView3)
        backView = rootView?.findViewById(R.id.text_back)
        cardView?.transitionName = transitionName
        binding!!.albumNameText.text = album?.album_name
        binding!!.artistNameText.text = album?.artist_name
        collapsingToolbar = binding!!.collapsingToolbar
        collapsingToolbar?.title =
            album?.album_name + "\n" + album?.artist_name

        backView?.alpha = 0.8f
        collapsingToolbar?.setExpandedTitleColor(Color.TRANSPARENT)
        // A missing "drive_name" argument falls back to the localized all-drives label.
        driveName?: run {
            driveName = getString(R.string.alldrives)
        }
        binding!!.driveNameText.text = driveName
        driveId?.apply {
            CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            }
        }
        // Passing true for force lets this style override attributes the theme already defines,
        // such as the ripple highlight color.
        context?.theme?.applyStyle(R.style.colorControlHighlight_blue, true)
        val appBarLayout = rootView?.findViewById<AppBarLayout>(R.id.appbar)
        recyclerView = rootView?.findViewById<View>(R.id.scrollableview) as RecyclerView
        // Any colorTheme outside 1 to 8 leaves the app bar background as the layout defines it.
        when(MainActivity.defaultThemeId) {
            1 -> appBarLayout?.setBackgroundColor(resources.getColor(MainActivity.themeColors[1]?.colorRes!!, context?.theme))
            2 -> appBarLayout?.setBackgroundColor(resources.getColor(MainActivity.themeColors[2]?.colorRes!!, context?.theme))
            5 -> appBarLayout?.setBackgroundColor(resources.getColor(MainActivity.themeColors[5]?.colorRes!!, context?.theme))
            6 -> appBarLayout?.setBackgroundColor(resources.getColor(MainActivity.themeColors[6]?.colorRes!!, context?.theme))
            4 -> appBarLayout?.setBackgroundColor(resources.getColor(MainActivity.themeColors[4]?.colorRes!!, context?.theme))
            3 -> appBarLayout?.setBackgroundColor(resources.getColor(MainActivity.themeColors[3]?.colorRes!!, context?.theme))
            8 -> appBarLayout?.setBackgroundColor(resources.getColor(MainActivity.themeColors[8]?.colorRes!!, context?.theme))
            7 -> appBarLayout?.setBackgroundColor(resources.getColor(MainActivity.themeColors[7]?.colorRes!!, context?.theme))
        }

        if(tintColor == null)
            // Only colorTheme values 1 to 8 are kept as they are; anything else, for example 0 or
            // 9, falls back to 1.
            tintColor = when(MainActivity.defaultThemeId) {

                1 -> 1
                2 -> 2
                5 -> 5
                6 -> 6
                4 -> 4
                3 -> 3
                8 -> 8
                7 -> 7

                else -> 1

            }

        // The album's stored muted palette color, converted with toInt, becomes the back view's
        // background; when muted is null the background is left untouched.
        album?.muted?.let {
            Timber.tag("Album: " + album?.album_name + " ")
            Timber.d("muted  " + album?.muted.toString())
            backView?.setBackgroundColor(it.toInt())
        }

        // An album with a thumbnail link takes its colors from its stored palette; one without
        // uses theme attributes throughout.
        if(album?.thumbnailimage_link!=null) {

            album?.dominant
            // darkMuted becomes the status bar scrim, the color painted behind the status bar once
            // the toolbar collapses.
            album?.darkMuted?.apply {
                collapsingToolbar?.setStatusBarScrimColor(this.toInt())
            }

            // The album's text colors are used only when both are present; if either one is
            // missing, both come from the theme.
            if(album?.titleTextColor != null && album?.bodyTextColor != null) {
                titleColor = album?.titleTextColor
                bodyColor = album?.bodyTextColor
            } else {
                val typedValue3 = TypedValue()
                context?.theme?.resolveAttribute(R.attr.textColor, typedValue3, true)
                titleColor = typedValue3.data

                val typedValue4 = TypedValue()
                context?.theme?.resolveAttribute(R.attr.subtextColor, typedValue4, true)
                bodyColor = typedValue4.data
            }
            // These locals shadow the fields, so the two text views always get the theme colors
            // here, while the collapsed toolbar title reads this.titleColor, which may be the
            // album's color.
            val typedValue3 = TypedValue()
            context?.theme?.resolveAttribute(R.attr.textColor, typedValue3, true)
            val titleColor = typedValue3.data

            val typedValue4 = TypedValue()
            context?.theme?.resolveAttribute(R.attr.subtextColor, typedValue4, true)
            val bodyColor = typedValue4.data

            binding!!.albumNameText.setTextColor(titleColor)
            binding!!.artistNameText.setTextColor(bodyColor)
            collapsingToolbar?.setCollapsedTitleTextColor(this.titleColor!!)

            // The gradient is built only when lightMuted, vibrant and darkMuted are all set.
            album?.lightMuted?.apply {

                if(album?.vibrant != null && album?.darkMuted != null) {
                    val gradientDrawable = GradientDrawable().apply {
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        setGradientCenter(0.1f, 0.7f)
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        // The colors run from top to bottom, and listing darkMuted twice keeps the
                        // lower part of the content a solid darkMuted.
                        colors = intArrayOf(
                            album!!.lightMuted!!,
                            album!!.darkMuted!!,
                            album!!.darkMuted!!
                        )
                    }

                    val colors = intArrayOf(
                        album!!.vibrant!!,
                        album!!.vibrant!!,
                        album!!.darkMuted!!,
                        album!!.darkMuted!!
                    )
                    // The stop 0.3 appears twice, which makes a hard edge instead of a blend: with
                    // the shader spanning 1000 px, y from 0 to 300 is vibrant and y from 300
                    // onward is darkMuted. CLAMP repeats the edge colors past both ends.
                    val positions = floatArrayOf(0f, 0.3f, 0.3f, 1f)
                    val shader = LinearGradient(0f, 0f, 0f, 1000f, colors, positions, Shader.TileMode.CLAMP)
                    ShapeDrawable(RectShape()).paint.shader = shader
                    binding!!.contentLayout.background = gradientDrawable // Expanded content background
                }
            }
        }
        else {
            // In this branch the artist text takes the title color and the album text takes the
            // body color, the reverse of the thumbnail branch.
            val typedValue3 = TypedValue()
            context?.theme?.resolveAttribute(R.attr.textColor, typedValue3, true)
            titleColor = typedValue3.data

            val typedValue4 = TypedValue()
            context?.theme?.resolveAttribute(R.attr.subtextColor, typedValue4, true)
            bodyColor = typedValue4.data

            val typedValue2 = TypedValue()
            context?.theme?.resolveAttribute(R.attr.metaColor, typedValue2, true)
            val tintColor = typedValue2.data

            this.tintColor = tintColor
            backView?.setBackgroundColor(tintColor)
            titleColor?.apply {
                binding!!.artistNameText.setTextColor(this)
            }
            bodyColor?.apply {
                binding!!.albumNameText.setTextColor(this)
            }
            val typedValue = TypedValue()
            context?.theme?.resolveAttribute(R.attr.holderColor, typedValue, true)
            val tintColor2 = typedValue.data
            headerImage?.setBackgroundColor(tintColor2)
            // Sets the header background's alpha to 180 out of 255, about 70 percent opaque, so
            // the placeholder artwork shows through it.
            headerImage?.background?.alpha = 180

            titleColor?.apply {
                collapsingToolbar?.setCollapsedTitleTextColor(this)
            }

            val typedValue6 = TypedValue()
            context?.theme?.resolveAttribute(R.attr.holderColor, typedValue6, true)
            val tintColor3 = typedValue6.data

            val typedValue5 = TypedValue()
            context?.theme?.resolveAttribute(R.attr.backgroundColor, typedValue5, true)
            val tintColor5 = typedValue5.data

            // Same gradient scheme as the palette branch, with the theme's holderColor at the top
            // fading into backgroundColor.
            val gradientDrawable = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                setGradientCenter(0.1f, 0.7f)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                colors = intArrayOf(
                    tintColor3,
                    tintColor5,
                    tintColor5
                )
            }

            val colors = intArrayOf(
                tintColor3,
                tintColor3,
                tintColor5,
                tintColor5
            )
            val positions = floatArrayOf(0f, 0.3f, 0.3f, 1f)
            val shader = LinearGradient(0f, 0f, 0f, 1000f, colors, positions, Shader.TileMode.CLAMP)
            ShapeDrawable(RectShape()).paint.shader = shader
            binding!!.contentLayout.background = gradientDrawable // Expanded content background
        }

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        recyclerView.layoutManager = linearLayoutManager
        // Tells the RecyclerView that changes to the adapter's contents never alter its own size,
        // so it skips a full relayout on those updates.
        recyclerView.setHasFixedSize(true)
        recyclerView.visibility = View.VISIBLE
        val pixels =
        resources.getDimension(R.dimen.bottom_offset_dp)
        val itemDecoration = BottomOffsetDecoration(pixels.toInt())
        recyclerView.addItemDecoration(itemDecoration)

        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        adapter = AlbumTracksAdapter(this)
        recyclerView.adapter = adapter
        // A long press selects a track; SelectionBarObserver kind 2 then shows the selection bar.
        selectionTracker = SelectionTracker.Builder("myAlbumSelection", recyclerView, SelectionKeyProvider(adapter!!, 0),
            TrackDetailsLookup(recyclerView, 2), StorageStrategy.createLongStorage()).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()
        selectionTracker?.addObserver(SelectionBarObserver(2, this))

        recyclerView.post {

        }

        // An album with no thumbnail that is not GOOGLE_MUSIC gets the bundled placeholder with 50
        // px padding and returns early, so Glide never runs for it.
        if (album?.thumbnailimage_link == null) {

            if(album?.cloud_id != CloudIds.CLOUD_DEVICE) {
                headerImage?.setImageResource(R.drawable.alb2)
                headerImage?.setPadding(50,50,50,50)
                return rootView
            }
        }

        if (album?.cloud_id == CloudIds.CLOUD_DEVICE) {
            if (album?.thumbnailimage_link == null) {
                // Cover of a device album, read from the MediaStore
                val filePath = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), album?.coverBig.toString())

                headerImage?.let {
                    Glide.with(context?.applicationContext!!).load(filePath)
                        .placeholder(R.drawable.alb2).error(R.drawable.alb2).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().into(it)
                }
                return rootView
            }
        }

        // Every remaining case has a thumbnail link, which is loaded without animation, kept in
        // the memory cache and stored on disk.
        headerImage?.let {
            Glide.with(context?.applicationContext!!).load(album?.thumbnailimage_link).apply(RequestOptions().dontAnimate())
                .placeholder(R.drawable.alb2).error(R.drawable.alb2).skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions()).into(it)
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("AlbumInfo: ")
        Timber.d("onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends selection mode and detaches the activity's button listeners so that nothing on the
        // activity keeps calling into this fragment once its view is gone.
        selectMode = false
        mediaController?.finish()
        (activity as MainActivity).hideSelectionView(null)
        (activity as? MainActivity)?.backButton?.setOnClickListener(null)
        (activity as? MainActivity)?.deleteSelectionLayout?.setOnClickListener(null)
            binding = null
            adapter = null

        // Clears the album fields on the view model; onViewCreated sets them again for the next
        // view.
        viewModel?.apply {
            albumId = null
            albumArtistName = null
            albumName = null
            driveId.value = null
        }
        collapsingToolbar = null
        mediaController = null
    }

    override fun onDetach() {
        super.onDetach()
        Timber.tag("AlbumInfo: ")
        Timber.d("onDetach")
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("AlbumInfo: ")
        Timber.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("AlbumInfo: ")
        Timber.d("onResume")

    }

    /**
     * Leaves outState empty; onCreate reads the album again from the arguments, which the fragment
     * keeps across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStart() {
        super.onStart()
        Timber.tag("AlbumInfo: ")
        Timber.d("onStart")

    }

    override fun onStop() {
        super.onStop()

        Timber.tag("AlbumInfo: ")
        Timber.d("onStop")
        // Removes only the observers registered with the fragment itself as owner; the ones added
        // in onViewCreated use viewLifecycleOwner and end when the view is destroyed.
        viewModel?.tracks?.removeObservers(this@LibraryAlbumFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.tag("AlbumInfo: ")
        Timber.d("onViewCreated")

        // Holds the enter transition until the first pre-draw so the card with the transition name
        // is laid out first. The listener removes itself so it runs only once, and returning true
        // lets that frame draw.
        postponeEnterTransition()
        view.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    startPostponedEnterTransition()
                    return true
                }
            }
        )
        // viewModel was created in onCreateView, which runs before this method, so these
        // assignments take effect before tracks is observed.
        viewModel?.albumId = album?.fId
        viewModel?.fromArtist = fromArtist
        viewModel?.albumArtistName = album?.album_artist_name
        viewModel?.albumName = album?.album_name
        viewModel?.driveId?.value = driveId

        // Tracks come sorted by track number; the artist view then opens the album artist.
        viewModel?.tracks?.observe(viewLifecycleOwner) { value ->
                val r = this
                val files = value as ArrayList<FileViewModel>?
                files?.sortWith(compareBy { it.track_number })
                r.adapter?.submitList(files)
                // The artist view gets a click handler only when there are files. Its id comes
                // from the first file whose mAlbumArtist equals the album's album_artist_name, and
                // the id stays null if no file matches.
                if (files!!.isNotEmpty()) {
                    val f = files.filter { it.mAlbumArtist == r.album?.album_artist_name }.getOrNull(0)
                    val id = f?.mAlbumArtistID
                    r.binding!!.artistView.setOnClickListener(ClickHandler4(id, 3, r))
                }
        }

        eventsModel.value.dialogState.observe(viewLifecycleOwner) { }
    }
}
