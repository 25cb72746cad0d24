/*
 * Shows a bottom-sheet dialog of actions for one drive or file entry, styled with that entry's
 * color. onCreate reads a serialized FileViewModel and a list position from the arguments and
 * resolves the target fragment as the listener. onCreateView then picks one of two layouts by
 * cloudId, checks that every required view exists, stores them in a holder, tints panels, text and
 * icons from colorId, and attaches per-row click listeners. onAttach or onCreate must run before
 * onCreateView, because the layout choice and colors depend on the fields onCreate fills. onClick
 * forwards a row's String tag and the stored list position to FileBrowserFragment, then closes the
 * sheet.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.beer.R
import app.beer.model.FileViewModel

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Acts as a View.OnClickListener itself; onClick expects a RelativeLayout whose tag is a String.
 */
class CloudActionSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /** The page whose drive the sheet acts on (its onItemAction gets the sheet's rows). */
    fun setTarget(target: androidx.fragment.app.Fragment) = setTargetFragment(target, 0)

    /**
     * The inflated sheet root, set in whichever branch of onCreateView runs; later findViewById
     * lookups and the first branch's coroutine read it, and the method returns it.
     */
    private var rootView: LinearLayout? = null
    /**
     * Filled from the FileViewModel in onCreate; only the second layout shows it, as the sheet
     * title.
     */
    private var driveName: String? = null
    /**
     * Filled from the FileViewModel in onCreate; only the first layout shows it, as the sheet
     * title.
     */
    private var fileName: String? = null
    /**
     * Drive color as a packed ARGB int; when null, every tint, background and fade in onCreateView
     * is skipped.
     */
    private var colorId: Int? = null
    private var cloudType: String? = null
    /**
     * Null when there are no arguments, 0 when the arguments lack the key; onClick needs it
     * non-null.
     */
    var listPosition: Int? = null
    /**
     * Chooses which layout onCreateView inflates.
     */
    private var cloudId: Int? = null
    /**
     * Arguments entry under "drive", cast to FileViewModel; null leaves every field derived from
     * it null.
     */
    private var fileModel: FileViewModel? = null

    // View holders for the two sheet layouts
    data class ActionSheetViews(
        val container: LinearLayout,
        val cloudImage: ImageView,
        val name: TextView,
        val colorDot: View,
        val colorWheelIcon: ImageView,
        val fPlusLayout: FrameLayout,
        val stopScan: RelativeLayout,
        val secondaryRow: RelativeLayout,
        val update: TextView
    ) {
        /** The colour dot, the control that CloudActionClickListener disables and whose tag it sends. */
        val actionButton get() = colorDot
    }
    /**
     * Non-null only after the first branch of onCreateView ran; that branch dereferences it with
     * !! immediately after assigning it.
     */
    var actionViews: ActionSheetViews? = null

    /**
     * Holder for the second layout; root and container get the same LinearLayout, so styling
     * either one styles the sheet root.
     */
    data class WebdavSheetViews(
        val root: LinearLayout,
        val btnAbout: RelativeLayout,
        val btnRescan: RelativeLayout,
        val cleanAnim: LottieAnimationView,
        val cloudImage: ImageView,
        val name: TextView,
        val colorDot: View,
        val colorContainer: FrameLayout,
        val fPlusLayout: FrameLayout,
        val infoAnim: LottieAnimationView,
        val container: LinearLayout,
        val secondaryRow: RelativeLayout,
        val btnRefresh: TextView,
        val btnUpdateLocal: RelativeLayout
    ) {
        val actionButton get() = colorDot
    }
    /**
     * Non-null only after the second branch of onCreateView ran.
     */
    var webdavViews: WebdavSheetViews? = null

    // Exception handler for the coroutines launched in onCreateView
    private val scope = CoroutineExceptionHandler { _, _ -> }

    /**
     * The cast to ActionListener? lets a null targetFragment through as a null listener; a
     * non-null target without that interface throws, and the exception is rethrown with a readable
     * message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag("ActionBottomDialog: ")
        Timber.d("onAttach")
        try {
            val listenerFragment = targetFragment
            listener = listenerFragment as ActionListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AddCloudListener")
        }
    }

    /**
     * Repeats the listener resolution from onAttach, so the listener reflects targetFragment at
     * both points in the lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("ActionBottomDialog: ")
        Timber.d("onCreate")
        // getSerializable returns null for a missing key, and the safe cast keeps that null, so
        // the four lines below stay null too.
        fileModel = arguments?.getSerializable("drive") as FileViewModel?
        driveName = fileModel?.drive_name
        fileName = fileModel?.file_name
        colorId = fileModel?.color_id
        cloudId = fileModel?.mCloudId
        // Bundle.getInt yields 0 for an absent key, so a missing position reads as row 0 rather
        // than null.
        listPosition = arguments?.getInt("listPosition")
        try {
            val listenerFragment = targetFragment
            listener = listenerFragment as ActionListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AddCloudListener")
        }
    }

    /**
     * Null when no target fragment was set; onClick then dismisses without calling back.
     */
    var listener: ActionListener? = null

    /**
     * Builds one of two sheets. Each branch inflates its layout, checks required IDs, fills a view
     * holder, sets this.rootView, applies colors only when colorId is non-null, and wires click
     * listeners. If cloudId matches neither branch, nothing is inflated and the current rootView
     * property is returned, which is null on a fresh instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the fragment instance across configuration changes, so fields set in onCreate stay
        // in place when the view is rebuilt.
        retainInstance = true

        // Local copies let the when compare a stable cloudId and hand the handler to both
        // launches.
        val cloudId = cloudId
        val scope = scope

        // CLOUD_GOOGLE, CLOUD_WEBDAV and CLOUD_DEVICE share the first layout; CLOUD_OTHER uses the
        // second.
        when {
            // ── Drive Bottom Sheet ──
            cloudId == FileBrowserFragment.CLOUD_GOOGLE ||
                    cloudId == FileBrowserFragment.CLOUD_WEBDAV ||
                    cloudId == FileBrowserFragment.CLOUD_DEVICE -> {

                // 1. Inflate
                val rootView = inflater.inflate(
                    R.layout.bottom_sheet1, container, false
                )

                // 2. Bind required views
                ViewBindings.findChildViewById(rootView, R.id.about) as RelativeLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.about)}"
                    )
                // Lookups whose results are not kept still run, so a layout without that ID fails
                // at once with a NullPointerException naming the resource instead of failing
                // later.
                ViewBindings.findChildViewById(rootView, R.id.clean_rescan) as RelativeLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.clean_rescan)}"
                    )
                ViewBindings.findChildViewById(rootView, R.id.clean_rescan1) as LottieAnimationView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.clean_rescan1)}"
                    )
                ViewBindings.findChildViewById(rootView, R.id.clean_rescan2) as LottieAnimationView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.clean_rescan2)}"
                    )
                val cloudImage = ViewBindings.findChildViewById(rootView, R.id.cloud_image) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.cloud_image)}"
                    )
                val name = ViewBindings.findChildViewById(rootView, R.id.cloudname1) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.cloudname1)}"
                    )
                val colorDot = ViewBindings.findChildViewById(rootView, R.id.color) as View?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.color)}"
                    )
                ViewBindings.findChildViewById(rootView, R.id.color_container) as FrameLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.color_container)}"
                    )
                val colorWheelIcon = ViewBindings.findChildViewById(rootView, R.id.color_wheel_icon) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.color_wheel_icon)}"
                    )
                val fPlusLayout = ViewBindings.findChildViewById(rootView, R.id.f_pl) as FrameLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.f_pl)}"
                    )
                ViewBindings.findChildViewById(rootView, R.id.info) as LottieAnimationView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.info)}"
                    )
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                val sheetRoot = rootView as LinearLayout
                ViewBindings.findChildViewById(rootView, R.id.resume) as RelativeLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.resume)}"
                    )
                ViewBindings.findChildViewById(rootView, R.id.resume1) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.resume1)}"
                    )
                ViewBindings.findChildViewById(rootView, R.id.signout) as RelativeLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.signout)}"
                    )
                ViewBindings.findChildViewById(rootView, R.id.signout1) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.signout1)}"
                    )
                val stopScanRow = ViewBindings.findChildViewById(rootView, R.id.stop_scan) as RelativeLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.stop_scan)}"
                    )
                ViewBindings.findChildViewById(rootView, R.id.stopScanImg) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.stopScanImg)}"
                    )
                val secondaryRow = ViewBindings.findChildViewById(rootView, R.id.tableRow2) as RelativeLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.tableRow2)}"
                    )
                val update = ViewBindings.findChildViewById(rootView, R.id.update) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.update)}"
                    )

                // 3. this.bind = ...
                actionViews = ActionSheetViews(
                    container          = sheetRoot,
                    cloudImage         = cloudImage,
                    name               = name,
                    colorDot           = colorDot,
                    colorWheelIcon     = colorWheelIcon,
                    fPlusLayout        = fPlusLayout,
                    stopScan           = stopScanRow,
                    secondaryRow       = secondaryRow,
                    update             = update
                )
                // Must be set before the findViewById calls below, which go through this.rootView
                // and would all yield null otherwise.
                this.rootView = sheetRoot
                // 1. Set the File/Folder Name
                sheetRoot.findViewById<TextView>(R.id.cloudname1)!!.text = fileName

                // 2. Look up the rows and animations
                val cleanRescan = this.rootView?.findViewById<RelativeLayout>(R.id.clean_rescan)
                // These lookups repeat IDs already checked above, so they find the same views; the
                // null checks before each listener follow from the nullable type.
                val resume = this.rootView?.findViewById<RelativeLayout>(R.id.resume)
                val about = this.rootView?.findViewById<RelativeLayout>(R.id.about)
                val signout = this.rootView?.findViewById<RelativeLayout>(R.id.signout)
                val stopScan = this.rootView?.findViewById<RelativeLayout>(R.id.stop_scan)
                val lottieinfo = this.rootView?.findViewById<LottieAnimationView>(R.id.info)
                val lottieClean = this.rootView?.findViewById<LottieAnimationView>(R.id.clean_rescan1)
                val lottieClean2 = this.rootView?.findViewById<LottieAnimationView>(R.id.clean_rescan2)
                val cloudIcon = this.rootView?.findViewById<ImageView>(R.id.cloud_image)
                val plusFrame = this.rootView?.findViewById<FrameLayout>(R.id.f_pl)
                val linearParent1 = this.rootView?.findViewById<LinearLayout>(R.id.linear_parent1)

                // Text color that contrasts with the drive color
                var textColor = 0
                // textColor stays 0 when colorId is null; the coroutine below applies whatever
                // value it holds.
                colorId?.let { colorId -> textColor = contrastTextColor(colorId) }
                // Launched on the main dispatcher, so the tint runs after the current main-thread
                // work; any exception inside goes to the no-op handler and is not rethrown.
                CoroutineScope(Dispatchers.Main).launch(scope) {
                    this@CloudActionSheet.rootView
                        ?.findViewById<LottieAnimationView>(R.id.info)
                        ?.setColorFilter(textColor)
                }
                // ── Pastel accent logic ──
                colorId?.let { cid ->
                    val tf = contrastTextColor(cid)                  // white / black
                    // Both tints blend white with the drive color; only the weight differs, giving
                    // the lighter row color and the panel color.
                    val pastel = ColorMixer.mix(Color.WHITE, 0.6f, cid) // 60 % tint
                    val faint = ColorMixer.mix(Color.WHITE, 0.4f, cid) // 40 % tint

                    // 3a) Panel
                    actionViews!!.container.background = GradientDrawable().apply {
                        // dpToPx scales by screen density, so 22dp becomes 44px at density 2.0 and
                        // 57.75px at 2.625.
                        setColor(faint); cornerRadius = dpToPx(22f)
                    }
                    actionViews!!.secondaryRow.background = GradientDrawable().apply {
                        setColor(pastel); cornerRadius = dpToPx(18f)
                    }

                    // 3b) Texts & glyphs
                    actionViews!!.name.text = fileName
                    actionViews!!.name.setTextColor(tf)
                    actionViews!!.update.setTextColor(tf)
                    actionViews!!.cloudImage.setColorFilter(tf)

                    // 3c) Color-dot (use cid, not pastel)
                    actionViews!!.colorDot.background =
                        GradientDrawable().apply { setColor(cid); cornerRadius = dpToPx(10f)
                            // Stroke width is truncated to whole pixels: 2dp at density 2.625
                            // gives 5.25, drawn as 5px.
                            setStroke(dpToPx(2f).toInt(), tf) }
                    actionViews!!.colorWheelIcon.setColorFilter(tf)

                    // 3d) Fade in the background layer
                    actionViews!!.fPlusLayout.apply {
                        // Starts fully transparent and fades to 30% opacity over 600 ms, leaving a
                        // faint white wash over the layer.
                        setBackgroundColor(Color.WHITE)
                        alpha = 0f
                        animate().alpha(0.3f).setDuration(600).start()
                    }
                }

                // 4. Set the cloud icon
                if (cloudIcon != null) {
                    // Every cloud type in this branch gets the same icon.
                    cloudIcon.setImageResource(R.drawable.ic_google_drive)
                }
                if (lottieClean != null) {
                    // Restricts playback to frames 77 through 108; with RESTART each repeat jumps
                    // back to frame 77.
                    lottieClean.setMinAndMaxFrame(
                        /* minFrame = */ 77,
                        /* maxFrame = */ 108
                    )
                }

                if (lottieClean != null) {
                    lottieClean.repeatMode = LottieDrawable.RESTART
                }

                if (lottieClean2 != null) {
                    // Min and max are equal, so this animation is pinned to frame 66 and shows a
                    // still image until its range changes.
                    lottieClean2.setMinAndMaxFrame(66, 66)
                }

                if (lottieClean2 != null) {
                    lottieClean2.repeatMode = LottieDrawable.RESTART
                }

                val resumeView: View = this.rootView!!.findViewById<View>(R.id.resume1)!!
                val resumeImage = resumeView as ImageView

                // 5. Setup Listeners
                // The action rows send their tag through the sheet's onClick.
                actionViews!!.colorDot.setOnClickListener(CloudActionClickListener(this, 0))

                if (stopScan != null) {
                    stopScan.setOnClickListener(this)
                }
                if (resume != null) {
                    resume.setOnClickListener(this)
                }
                if (about != null) {
                    about.setOnClickListener(this)
                }
                if (cleanRescan != null) {
                    // The rescan row gets both clean animations, the ranged one and the one held
                    // at frame 66.
                    cleanRescan.setOnClickListener(ClickHandler(cleanRescan, lottieClean, this, lottieClean2))
                }
                if (signout != null) {
                    signout.setOnClickListener(this)
                }
            }

            // ── Web-DAV Bottom Sheet ──
            cloudId == FileBrowserFragment.CLOUD_OTHER -> {

                // 1. Inflate
                val rootView = inflater.inflate(
                    R.layout.webdav_bottomsheet, container, false
                )

                // 2. Bind required views
                val about = ViewBindings.findChildViewById(rootView, R.id.about) as RelativeLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.about)}"
                    )
                // Unlike the first branch, these views are kept in the holder and used directly
                // below instead of being looked up again.
                val rescanRow = ViewBindings.findChildViewById(rootView, R.id.clean_rescan) as RelativeLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.clean_rescan)}"
                    )
                val cleanAnim = ViewBindings.findChildViewById(rootView, R.id.clean_rescan1) as LottieAnimationView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.clean_rescan1)}"
                    )
                val cloudImage = ViewBindings.findChildViewById(rootView, R.id.cloud_image) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.cloud_image)}"
                    )
                val name = ViewBindings.findChildViewById(rootView, R.id.cloudname) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.cloudname)}"
                    )
                val colorDot = ViewBindings.findChildViewById(rootView, R.id.color) as View?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.color)}"
                    )
                val colorContainer = ViewBindings.findChildViewById(rootView, R.id.color_container) as FrameLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.color_container)}"
                    )
                ViewBindings.findChildViewById(rootView, R.id.color_wheel_icon) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.color_wheel_icon)}"
                    )
                val fPlusLayout = ViewBindings.findChildViewById(rootView, R.id.f_pl) as FrameLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.f_pl)}"
                    )
                val infoAnim = ViewBindings.findChildViewById(rootView, R.id.info) as LottieAnimationView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.info)}"
                    )
                // Same requirement as the first layout: the root must be a LinearLayout.
                val sheetRoot = rootView as LinearLayout
                val secondaryRow = ViewBindings.findChildViewById(rootView, R.id.tableRow2) as RelativeLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.tableRow2)}"
                    )
                val update = ViewBindings.findChildViewById(rootView, R.id.update) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.update)}"
                    )
                val updateLocal = ViewBindings.findChildViewById(rootView, R.id.update_local) as RelativeLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.update_local)}"
                    )
                ViewBindings.findChildViewById(rootView, R.id.update_local_anim) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.update_local_anim)}"
                    )

                // 3. this.bind = ...
                webdavViews = WebdavSheetViews(
                    root               = sheetRoot,
                    btnAbout           = about,
                    btnRescan          = rescanRow,
                    cleanAnim          = cleanAnim,
                    cloudImage         = cloudImage,
                    name               = name,
                    colorDot           = colorDot,
                    colorContainer     = colorContainer,
                    fPlusLayout        = fPlusLayout,
                    infoAnim           = infoAnim,
                    container          = sheetRoot,
                    secondaryRow       = secondaryRow,
                    btnRefresh         = update,
                    btnUpdateLocal     = updateLocal
                )
                // Set before returning, so the property and the returned view are the same object.
                this.rootView = sheetRoot

                name.text = driveName
                // Non-null because it was assigned just above; the local avoids repeated !! below.
                val vb = webdavViews!!

                val aboutRow = vb.btnAbout
                val infoTag = vb.infoAnim
                val backgroundView = vb.fPlusLayout
                val linearParent1 = vb.container
                val cleanRescan = vb.cleanAnim            // clean_rescan1

                // Pinned to frame 66 as in the first layout, with no ranged playback in this
                // branch.
                cleanRescan.setMinAndMaxFrame(66, 66)
                cleanRescan.repeatMode = LottieDrawable.RESTART

                var textColor = 0
                colorId?.let { id -> textColor = contrastTextColor(id) }

                // Reads the holder through a safe call, so a cleared holder skips the tint rather
                // than throwing.
                CoroutineScope(Dispatchers.Main).launch(scope) {
                    webdavViews?.infoAnim?.setColorFilter(textColor)
                }
                // 2. NATURAL BACKGROUND & TEXT COLORS
                colorId?.let { cid ->
                    val tf      = contrastTextColor(cid)
                    val pastel  = ColorMixer.mix(Color.WHITE, 0.6f, cid)
                    val faint   = ColorMixer.mix(Color.WHITE, 0.4f, cid)

                    // A. Root Container
                    val containerBg = GradientDrawable().apply {
                        setColor(faint); cornerRadius = dpToPx(22f)
                    }
                    vb.container.background = containerBg

                    // Secondary row
                    val rowBg = GradientDrawable().apply {
                        setColor(pastel); cornerRadius = dpToPx(18f)
                    }
                    vb.secondaryRow.background = rowBg
                    // Only this layout pads the row, 16dp on every side, which is 32px at density
                    // 2.0.
                    val px16 = dpToPx(16f).toInt()
                    vb.secondaryRow.setPadding(px16, px16, px16, px16)

                    // Texts & icons tint
                    vb.name.setTextColor(tf)
                    vb.btnRefresh.setTextColor(tf)
                    vb.cloudImage.setColorFilter(tf)

                    // Color circle (use cid for fill)
                    vb.colorDot.background = GradientDrawable().apply {
                        setColor(cid); cornerRadius = dpToPx(10f); setStroke(dpToPx(2f).toInt(), tf)
                    }

                    // Tint the icon inside the color container, if present
                    (vb.colorContainer.getChildAt(1) as? ImageView)?.setColorFilter(tf)

                    // B. Background Layer
                    backgroundView.apply {
                        setBackgroundColor(Color.WHITE)
                        alpha = 0f
                        // Forced visible here, so the fade shows even if the layout starts with
                        // this layer hidden.
                        visibility = View.VISIBLE
                        animate().alpha(0.3f).setDuration(600).start()
                    }
                }

                // CLICK LISTENERS
                vb.colorDot.setOnClickListener(CloudActionClickListener(this, 2))
                // The about row sends its tag through onClick, while the rescan and update-local
                // rows use CloudActionClickListener.
                aboutRow.setOnClickListener(this)
                vb.btnRescan.setOnClickListener(CloudActionClickListener(this, 3))
                vb.btnUpdateLocal.setOnClickListener(CloudActionClickListener(this, 1))
                // A tap on the info animation counts as one on the about row.
                infoTag.setOnClickListener { onClick(aboutRow) }

                // Returns early; only the first branch reaches the shared return below.
                return this.rootView
            }
        }

        // Here rootView is the property: the first branch set it, and with no matching cloudId it
        // is left as it was.
        return rootView
    }

    // Converts dp to pixels using the current display metrics
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    )

    /**
     * The clicked view must be a RelativeLayout with a String tag, or these casts throw.
     */
    override fun onClick(v: View) {
        val viewId = v as RelativeLayout
        Timber.tag("OnClick: ")
        Timber.d(viewId.tag as String)
        // The listener must be a FileBrowserFragment for this cast; listPosition!! throws when
        // onCreate found no arguments.
        if (listener != null) {
            (listener as FileBrowserFragment).onItemAction(listPosition!!, viewId.tag as String)
        }
        // Dismisses even when no listener was set, so the sheet always closes after a click.
        dismiss()
    }

    /**
     * The style is set before delegating to super so it is in place when the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Static helper, so colors can be computed without an instance.
     */
    companion object {
        // Black text on light backgrounds, white text on dark ones
        @JvmStatic
        fun contrastTextColor(backgroundColor: Int): Int {
            // Weighted luminance from 0 to 255, with green counting most and blue least.
            val luminance = Color.red(backgroundColor) * 0.299 +
                    Color.green(backgroundColor) * 0.587 +
                    Color.blue(backgroundColor) * 0.114
            // Black when luminance is above 127.5, else white. White (255) gives black; yellow
            // (255,255,0) gives 225.9 and black; pure blue gives 29.1 and white; gray 128 gives
            // black while gray 127 gives white.
            return if (1 - luminance / 255 < 0.5) Color.BLACK else Color.WHITE
        }
    }

}
