/*
 * Shows an artist's detail screen with a collapsing header image, a drive-name label and a tab
 * strip tied to a ViewPager2. onCreate copies the fragment arguments into fields. onCreateView
 * then inflates the layout and checks that each required child exists. It also loads the header
 * image, works out the text, subtext and background colors from the theme or the passed Artist,
 * and links the tabs to the pager. onViewCreated runs after that, starting the postponed enter
 * transition and setting the toolbar title from the stored name. isUnsubscribed first consults the
 * fragment of the current page and otherwise pops the activity's back stack.
 */
package unnamed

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
import androidx.core.view.ViewCompat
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
import com.google.android.material.textview.MaterialTextView
import java.util.Locale
import androidx.lifecycle.MutableLiveData

/**
 * Needs a host context that implements OnSomeEventListener, checked in onAttach, and non-null
 * arguments, because onCreate reads them through requireArguments.
 */
class AlbumArtistInfoFragment : BaseFragment(), BackPressHandler2 {
    /**
     * Assigned only in onCreateView once every required view is found, so getMainView throws
     * UninitializedPropertyAccessException if it is called before that.
     */
    private lateinit var mainView: CoordinatorLayout
    private var binding: ArtistInfoPagerBinding? = null
    /**
     * The default of true never survives onCreate, since getBoolean returns false when
     * "is_album_artist" is absent.
     */
    private var isAlbumArtist = true
    private var artistId = 0
    private var artist: Artist? = null
    /**
     * Kept nullable so that a missing "drive_id" argument stays distinct from an id of 0.
     */
    private var driveId: Int? = null
    private var driveName: String? = null
    private var imageLink: String? = null
    private var artistName: String? = null
    /**
     * Both colors start null and are first set from the theme in onCreateView, and an Artist may
     * then replace them. They reach the tab text only when both end up non-null.
     */
    private val textColor: MutableLiveData<Int> = MutableLiveData<Int>(null)
    private val subtextColor: MutableLiveData<Int> = MutableLiveData<Int>(null)
    private val tabColorSource = ExceptionHandler2(UseServiceTask, 5)
    private var appBar: AppBarLayout? = null
    /**
     * Only assigned when an Artist is passed, either from the Artist's colors or from the theme's
     * backgroundColor attribute.
     */
    private var backgroundColor: Int? = null
    private var transitionName: String? = null
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    private var deezerId: Int? = null

