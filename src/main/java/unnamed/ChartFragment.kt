/*
 * Shows one chart's screen: it reads the chart id, name, header image link and optional transition
 * settings from the arguments, builds the views from a ScreenBinding, and fills the collapsing
 * header from a Glide bitmap load. The loaded bitmap, or its absence, goes through applyPalette,
 * which colours the app bar and toolbar from Palette swatches and falls back to fixed black and
 * gray colours. When a chart id exists, onViewCreated sends four asynchronous chart requests
 * through chartApi. The scroll offset of the NestedScrollView is saved into the activity-scoped
 * view model on pause and stop, and restored after a short delay once the view exists. onCreate
 * must read the arguments before onCreateView uses chartId and imageLink, and binding must be set
 * before applyPalette runs.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ArcMotion
import app.beer.MyApplication
import app.beer.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textview.MaterialTextView
import unnamed.MaterialContainerTransform
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

/**
 * The view fields are filled in onCreateView, and several of them are nulled again in
 * onDestroyView, so anything that touches them has to run while the view exists.
 */
class ChartFragment : BaseFragment(), Unsubscribable, TitleSetter {

    /**
     * Assigned in onCreateView. applyPalette dereferences it with !!, so a palette must not be
     * applied before the view is inflated.
     */
    private var binding: ScreenBinding? = null

    /**
     * These three values come only from the arguments in onCreate. A null chartId means no header
     * load and no network requests.
     */
    private var chartName: String? = null
    private var imageLink: String? = null
    private var chartId: Int? = null
    var savedScrollY: Int? = null

    private var artistsRecycler: RecyclerView? = null
    private var albumsRecycler: RecyclerView? = null
    private var playlistsRecycler: RecyclerView? = null
    private var tracksRecycler: RecyclerView? = null

    /**
     * Must not be read before onCreateView assigns it, because a lateinit property throws when it
     * is read before assignment.
     */
    lateinit var charts_view: View
    private var collapsingToolbar: CollapsingToolbarLayout? = null

    /**
     * This class only ever assigns null here. It is notified after each palette application in
     * both branches of applyPalette, so it only reacts if something outside sets it.
     */
    var paletteHolder: RecyclerAdapter? = null
    private var playlistShimmer: ShimmerFrameLayout? = null
    private var tracksShimmer: ShimmerFrameLayout? = null

    private var artistTitleLayout: RelativeLayout? = null
    private var albumsTitleLayout: RelativeLayout? = null
    private var playlistsTitleLayout: RelativeLayout? = null
    private var tracksTitleLayout: RelativeLayout? = null
    private var moreTracks: MaterialTextView? = null
    private var listener: ActivityCallback? = null
    /**
     * Holds the FutureTarget returned by submit() so that onDestroyView can clear it, which
     * cancels a pending load and releases the bitmap.
     */
    private var headerTarget: FutureTarget<Bitmap>? = null
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and keeps scrollX
     * and scrollY across recreation. The first access needs the fragment to be attached, because
     * requireActivity throws otherwise.
     */
    private val chartViewModel by lazy { requireActivity().viewModels<MenuActivityViewModel>().value }
    /**
     * Obtained from the activity's ViewModelProvider in the same way as chartViewModel, so it is
     * one shared instance per activity.
     */
    private val chartApi by lazy { requireActivity().viewModels<DeezerService>().value }
    private val repository by lazy { getInstance() }
    val chartAdapter = ChartAdapter(ChartItemCallback, 12)

