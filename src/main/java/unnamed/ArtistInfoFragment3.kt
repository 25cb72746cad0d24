/*
 * Shows an artist detail screen with a collapsing image header, a drive-name label and a two-tab
 * pager. onCreate copies the fragment arguments into fields, and onCreateView reads them to build
 * the layout, choose header colours and set up the tabs. Header colours come from the Artist's
 * palette when one was passed, and from theme attributes otherwise. The two colour holders start
 * from theme values, may be replaced by artist colours, and are then applied to the tab text. Back
 * presses go first to the pager's current child fragment and only then pop the activity's back
 * stack.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.beer.MainActivity
import app.beer.R
import app.beer.model.AlbumArtist
import app.beer.model.Artist
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

class ArtistInfoFragment3 : BaseFragment(), BackPressHandler {

    /**
     * Stays 0 when the arguments carry no "artist_id".
     */
    private var artistId: Int = 0
    private var artist: Artist? = null
    private var transitionName: String? = null

    private var imageLink: String?=null
    private var collapsingToolbar: CollapsingToolbarLayout?=null
    private var viewPager: ViewPager2?=null
    private var tabLayout: TabLayout?=null
    /**
     * Null means the arguments carried no "deezer_id", which is different from an id of 0.
     */
    private var deezerId: Int? = null
    lateinit var main_view: CoordinatorLayout
    private var binding: ArtistInfoBinding? = null
    /**
     * The default true never survives onCreate, because Bundle.getBoolean there returns false when
     * the key is absent.
     */
    private var isAlbumArtist : Boolean = true

    private var artistName : String? = null
    private var appBarLayout: AppBarLayout? = null
    private var backgroundColor: Int?=null

    /**
     * Both holders start empty and are only filled in onCreateView, so tab colours are unknown
     * before the view exists.
     */
    private val textColorHolder = ColorHolder2<Int?>(null)
    private val subtextColorHolder = ColorHolder2<Int?>(null)
    private val holder = Holder(DefaultValues.INSTANCE, 5)


    /**
     * Must run after tabLayout is assigned and its tabs exist, because the casts throw on null.
     * The tab strip is the TabLayout's first child, and each tab is a child of that strip. The
     * weight, full width and a height of 80 pixels go onto the tab's own params, which are then
     * set on the tab again.
     */
    private fun setTabWeight(tabIndex: Int, weight: Float) {

        val tabContainer = tabLayout?.getChildAt(0) as LinearLayout
        val tab = tabContainer.getChildAt(tabIndex) as LinearLayout

        // Set the weight and size
        val layoutParams = tab.layoutParams as LinearLayout.LayoutParams

        layoutParams.weight = weight
        layoutParams.width= LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height=80

        tab.layoutParams=layoutParams

        // Update the TabLayout
        val tabLayoutParams = tabLayout?.layoutParams
        tabLayoutParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
        tabLayoutParams?.height=80
        tabLayout?.layoutParams = tabLayoutParams
    }
    /**
     * A null driveName is replaced with the "all drives" string in onCreateView.
     */
    private var driveId: Int? = null
    private var driveName: String?= null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast only checks that the host context implements ActivityListener, and a mismatch
        // is rethrown with the context in the message.
        try {
            val listener = context as ActivityListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogHolder.log("AlbumArtistInfo:").i("onCreate")
        // Passes the application context rather than the fragment's, so the holder does not keep a
        // reference to the activity.
        context?.applicationContext?.let { HttpClientHolder.initialize(it) }
        val args = requireArguments()
        // The key is checked first so that artistId keeps 0 instead of taking a default read.
        if (args.containsKey("artist_id")) {
            artistId = arguments?.getInt("artist_id")!!
        }
        transitionName = args.getString("transition_name")

        artistName = args.getString("artist_name")
        imageLink = args.getString("image_link")
        driveName = args.getString("drive_name")

        isAlbumArtist = args.getBoolean("is_album_artist")
        // Only ids that are present are stored, so an absent id stays null rather than becoming 0.
        if (args.containsKey("drive_id")) {

            val test_id = args.getInt("drive_id")
            driveId = test_id
        }
        if (args.containsKey("deezer_id")) {

            val test_id = args.getInt("deezer_id")
            deezerId = test_id
        }
        if (args.containsKey("artist"))
        {
            artist = args.getParcelable<Artist>("artist")
        }
        if (args.containsKey("album_artist"))
        {
            val albumArtist = args.getParcelable<AlbumArtist>("album_artist")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment

        val view2=inflater.inflate(R.layout.artist_info_pager, container, false)

        // Every view of the layout must be present, the first missing one is reported
        val collapsingToolbarView = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view2, R.id.collapsing_toolbar)
        val diskNameView = ViewBindings.findChildViewById<MaterialTextView>(view2, R.id.disk_name_artist)
        val missingId = when {
            ViewBindings.findChildViewById<Toolbar>(view2, R.id.anim_toolbar) == null -> R.id.anim_toolbar
            ViewBindings.findChildViewById<AppBarLayout>(view2, R.id.appbar) == null -> R.id.appbar
            collapsingToolbarView == null -> R.id.collapsing_toolbar
            diskNameView == null -> R.id.disk_name_artist
            ViewBindings.findChildViewById<ShapeableImageView>(view2, R.id.header) == null -> R.id.header
            ViewBindings.findChildViewById<View>(view2, R.id.mask) == null -> R.id.mask
            ViewBindings.findChildViewById<TabLayout>(view2, R.id.tabsbar) == null -> R.id.tabsbar
            ViewBindings.findChildViewById<ViewPager2>(view2, R.id.viewpager) == null -> R.id.viewpager
            else -> null
        }
        if (missingId != null) {
            // getResourceName gives the fully qualified name of the missing view's ID, which is
            // what the message reports.
            throw NullPointerException("Missing required view with ID: " + view2.resources.getResourceName(missingId))
        }
        // The earlier check would have thrown if either view were missing, so the two non-null
        // assertions below hold.
        val rootLayout = view2 as CoordinatorLayout

        binding = ArtistInfoBinding(rootLayout, collapsingToolbarView!!, diskNameView!!, 20)
        main_view=rootLayout

        // getMainView reads main_view, so these lookups must come after it is assigned above.
        val headerView = getMainView().findViewById<ImageView>(R.id.header)
        appBarLayout = getMainView().findViewById(R.id.appbar)

        transitionName?.let {
            headerView.transitionName=it
        }
        val textColor = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.textColor, textColor, true)
        // Theme text and subtext colours act as defaults, and the artist branch below may override
        // them.
        textColorHolder?.let{

                val typedValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.textColor, typedValue, true)
                textColorHolder.setValue( typedValue.data)


        }
        subtextColorHolder?.let {


                val typedValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.subtextColor, typedValue, true)
                subtextColorHolder.setValue( typedValue.data)


        }
        if (driveName == null)
            driveName = getString(R.string.alldrives)
        binding!!.diskNameArtist.text = driveName
        collapsingToolbar = binding!!.collapsingToolbar
        if (artist != null) {
            val activity = activity
            if (activity != null) {
                Fc0.e(com.bumptech.glide.a.c(activity).b(activity).i().H(artist!!.thumbnailimage_link).g(R.drawable.ic_note10), false)
                        .e(FE.b).I(sj.b(300)).E(HeaderImageListener(this, 1)).D(headerView)
            }
            // The artist's colours replace the theme defaults and may be null.
            textColorHolder.setValue(artist?.titleTextColor)
            subtextColorHolder.setValue(artist?.bodyTextColor)

            // Darken the colour when dark muted and muted are the same
            backgroundColor = if (artist?.darkMuted == artist?.muted) {
                // If darkMuted and muted are both null they count as equal, the let yields null,
                // and the theme background is used below. Otherwise the HSV value is scaled down,
                // so 0.5 becomes 0.4.
                artist?.darkMuted?.let { darkMuted ->
                    Color.HSVToColor(FloatArray(3).apply {
                        Color.colorToHSV(darkMuted, this)
                        this[2] = this[2] * 0.8f
                    })
                }
            } else artist?.darkMuted

            // The darkened colour is written back into the Artist, so later readers of darkMuted
            // see it.
            if (backgroundColor!=null) artist?.darkMuted = backgroundColor
            else {
                val typedValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.backgroundColor, typedValue, true)
                backgroundColor = typedValue.data
            }

            // && binds tighter than ||, so theme colours are restored when both colours are null
            // or when the title colour is pure white.
            if (textColorHolder.getValue() == null && subtextColorHolder.getValue() == null || textColorHolder.getValue() == Color.WHITE) {

                val typedValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.textColor, typedValue, true)
                textColorHolder.setValue( typedValue.data)


                val typedValueX = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.subtextColor, typedValueX, true)
                subtextColorHolder.setValue( typedValueX.data)

            }

            // Theme colours are used when there is no muted colour or no title colour was applied
            artist?.muted?.let { muted ->

                collapsingToolbar?.setBackgroundColor(muted)

                appBarLayout?.setBackgroundColor(muted)
                if (artist?.muted == muted) {
                    textColorHolder.getValue()?.let { collapsingToolbar?.setExpandedTitleColor(Color.WHITE) }
                } else {
                    collapsingToolbar?.setExpandedTitleColor(Color.WHITE)
                }
            } ?: run {
                if (textColorHolder.getValue() != null) collapsingToolbar?.setExpandedTitleColor(Color.WHITE)
                val typedValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.metaColor, typedValue, true)
                collapsingToolbar?.setBackgroundColor(typedValue.data)
                appBarLayout?.setBackgroundColor(typedValue.data)

            }
        } else if (imageLink != null) {
            val activity = activity
            if (activity != null) Fc0.e(com.bumptech.glide.a.c(activity).b(activity).i().H(imageLink).g(R.drawable.ic_note10), false)
                    .e(FE.b).I(sj.b(300)).E(HeaderImageListener(this, 0)).D(headerView)
        }

        tabLayout = getMainView().findViewById<View>(R.id.tabsbar) as TabLayout
        viewPager = getMainView().findViewById(R.id.viewpager)
        viewPager?.adapter = PagerAdapter(this, this, 0)
        // Keeps one neighbouring page alive. Swiping is turned off, so pages change only when a
        // tab is tapped.
        viewPager?.setOffscreenPageLimit(1)
        viewPager?.setUserInputEnabled(false)
        // Tab text colours are set only when both colours are known, because setTabTextColors
        // needs two ints.
        if(textColorHolder.getValue() != null && subtextColorHolder.getValue()!=null) {

            tabLayout?.setTabTextColors(textColorHolder.getValue()!!, subtextColorHolder.getValue()!!)

        }

        // attach() creates the tab views from the adapter, and the index-1 lookup below needs
        // them. Position 0 gets the song-albums icon and every other position gets the
        // album-artist icon.
        viewPager?.let { tabLayout?.let { it1 -> TabLayoutMediator(it1,it, TabLayoutMediator.TabConfigurationStrategy{ tab: TabLayout.Tab, position: Int ->
            tab.setIcon(if (position==0) R.drawable.ic_song_albums else R.drawable.ic_album_artist_albums)
        }
        ).attach() } }

        val tabContainer = tabLayout?.getChildAt(0) as ViewGroup

        val albumTab = tabContainer.getChildAt(1) as ViewGroup



        // Names are compared in lowercase, so "Various Artists" hides the album tab and gives the
        // weights 1.0 and 0.0. A null artistName passes every comparison, so the tab stays visible
        // when the flag is on.
        if (MainActivity.showAlbumTab && artistName != "<unknown>" && artistName?.lowercase(Locale.ROOT) != "various" && artistName?.lowercase(Locale.ROOT) != "various artists") {
            albumTab.setEnabled(true);
            albumTab.visibility = View.VISIBLE
            setTabWeight(0,0.75f)
            setTabWeight(1,0.25f)
        }
        else{
            albumTab.setEnabled(false);
            albumTab.visibility = View.GONE
            setTabWeight(0,1.0f)
            setTabWeight(1,0.0f)
        }
        // With no outline provider the tab bar casts no elevation shadow.
        tabLayout?.outlineProvider = null

        return getMainView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStop() {
        super.onStop()
        mWasPaused = true
        LogHolder.log("AlbumArtist:").i("onStop")
    }

    override fun onPause() {
        super.onPause()
        mWasPaused = true
        LogHolder.log("AlbumArtist:").i("onPause")
    }

    override fun onResume() {
        super.onResume()
        mWasPaused = true
        LogHolder.log("AlbumArtist:").i("onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogHolder.log("ArtistInfo:").i("onViewCreated")
        // The header's transitionName was set in onCreateView, so the postponed shared-element
        // transition can now run. The title is set here because collapsingToolbar is assigned in
        // onCreateView.
        startPostponedEnterTransition()
        collapsingToolbar?.title = artistName
    }

    override fun onBackPressed(): Boolean {

        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id. A null
        // viewPager gives the tag "fnull", which finds no fragment.
        val itemId = viewPager?.let { viewPager?.adapter?.getItemId(it.currentItem) }

        // The current page gets the back press first
        val handler = childFragmentManager.findFragmentByTag("f$itemId") as BackPressHandler?

        if (handler?.onBackPressed() != true) {
            val mainActivity = activity
            mainActivity?.supportFragmentManager?.popBackStack()
        }

        return false
    }

    /**
     * Runs when the fragment is constructed, before any lifecycle callback.
     */
    init {

        lazy { ValueAnimator.ofFloat(0f, 1f) }
        val contract = ResultContract(2)
        this.registerForResult({ }, contract)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView assigns main_view.
     */
    fun getMainView(): View {
        return main_view
    }
}