    init {
        SafeLazy<AlbumArtistInfoViewModel>(ArgumentedTask(1, this))
        // Registration sits in the initializer because Fragment requires activity-result callers
        // to be registered before the fragment is created.
        registerForActivityResult(ResultCallbackHolder(3, this), ContractHolder(2))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast result is discarded; the cast only serves to fail early with a message that
        // names the offending context.
        try {
            context as OnSomeEventListener
        } catch (exception: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement onSomeEventListener")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val logger = AppLog.logger
        logger.setTag("AlbumArtistInfo:")
        logger.log("onCreate")
        val context = getContext()
        if (context != null) {
            val applicationContext = context.getApplicationContext()
            if (applicationContext != null) {
                AppUtils.attachContext(applicationContext)
            }
        }
        // Guarded by containsKey, so the `!!` below cannot fail: requireArguments has already
        // proven the arguments non-null, and artistId stays 0 when the key is missing.
        if (requireArguments().containsKey("artist_id")) {
            val id = getArguments()?.getInt("artist_id")
            artistId = id!!
        }
        // getString yields null for absent keys. A null transition name means the header gets no
        // shared-element name.
        this.transitionName = requireArguments().getString("transition_name")
        this.artistName = requireArguments().getString("artist_name")
        this.imageLink = requireArguments().getString("image_link")
        // A null drive name is replaced in onCreateView by the "all drives" string.
        this.driveName = requireArguments().getString("drive_name")
        this.isAlbumArtist = requireArguments().getBoolean("is_album_artist")
        val albumArtist: AlbumArtist?
        if (requireArguments().containsKey("drive_id")) {
            this.driveId = requireArguments().getInt("drive_id")
        }
        if (requireArguments().containsKey("deezer_id")) {
            this.deezerId = requireArguments().getInt("deezer_id")
        }
        if (requireArguments().containsKey("artist")) {
            this.artist = requireArguments().getParcelable("artist")
        }
        if (requireArguments().containsKey("album_artist")) {
            albumArtist = requireArguments().getParcelable("album_artist")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val inflate = inflater.inflate(R.layout.artist_info_pager, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.anim_toolbar
        // Each nesting level sets missingId to the next view before looking it up, so a failed
        // lookup leaves the id of the first missing view for the exception at the end. For
        // example, if the toolbar and appbar exist but collapsing_toolbar does not, the else
        // branch records collapsing_toolbar.
        if (ViewBindings.findChildViewById<Toolbar>(inflate, R.id.anim_toolbar) != null) {
            missingId = R.id.appbar
            if (ViewBindings.findChildViewById<AppBarLayout>(inflate, R.id.appbar) != null) {
                val collapsingToolbarLayout =
                    ViewBindings.findChildViewById<CollapsingToolbarLayout>(inflate, R.id.collapsing_toolbar)
                if (collapsingToolbarLayout != null) {
                    // The layout's root must be a CoordinatorLayout, or this cast throws.
                    val coordinatorLayout = inflate as CoordinatorLayout
                    missingId = R.id.disk_name_artist
                    val diskNameView =
                        ViewBindings.findChildViewById<MaterialTextView>(inflate, R.id.disk_name_artist)
                    if (diskNameView != null) {
                        missingId = R.id.header
                        if (ViewBindings.findChildViewById<ShapeableImageView>(inflate, R.id.header) != null) {
                            missingId = R.id.mask
                            if (ViewBindings.findChildViewById<View>(inflate, R.id.mask) != null) {
                                missingId = R.id.tabsbar
                                if (ViewBindings.findChildViewById<TabLayout>(inflate, R.id.tabsbar) != null) {
                                    // If the pager is missing, control drops out to the assignment
                                    // of R.id.viewpager after this block.
                                    if (ViewBindings.findChildViewById<ViewPager2>(inflate, R.id.viewpager) != null) {
                                        binding = ArtistInfoPagerBinding(
                                            coordinatorLayout,
                                            collapsingToolbarLayout,
                                            diskNameView
                                        )
                                        mainView = coordinatorLayout
                                        val imageView = getMainView()
                                            .findViewById<ImageView>(R.id.header)
                                        appBar = getMainView().findViewById(R.id.appbar)
                                        val transitionName = this.transitionName
                                        // Giving the header the name passed in the arguments lets
                                        // the incoming shared-element transition land on this
                                        // image.
                                        if (transitionName != null) {
                                            ViewCompat.setTransitionName(imageView, transitionName)
                                        }
                                        requireActivity().getTheme()
                                            .resolveAttribute(R.attr.textColor, TypedValue(), true)
                                        val textColor = this.textColor
                                        val typedValue = TypedValue()
                                        requireActivity().getTheme().resolveAttribute(
                                            R.attr.textColor,
                                            typedValue,
                                            true
                                        )
                                        // With resolveRefs set to true, a reference attribute is
                                        // followed, so data holds the final color int rather than
                                        // a resource id.
                                        textColor.setValue(typedValue.data)
                                        val subtextColor = this.subtextColor
                                        val typedValue1 = TypedValue()
                                        requireActivity().getTheme().resolveAttribute(
                                            R.attr.subtextColor,
                                            typedValue1,
                                            true
                                        )
                                        subtextColor.setValue(typedValue1.data)
                                        if (driveName == null) {
                                            driveName = getString(R.string.alldrives)
                                        }
                                        // The binding was created just above from the views
                                        // already checked, so these `!!` casts rely on that
                                        // ordering.
                                        val materialTextView = binding!!.diskNameArtist as MaterialTextView
                                        materialTextView.setText(driveName)
                                        collapsingToolbar = binding!!.collapsingToolbar as CollapsingToolbarLayout
                                        // The header image source is chosen here. With no Artist,
                                        // the imageLink argument is used. With an Artist, the
                                        // Artist's own imageLink is used. With neither, no request
                                        // is made. Each request is skipped if the fragment has no
                                        // activity, and the listener gets 0 or 1 according to
                                        // which source was used.
                                        if (artist == null && imageLink != null) {
                                            val activity = getActivity()
                                            if (activity != null) {
                                                val requestBuilder =
                                                    com.bumptech.glide.a.c(activity).b(activity)
                                                        .i()
                                                        .H(imageLink)
                                                        .g(R.drawable.ic_note10) as GlideRequestBuilder
                                                ((ErrorLogs.withCache(requestBuilder, false) as GlideRequestBuilder)
                                                    .e(CenterCropOption.DEFAULT) as GlideRequestBuilder)
                                                    .I(DimensionUtil.of(300))
                                                    .E(AlbumArtLoadListener(this, 0))
                                                    .D(imageView)
                                            }
                                        } else if (artist != null) {
                                            val activity2 = getActivity()
                                            if (activity2 != null) {
                                                val requestBuilder2 =
                                                    com.bumptech.glide.a.c(activity2).b(activity2)
                                                        .i()
                                                        .H(artist!!.imageLink)
                                                        .g(R.drawable.ic_note10) as GlideRequestBuilder
                                                ((ErrorLogs.withCache(requestBuilder2, false) as GlideRequestBuilder)
                                                    .e(CenterCropOption.DEFAULT) as GlideRequestBuilder)
                                                    .I(DimensionUtil.of(300))
                                                    .E(AlbumArtLoadListener(this, 1))
                                                    .D(imageView)
                                            }

                                            // The Artist's colors overwrite the theme values just
                                            // set. If the Artist carries null colors, the LiveData
                                            // becomes null, which the reset check further down
                                            // catches.
                                            textColor.setValue(
                                                artist?.textColor
                                            )
                                            subtextColor.setValue(
                                                artist?.subtextColor
                                            )

                                            // When the background equals the main color, the
                                            // background is darkened by scaling its HSV value by
                                            // 0.8, keeping the header distinct. For example, pure
                                            // red (255,0,0) has HSV (0,1,1) and becomes (0,1,0.8),
                                            // which is about (204,0,0). If both colors are null,
                                            // they compare equal and the result is null.
                                            val mutableIntState: Int?
                                            if (artist?.backgroundColor == artist?.mainColor) {
                                                val artistColor = artist?.backgroundColor
                                                mutableIntState = if (artistColor != null) {
                                                    Color.HSVToColor(floatArrayOf(0.0f, 0.0f, 0.0f).also { Color.colorToHSV(artistColor, it); it[2] = it[2] * 0.8f })
                                                } else {
                                                    null
                                                }
                                            } else {
                                                mutableIntState = artist?.backgroundColor
                                            }

                                            // A non-null derived color is written back into the
                                            // passed Artist object. Otherwise the theme's
                                            // background attribute is used.
                                            backgroundColor = mutableIntState
                                            if (backgroundColor != null) {
                                                artist?.backgroundColor = mutableIntState
                                            } else {
                                                val obj = TypedValue()
                                                requireActivity().getTheme().resolveAttribute(
                                                    R.attr.backgroundColor,
                                                    obj,
                                                    true
                                                )
                                                backgroundColor = obj.data
                                            }

                                            // && binds tighter than ||, so the theme colors come
                                            // back when both colors are null, or when the text
                                            // color is -1, which as an ARGB int is opaque white.
                                            if (textColor.getValue() == null && subtextColor.getValue() == null || textColor.getValue() == -1) {
                                                val obj2 = TypedValue()
                                                requireActivity().getTheme().resolveAttribute(
                                                    R.attr.textColor,
                                                    obj2,
                                                    true
                                                )
                                                textColor.setValue(obj2.data)
                                                val obj3 = TypedValue()
                                                requireActivity().getTheme().resolveAttribute(
                                                    R.attr.subtextColor,
                                                    obj3,
                                                    true
                                                )
                                                subtextColor.setValue(obj3.data)
                                            }
                                            // The block runs only when mainColor is non-null and
                                            // then evaluates to Unit. So mainColorApplied is null
                                            // exactly when there is no main color, which selects
                                            // the fallback below. The toolbar and app bar both
                                            // take the main color, and the expanded title turns
                                            // white (in the first branch only if a text color is
                                            // set).
                                            val mainColorApplied = artist?.mainColor?.let { color ->
                                                collapsingToolbar?.setBackgroundColor(color)
                                                appBar?.setBackgroundColor(color)
                                                if (artist?.mainColor == color) {
                                                    textColor.getValue()?.let {
                                                        collapsingToolbar?.setExpandedTitleColor(Color.WHITE)
                                                    }
                                                } else {
                                                    collapsingToolbar?.setExpandedTitleColor(Color.WHITE)
                                                }
                                                Unit
                                            }
                                            // Without a main color, the bars use the theme's
                                            // metaColor instead.
                                            if (mainColorApplied == null) {
                                                if (textColor.getValue() != null) {
                                                    collapsingToolbar?.setExpandedTitleColor(Color.WHITE)
                                                }
                                                val obj4 = TypedValue()
                                                requireActivity().getTheme().resolveAttribute(
                                                    R.attr.metaColor,
                                                    obj4,
                                                    true
                                                )
                                                val metaColor = obj4.data
                                                collapsingToolbar?.setBackgroundColor(metaColor)
                                                appBar?.setBackgroundColor(metaColor)
                                            }
                                        }

                                        // Throws if the view with id tabsbar is not a TabLayout.
                                        this.tabLayout = getMainView()
                                            .findViewById<View>(R.id.tabsbar) as TabLayout
                                        viewPager = getMainView()
                                            .findViewById(R.id.viewpager)
                                        viewPager?.setAdapter(
                                            PagerAdapter(
                                                this,
                                                this,
                                                0
                                            )
                                        )
                                        // Keeps one page on each side of the current page alive.
                                        // With user input disabled, swipes do nothing, and pages
                                        // change only through programmatic calls.
                                        viewPager?.setOffscreenPageLimit(1)
                                        viewPager?.setUserInputEnabled(false)
                                        // TabLayout.setTabTextColors takes (normal, selected), so
                                        // unselected tabs use the text color and the selected tab
                                        // uses the subtext color. This is skipped unless both are
                                        // known.
                                        val textColorValue = textColor.getValue()
                                        if (textColorValue != null) {
                                            val subtextColorValue = subtextColor.getValue()
                                            if (subtextColorValue != null) {
                                                this.tabLayout?.setTabTextColors(
                                                    textColorValue,
                                                    subtextColorValue
                                                )
                                            }
                                        }
                                        val tabLayout = this.tabLayout
                                        if (tabLayout != null) {
                                            val viewPager2 = this.viewPager
                                            if (viewPager2 != null) {
                                                // The mediator is attached only when both the tab
                                                // strip and the pager exist.
                                                TabMediator(
                                                    tabLayout,
                                                    viewPager2,
                                                    DelegateHolder(this)
                                                ).attach()
                                            }
                                        }
                                        // The TabLayout's first child is the tab strip, and index
                                        // 1 in it is the second tab. This throws if the tab layout
                                        // is null or has fewer children.
                                        val childAt =
                                            (tabLayout?.getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
                                        // The second tab is shown only when online features are
                                        // enabled and shown, and the name is not "<unknown>"
                                        // (checked case-sensitively) or "various"/"various
                                        // artists" (checked case-insensitively). For example,
                                        // "Various Artists" lowercases to "various artists" and
                                        // hides it. A null name passes every test, so the tab is
                                        // shown.
                                        if (MainActivity.defaultFlags.onlineEnabled && MainActivity.showOnline && artistName != "<unknown>" && artistName?.lowercase(Locale.ROOT) != "various" && artistName?.lowercase(
                                                Locale.ROOT
                                            ) != "various artists"
                                        ) {
                                            childAt.setEnabled(true)
                                            childAt.setVisibility(View.VISIBLE)
                                            // Weights 0.75 and 0.25 split the strip width 3:1. In
                                            // the hidden case, tab 0 takes the full width and tab
                                            // 1 collapses to none.
                                            setTabWeight(0, 0.75f)
                                            setTabWeight(1, 0.25f)
                                        } else {
                                            childAt.setEnabled(false)
                                            childAt.setVisibility(View.GONE)
                                            setTabWeight(0, 1.0f)
                                            setTabWeight(1, 0.0f)
                                        }
                                        // With no outline provider, the tab layout casts no
                                        // elevation shadow.
                                        this.tabLayout?.setOutlineProvider(null)
                                        return getMainView()
                                    }
                                    missingId = R.id.viewpager
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id.collapsing_toolbar
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form, which names the missing view
        // exactly.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources()
            .getResourceName(missingId))
    }

    public override fun onPause() {
        calledSuper = true
        val logger = AppLog.logger
        logger.setTag("AlbumArtist:")
        logger.log("onPause")
    }

    public override fun onResume() {
        calledSuper = true
        val logger = AppLog.logger
        logger.setTag("AlbumArtist:")
        logger.log("onResume")
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStop() {
        calledSuper = true
        val logger = AppLog.logger
        logger.setTag("AlbumArtist:")
        logger.log("onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val logger = AppLog.logger
        logger.setTag("ArtistInfo:")
        logger.log("onViewCreated")
        // Starts the postponed enter transition here, after onCreateView has given the header its
        // transition name.
        this.startPostponedEnterTransition()
        val coll = collapsingToolbar
        if (coll != null) {
            // The title can only be set here because collapsingToolbar is assigned in
            // onCreateView, which runs first.
            coll.setTitle(artistName)
        }
    }

    /**
     * Finds the current page's fragment by the tag "f" plus the adapter item id, the tag scheme
     * that ViewPager2 fragment adapters use; a null position produces "fnull", which matches
     * nothing. If that fragment returns true, nothing else happens. Otherwise, including when no
     * fragment is found, the activity's back stack is popped. Both paths return false.
     */
    override fun isUnsubscribed(): Boolean {
        val pagePosition = viewPager?.currentItem
        val pageId = pagePosition?.let { viewPager?.adapter?.getItemId(pagePosition) }
        val tabFrag: BackPressHandler2? =
            childFragmentManager.findFragmentByTag("f" + pageId) as BackPressHandler2?
        return if (tabFrag?.isUnsubscribed() == true) false else {
            activity?.supportFragmentManager?.popBackStack()
            false
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView sets mainView.
     */
    private fun getMainView(): View {
        return mainView
    }

    /**
     * pageId indexes the tab in the strip.
     */
    private fun setTabWeight(pageId: Int, weight: Float) {
        // The tab strip is the TabLayout's first child, and pageId indexes the tab view inside it.
        // This throws if either one is missing or is not a LinearLayout.
        val linearLayout = (tabLayout?.getChildAt(0) as LinearLayout).getChildAt(pageId) as LinearLayout
        val params = linearLayout.layoutParams as LinearLayout.LayoutParams
        params.weight = weight
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        // The height of 80 is in raw pixels, not dp, so its on-screen size varies with screen
        // density.
        params.height = 80

        linearLayout.layoutParams = params

        // Every call also resets the whole TabLayout to match-parent width and 80 px height.
        var toodleParams = tabLayout?.layoutParams
        toodleParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        toodleParams?.height = 80

        tabLayout?.layoutParams = toodleParams
    }
}