    /**
     * The host context must implement ActivityCallback. A failed cast is rethrown with a message,
     * so a wrong host fails at attach time rather than later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as ActivityCallback
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement onSomeEventListener")
        }
    }

    /**
     * The shared-element transform is built only when the TransformationParams argument is
     * present, and it is set before super.onCreate so it is in place when the entering transition
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val params = arguments?.getParcelable<TransformationParams?>("TransformationParams")
        if (params != null) {
            val transform = MaterialContainerTransform().apply {
                setDuration(params.duration)
                // A motion type of 0 selects ArcMotion for a curved path. Any other value passes
                // null.
                setPathMotion(
                    if (params.motionType.value == 0) ArcMotion() else null
                )
                drawingViewId = params.drawingViewId
                containerColor = params.containerColor
                scrimColor = params.scrimColor
                transitionDirection = params.transitionDirection.value
                fadeMode = params.fadeMode.value
                fitMode = params.fitMode.value
            }
            sharedElementEnterTransition = transform
        }
        super.onCreate(savedInstanceState)
        Timber.tag("Chart:").d("onCreate")
        context?.applicationContext?.let { MyApplication.setupContext(it) }
        // The key is checked first because getInt returns 0 for a missing key. Without the check,
        // a missing id would become chart 0 instead of null.
        if (requireArguments().containsKey("chart_id")) {
            chartId = arguments?.getInt("chart_id")!!
        }
        if (requireArguments().containsKey("chart_name")) {
            chartName = arguments?.getString("chart_name")!!
        }
        // May be null. In that case the header bitmap is not requested and the fallback palette is
        // applied.
        imageLink = requireArguments().getString("image_link")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        Timber.tag("Charts:").d("onCreateView")

        charts_view = inflater.inflate(R.layout.chart_info, container, false)

        binding = ScreenBinding.inflate(inflater, container, false)
        // The binding root is the view returned, so findViewById on charts_view searches the same
        // tree that binding's fields belong to.
        charts_view = binding!!.root
        tracksRecycler = binding!!.topTracksScrollableview
        nestedContainer = binding!!.nestedContainerChart
        albumsRecycler = binding!!.albumOnlineScroll
        playlistsRecycler = binding!!.playlistsOnlineScroll
        artistsRecycler = binding!!.artistsOnlineScroll
        // INVISIBLE keeps the layout space reserved for these lists, unlike GONE, so the page does
        // not jump when they are shown.
        albumsRecycler!!.visibility = View.INVISIBLE
        artistsRecycler!!.visibility = View.INVISIBLE

        playlistShimmer = charts_view.findViewById(R.id.playlist_shimmer)
        tracksShimmer = charts_view.findViewById(R.id.shimmer_tracks)
        // The shimmers animate until they are hidden. playlistShimmer is hidden in onPause and
        // onStop.
        tracksShimmer?.startShimmer()
        playlistShimmer?.startShimmer()
        moreTracks = binding!!.moreTracks
        artistTitleLayout = binding!!.artistTitleLayout
        playlistsTitleLayout = binding!!.playlistsTitleLayout
        albumsTitleLayout = binding!!.albumsTitleLayout
        tracksTitleLayout = binding!!.onlineTracksLayout

        moreTracks?.setOnClickListener {
            chartId?.let { it1 -> parentFragment?.let { it2 -> Timber.d("Number of fragments is $it2)") } }
        }
        val headerImage = charts_view.findViewById<ImageView>(R.id.header)

        collapsingToolbar = binding!!.collapsingToolbar
        collapsingToolbar?.title = chartName

        // Both the id and the link are needed to load the header. Otherwise the fallback colours
        // are applied at once, which works here because binding is already set.
        if (chartId != null && imageLink != null) {
            // asBitmap gives Palette a Bitmap to read. submit() loads into a FutureTarget instead
            // of a view, so the listener has to set the image itself.
            headerTarget = Glide.with(requireContext())
                .asBitmap()
                .load(imageLink)
                .error(R.drawable.note1)
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(BitmapTransitionOptions.withCrossFade(200))
                .listener(
                    object : RequestListener<Bitmap> {
                        // Returning false leaves Glide's own failure handling in place. Posting to
                        // headerImage moves the fallback palette onto the main thread.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            headerImage.post { applyPalette(null) }
                            return false
                        }

                        // Returning false lets the FutureTarget complete normally with the bitmap.
                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The request is submitted, so the result arrives off the main thread
                            headerImage.post {
                                // Both the image and the palette are applied inside the same post,
                                // so the header picture and its colours change in one main-thread
                                // step.
                                headerImage.setImageBitmap(resource)
                                applyPalette(resource)
                            }
                            return false
                        }
                    })
                .submit()
        } else {
            applyPalette(null)
        }
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val layoutManager2 =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val layoutManager3 =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Albums scroll as a single horizontal row.
        albumsRecycler!!.layoutManager = layoutManager2
        albumsRecycler!!.setHasFixedSize(true)
        albumsRecycler!!.addItemDecoration(ItemOffsetDecoration(4))
        // A horizontal grid with 3 rows fills each column top to bottom. With the 4 playlists
        // requested, for example, the first column holds 3 items and the second holds 1. Vertical
        // scrolling is disabled so that vertical drags reach the NestedScrollView.
        playlistsRecycler!!.layoutManager = object : GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        playlistsRecycler!!.addItemDecoration(ItemOffsetDecoration(5))
        playlistsRecycler!!.setHasFixedSize(true)
        val verticalLayout1 =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val verticalLayout2 =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Tracks are listed vertically inside the NestedScrollView.
        tracksRecycler!!.layoutManager = verticalLayout2
        tracksRecycler!!.setHasFixedSize(true)
        artistsRecycler?.layoutManager = layoutManager
        artistsRecycler?.setHasFixedSize(true)
        artistsRecycler?.addItemDecoration(ItemOffsetDecoration(4))
        // getDimension returns pixels as a float, and toInt truncates it, so 12.7 becomes 12.
        val bottomOffset =
            resources.getDimension(R.dimen.bottom_offset_dp).toInt()
        albumsRecycler?.addItemDecoration(BottomOffsetDecoration(bottomOffset, 5))
        // Restoring after 100 ms gives the content time to lay out. NestedScrollView clamps
        // scrollTo to the scrollable range, so an offset saved from a taller page stops at the
        // current bottom.
        nestedContainer?.postDelayed(
            {
                nestedContainer?.run {
                    scrollTo(
                        viewModel().scrollX, viewModel().scrollY
                    )
                }
            },
            100
        )

        return charts_view
    }

    /**
     * Set in onCreateView and nulled in onDestroyView. onPause and onStop dereference it with !!,
     * which relies on those callbacks running before onDestroyView.
     */
    var nestedContainer: NestedScrollView? = null
    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("Charts:").d("onDestroy")
    }

    /**
     * The Glide target is cleared while the fragment is still attached, because requireContext
     * throws once it is detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        headerTarget?.let { Glide.with(requireContext()).clear(it) }
        headerTarget = null
        paletteHolder = null
        tracksRecycler = null
        albumsRecycler = null
        nestedContainer = null
        collapsingToolbar = null
    }


    /**
     * Saves the current offsets so that the delayed scrollTo calls can restore them after the view
     * is recreated.
     */
    override fun onPause() {
        super.onPause()
        Timber.tag("Charts:").d("onPause")
        viewModel().scrollY =
            nestedContainer?.scrollY!!
        viewModel().scrollX =
            nestedContainer?.scrollX!!

        playlistShimmer?.isVisible = false
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Saves the offsets again in case the page scrolled after onPause.
     */
    override fun onStop() {
        super.onStop()
        Timber.tag("Charts:").d("onStop")
        viewModel().scrollY =
            nestedContainer?.scrollY!!
        viewModel().scrollX =
            nestedContainer?.scrollX!!

        playlistShimmer?.isVisible = false
    }


    /**
     * The four requests run only for a non-null chartId. Retrofit on Android delivers their
     * callbacks on the main thread, so views can be touched there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val haeder: ImageView = view.findViewById(R.id.header)

        viewModel()
        viewModel()

        chartId?.let {
            chartApi.getChartTracks(
                it,
                7,
            )?.enqueue(object : retrofit2.Callback<ChartTracks> {
                override fun onResponse(call: Call<ChartTracks>, response: Response<ChartTracks>) {
                    if (response.isSuccessful) {
                        val chartTracks = response.body()
                    }
                }

                override fun onFailure(call: Call<ChartTracks>, t: Throwable) {
                    // The fragment may already be detached when the callback arrives. In that case
                    // context is null and no toast is shown.
                    context?.let { ctx -> Toast.makeText(
                        ctx,

                        t.localizedMessage, LENGTH_LONG
                    ).show() }
                }
            })

            chartApi.getChartAlbums(
                it,
                4,
            )?.enqueue(object : retrofit2.Callback<ChartAlbums> {
                override fun onResponse(call: Call<ChartAlbums>, response: Response<ChartAlbums>) {
                    if (response.isSuccessful) {
                        val it1 = response.body()
                    } else {
                        return
                    }
                }

                override fun onFailure(call: Call<ChartAlbums>, t: Throwable) {
                    // The toast text is the throwable's cause, or the literal Error when the cause
                    // is null, with a leading space, as in " Error".
                    context?.let { ctx ->
                        Toast.makeText(
                            ctx, " ${t.cause ?: "Error"}", LENGTH_LONG
                        ).show()
                    }
                }
            })

            // Index 0 asks for the first page, with up to 4 playlists.
            chartApi.getChartPlaylists(
                id = it, limit = 4, index = 0
            )?.enqueue(object : retrofit2.Callback<ChartsPlaylist> {
                override fun onResponse(
                    call: Call<ChartsPlaylist>, response: Response<ChartsPlaylist>
                ) {
                    if (response.isSuccessful) {
                        val it1 = response.body()
                    } else {
                        return
                    }
                }

                override fun onFailure(call: Call<ChartsPlaylist>, t: Throwable) {

                }
            })

            chartApi.getChartArtists(
                it,
                5,
            )?.enqueue(object : retrofit2.Callback<ChartArtists> {
                override fun onResponse(call: Call<ChartArtists>, response: Response<ChartArtists>) {
                    if (response.isSuccessful) {
                        val it1 = response.body()
                    } else {
                        return
                    }
                }

                override fun onFailure(call: Call<ChartArtists>, t: Throwable) {
                    context?.let { ctx -> Toast.makeText(
                        ctx, " ${t.cause ?: "Error"}", LENGTH_LONG
                    ).show() }
                }
            })

        }

        (nestedContainer?.postDelayed(
            {
                // A second delayed restore runs once the view has been created. It uses the same
                // offsets from the view model and the same clamping.
                nestedContainer?.run {
                    scrollTo(
                        viewModel().scrollX, viewModel().scrollY
                    )
                }
            },
            100
        ))
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        viewModel().chartLiveData.observe(viewLifecycleOwner, {
            Log.d("Event", "SUCCESS!")

        })

        return
    }

    override fun onTitleChanged(title: String) {
    }

    /**
     * Every scroll save and restore goes through this accessor, so all of them hit the one
     * activity-scoped instance.
     */
    fun viewModel() = chartViewModel

    /**
     * Both branches write to binding!!.appbar, so binding must be non-null. A null bitmap selects
     * the fixed black and gray colours.
     */
    fun applyPalette(it: Bitmap?) {
        if (it != null) {
            val builder = Palette.Builder(it)
            // generate() computes the swatches synchronously on the calling thread, which here is
            // the main thread through the posted callback.
            val palette = builder.generate()

            palette.getDominantColor(resources.getColor(R.color.white))
            val textColor = resources.getColor(R.color.white)
            val background: Int =
                palette.getColorForTarget(Target.LIGHT_VIBRANT, textColor)
            // The gradient runs from the dark vibrant colour to the dark muted colour, and black
            // replaces each one that is missing. A bitmap with neither swatch therefore gives a
            // solid black bar.
            val colors: IntArray = intArrayOf(
                palette.getColorForTarget(
                    Target.DARK_VIBRANT,
                    resources.getColor(R.color.black)
                ), palette.getColorForTarget(
                    Target.DARK_MUTED,
                    resources.getColor(
                        R.color.black
                    )
                )
            )
            val gradient =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            // The radius is given in pixels, not dp, so the visible rounding varies with screen
            // density.
            gradient.setCornerRadius(15f)
            binding!!.appbar.background = gradient
            if (palette.getSwatchForTarget(Target.DARK_MUTED) != null) {
                palette.getSwatchForTarget(Target.DARK_MUTED)?.rgb
                    ?.let { palette.getSwatchForTarget(Target.DARK_MUTED)?.rgb }
            } else if (palette.getSwatchForTarget(Target.DARK_MUTED) == null) {
                palette.getSwatchForTarget(Target.DARK_VIBRANT)?.rgb
                    ?.let {
                        palette.getSwatchForTarget(Target.DARK_VIBRANT)?.rgb
                            ?.let { palette.getSwatchForTarget(Target.DARK_VIBRANT)?.rgb }
                    }
            }
            if (palette.getSwatchForTarget(Target.DARK_VIBRANT) == null && palette.getSwatchForTarget(Target.DARK_MUTED) == null) {
                activity?.resources?.getColor(R.color.sub_white1)
                activity?.resources?.getColor(R.color.sub_white)
            }
            paletteHolder?.notifyDataSetChanged()
            // Gray is the default colour for both the MUTED background and the DARK_VIBRANT
            // content scrim.
            val transparent1 = activity?.resources?.getColor(R.color.colorGray)

            collapsingToolbar?.setBackgroundColor(
                palette.getColorForTarget(
                    Target.MUTED,
                    transparent1!!
                )
            )
            if (transparent1 != null) {
                collapsingToolbar?.setContentScrimColor(
                    palette.getColorForTarget(
                        Target.DARK_VIBRANT,
                        transparent1
                    )
                )
            }

            Timber.tag("Palette: ").d("SETUP FINISHED")

        } else {
            // The fixed gradient runs from black at the top to gray at the bottom.
            val colors: IntArray =
                intArrayOf(
                    resources.getColor(R.color.black),
                    resources.getColor(R.color.colorGray)
                )
            val gradient =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            gradient.setCornerRadius(15f)
            binding!!.appbar.background = gradient
            activity?.resources?.getColor(R.color.sub_white1)
            activity?.resources?.getColor(R.color.sub_white)
            paletteHolder?.notifyDataSetChanged()
            // When the fragment has no activity, the toolbar keeps whatever colours it had before.
            val transparentColor = activity?.resources?.getColor(R.color.colorGray)
            if (transparentColor != null) {
                collapsingToolbar?.setBackgroundColor(transparentColor)
                collapsingToolbar?.setContentScrimColor(transparentColor)
            }

            Timber.tag("Palette: ").d("DEFAULT SETUP FINISHED")
        }
    }

    /**
     * Pops the back stack through the deprecated fragmentManager and always reports false.
     */
    @Suppress("DEPRECATION")
    override fun isUnsubscribed(): Boolean {
        fragmentManager?.popBackStack()
        return false
    }
}
