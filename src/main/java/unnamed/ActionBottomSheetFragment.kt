/*
 * Shows a bottom sheet of actions for one entry that is passed in the fragment's arguments,
 * choosing between two inflated layouts by the entry's cloud id. On attach, and again on create,
 * it casts its target fragment to ItemClickListener. onCreate then unpacks the serialized model
 * into the fields that onCreateView reads, so onCreate has to run first. Each layout branch tints
 * its views from the accent color, starts an IO coroutine, and hands the row views to listener
 * objects built with this fragment and an index. onClick passes a clicked row's String tag and the
 * stored list position to the listener, then dismisses the sheet.
 */
package unnamed

import android.animation.ValueAnimator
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

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionBottomSheetFragment : BottomSheetFragment(), View.OnClickListener {

    /**
     * Holds the root of whichever binding onCreateView inflated; it is both returned and used for
     * every findViewById lookup, which relies on the non-null assertion operator.
     */
    private var rootLayout: LinearLayout? = null
    /**
     * Only the binding that matches the chosen branch is ever initialized, so reading the other
     * one throws UninitializedPropertyAccessException.
     */
    private lateinit var webdavBinding: ScreenBinding
    private lateinit var localBinding: JsScope
    /**
     * These fields stay null when the arguments or the serialized model are absent; a null
     * viewType matches no branch in onCreateView.
     */
    private var cloudName: String? = null
    private var displayName: String? = null
    private var accentColor: Int? = null
    private var title: String? = null
    private var listPosition:Int? = null
    private var viewType:Int? = null
    private var fileModel:FileViewModel? = null
    /**
     * Catches uncaught failures from the root coroutines launched in onCreateView and only prints
     * their stack trace.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        t.printStackTrace()
    }
    companion object {

        /**
         * Picks black or white text for a background color using weighted channel luminance and
         * ignores alpha. For example, red (255,0,0) gives 0.299, so the result is white, while
         * yellow (255,255,0) gives 0.886, so the result is black.
         */
        fun getContrastColor(color: Int): Int {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            // Calculate luminance
            val luminance = (0.299 * red + 0.587 * green + 0.114 * blue) / 255
            val inverse = 1 - luminance

            // inverse < 0.5 is the same test as luminance > 0.5. Mid gray 128 gives about 0.502
            // and so black, while a luminance of exactly 0.5 gives white.
            return if (inverse < 0.5) Color.BLACK else Color.WHITE
        }

    }
    /**
     * Assigned in onAttach and again in onCreate; onClick skips the callback when it is null but
     * still dismisses.
     */
    private var actionListener: ItemClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logger.tag("ActionBottomDialog: ")
        logger.info("onAttach")
        try {
            // The nullable cast lets a missing target fragment yield a null listener, whereas a
            // target of the wrong type throws and is rethrown with this message.
            actionListener = targetFragment as ItemClickListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AddCloudListener")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.tag("ActionBottomDialog: ")
        logger.info("onCreate")

        arguments?.let {

            // Null if the "drive" key is missing; a stored value of another type makes the cast
            // throw ClassCastException.
            fileModel = it.getSerializable("drive") as FileViewModel?
            cloudName = fileModel?.driveName
            displayName = fileModel?.fileName
            accentColor = fileModel?.colorId
            viewType = fileModel?.cloudId
            // Bundle.getInt gives 0 for a missing key, so listPosition is non-null whenever
            // arguments exist; without arguments it stays null and the assertion in onClick
            // throws.
            listPosition = it.getInt("listPosition")
        }
        try {
            actionListener = targetFragment as ItemClickListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AddCloudListener")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Keeps this fragment instance across configuration changes of the host activity, so the
        // fields filled in onCreate survive.
        retainInstance = true

        when (this.viewType) {

            // Google branch. It inflates JsScope, shows displayName as the title, and looks up row
            // views and Lottie animations by id.
            FileBrowserFragment.GOOGLE_TYPE -> {
                localBinding = JsScope.inflate(inflater,container,false)
                rootLayout = localBinding.rootView
                rootLayout!!.findViewById<TextView>(R.id.cloudname1).apply {
                    text = displayName
                }

                val cleanRescan = rootLayout!!.findViewById<RelativeLayout>(R.id.clean_rescan)
                val resume = rootLayout!!.findViewById<RelativeLayout>(R.id.resume)
                val about = rootLayout!!.findViewById<RelativeLayout>(R.id.about)
                val signout = rootLayout!!.findViewById<RelativeLayout>(R.id.signout)
                val stopScan = rootLayout!!.findViewById<RelativeLayout>(R.id.stop_scan)
                val info = rootLayout!!.findViewById<LottieAnimationView>(R.id.info)
                val cleanAnim = rootLayout!!.findViewById<LottieAnimationView>(R.id.clean_rescan1)

                val stopAnim = rootLayout!!.findViewById<LottieAnimationView>(R.id.clean_rescan2)
                val cloudImg = rootLayout!!.findViewById<ImageView>(R.id.cloud_image)
                val frameLayout = rootLayout!!.findViewById<FrameLayout>(R.id.f_pl)
                val linearLayout = rootLayout!!.findViewById<LinearLayout>(R.id.linear_parent1)

                // The coroutine and the accent tinting below share this one object. Its color is
                // set only when accentColor is non-null, and that happens before launch.
                var color = AlbumItem()
                accentColor?.let { accentColorId ->
                    color.apply {
                        this.color = getContrastColor(accentColorId)
                    }
                }
                // Creates a new scope on the IO dispatcher for each call, so getFileName runs off
                // the main thread; any exception goes to exceptionHandler.
                CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                    getFileName(color)
                }

                // Each tinted drawable gets a 22px corner radius and alpha 120 of 255, about 47
                // percent. The frame drawable is white at alpha 245.
                accentColor?.let {
                    val drawable = GradientDrawable()
                    val d = GradientDrawable()
                    val frameDrawable = GradientDrawable()
                    frameDrawable.apply {
                        // If the context is null, no color is set on frameDrawable; only its
                        // radius and alpha are applied.
                        context?.resources?.getColor(R.color.white,
                            activity?.theme
                        )?.let { white -> setColor(white) }
                        cornerRadius = 22f
                        alpha = 245

                    }
                    drawable.apply {
                        setColor(it)
                        cornerRadius = 22f
                        alpha = 120
                    }
                    d.apply {
                        setColor(it)
                        cornerRadius = 22f
                        alpha = 120
                    }
                    localBinding.colorView.background = drawable
                    localBinding.row.background = GradientDrawable().apply { setColor(it); cornerRadius = 22f; alpha = 120 }
                    frameLayout.background = d
                    // The frame fades from 0 to 0.5 over 1000 ms. View alpha multiplies the
                    // drawable alpha, so the accent shows at about 120/255 × 0.5 ≈ 0.24.
                    frameLayout.alpha = (0f)
                    frameLayout.visibility = View.VISIBLE
                    frameLayout.animate().alpha(0.5f).setDuration(1000).setListener(null)
                    linearLayout.background = frameDrawable
                    rootLayout!!.findViewById<TextView>(R.id.cloudname1).apply {
                        // color.color is non-null here because this block runs only when
                        // accentColor is non-null, which is also the condition under which
                        // getContrastColor was assigned above.
                        setTextColor(color.color!!)
                    }

                }
                cloudImg.setImageResource(R.drawable.ic_google_drive)




                cleanAnim.apply {
                    // Limits playback to frames 77 through 108. The stop animation's range of 66
                    // to 66 holds a single frame.
                    setMinAndMaxFrame(77, 108)
                    repeatMode = ValueAnimator.RESTART
                }
                stopAnim.apply {
                    setMinAndMaxFrame(66, 66)
                    repeatMode = ValueAnimator.RESTART
                }
                val cleanIcon = rootLayout!!.findViewById<ImageView>(R.id.resume1)

                localBinding.colorView.setOnClickListener(
                    ClickHandler(this, 0))

                // Stop, resume and sign-out all use SheetClickListener with this fragment and
                // indices 0, 1 and 2; the color view uses ClickHandler with index 0.
                stopScan.setOnClickListener(SheetClickListener(stopScan, this, 0))
                resume.setOnClickListener(SheetClickListener(resume, this, 1))
                about.setOnClickListener(
                    SheetActionListener(
                        about,
                        info,
                        this@ActionBottomSheetFragment,
                        1)
                    )
                // The rescan row's listener receives both the clean and the stop animations, so it
                // can act on either of them.
                cleanRescan.setOnClickListener(AlbumClickListener( cleanRescan, cleanAnim, this@ActionBottomSheetFragment, stopAnim))
                signout.setOnClickListener(SheetClickListener(signout, this, 2))
                return rootLayout
            }
            // WebDAV and Dropbox run the same steps as the Google branch, line for line, including
            // the same drive image. An edit to one branch has to be copied to the other to keep
            // them matching.
            FileBrowserFragment.WEBDAV_TYPE, FileBrowserFragment.DROPBOX_TYPE -> {
                localBinding = JsScope.inflate(inflater,container,false)
                rootLayout = localBinding.rootView
                rootLayout!!.findViewById<TextView>(R.id.cloudname1).apply {
                    text = displayName
                }

                val cleanRescan = rootLayout!!.findViewById<RelativeLayout>(R.id.clean_rescan)
                val resume = rootLayout!!.findViewById<RelativeLayout>(R.id.resume)
                val about = rootLayout!!.findViewById<RelativeLayout>(R.id.about)
                val signout = rootLayout!!.findViewById<RelativeLayout>(R.id.signout)
                val stopScan = rootLayout!!.findViewById<RelativeLayout>(R.id.stop_scan)
                val info = rootLayout!!.findViewById<LottieAnimationView>(R.id.info)
                val cleanAnim = rootLayout!!.findViewById<LottieAnimationView>(R.id.clean_rescan1)

                val stopAnim = rootLayout!!.findViewById<LottieAnimationView>(R.id.clean_rescan2)
                val cloudImg = rootLayout!!.findViewById<ImageView>(R.id.cloud_image)
                val frameLayout = rootLayout!!.findViewById<FrameLayout>(R.id.f_pl)
                val linearLayout = rootLayout!!.findViewById<LinearLayout>(R.id.linear_parent1)

                var color = AlbumItem()
                accentColor?.let { accentColorId ->
                    color.apply {
                        this.color = getContrastColor(accentColorId)
                    }
                }
                CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                    getFileName(color)
                }

                accentColor?.let {
                    val drawable = GradientDrawable()
                    val d = GradientDrawable()
                    val frameDrawable = GradientDrawable()
                    frameDrawable.apply {
                        context?.resources?.getColor(R.color.white,
                            activity?.theme
                        )?.let { white -> setColor(white) }
                        cornerRadius = 22f
                        alpha = 245

                    }
                    drawable.apply {
                        setColor(it)
                        cornerRadius = 22f
                        alpha = 120
                    }
                    d.apply {
                        setColor(it)
                        cornerRadius = 22f
                        alpha = 120
                    }
                    localBinding.colorView.background = drawable
                    localBinding.row.background = GradientDrawable().apply { setColor(it); cornerRadius = 22f; alpha = 120 }
                    frameLayout.background = d
                    frameLayout.alpha = (0f)
                    frameLayout.visibility = View.VISIBLE
                    frameLayout.animate().alpha(0.5f).setDuration(1000).setListener(null)
                    linearLayout.background = frameDrawable
                    rootLayout!!.findViewById<TextView>(R.id.cloudname1).apply {
                        setTextColor(color.color!!)
                    }

                }
                cloudImg.setImageResource(R.drawable.ic_google_drive)




                cleanAnim.apply {
                    setMinAndMaxFrame(77, 108)
                    repeatMode = ValueAnimator.RESTART
                }
                stopAnim.apply {
                    setMinAndMaxFrame(66, 66)
                    repeatMode = ValueAnimator.RESTART
                }
                val cleanIcon = rootLayout!!.findViewById<ImageView>(R.id.resume1)

                localBinding.colorView.setOnClickListener(
                    ClickHandler(this, 0))

                stopScan.setOnClickListener(SheetClickListener(stopScan, this, 0))
                resume.setOnClickListener(SheetClickListener(resume, this, 1))
                about.setOnClickListener(
                    SheetActionListener(
                        about,
                        info,
                        this@ActionBottomSheetFragment,
                        1)
                )
                cleanRescan.setOnClickListener(AlbumClickListener( cleanRescan, cleanAnim, this@ActionBottomSheetFragment, stopAnim))
                signout.setOnClickListener(SheetClickListener(signout, this, 2))
                return rootLayout
            }
            // Device branch. It inflates ScreenBinding and titles the sheet with cloudName instead
            // of displayName.
            FileBrowserFragment.DEVICE_TYPE -> {
                webdavBinding = ScreenBinding.inflate(inflater,container,false)
                rootLayout = webdavBinding.root

                val name = rootLayout!!.findViewById<TextView>(R.id.cloudname)
                name.text = cloudName

                val cont = webdavBinding.contentContainer
                // These casts throw ClassCastException if the binding views are of other types.
                val progressView = webdavBinding.progressView as LottieAnimationView
                val bg = webdavBinding.headerContainer as FrameLayout
                val footerView = webdavBinding.linearParent1 as LinearLayout
                val loadingView = webdavBinding.loadingView as LottieAnimationView
                loadingView.apply {
                    setMinAndMaxFrame(66, 66)
                    repeatMode = ValueAnimator.RESTART
                }

                // Same shared-object pattern as the other branches, except that the IO coroutine
                // calls getAlbumDetails.
                var color = AlbumItem()
                accentColor?.let { accentColorId ->
                    color.apply {
                        this.color = getContrastColor(accentColorId)
                    }
                }

                CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                    getAlbumDetails(color)
                }

                accentColor?.let {
                    // contrastColor is computed again here for the text tints. The two shades come
                    // from us.c with weights 0.6 and 0.4 against white and the accent.
                    val contrastColor = getContrastColor(it)
                    val darkerShadeFor30 = us.c(Color.WHITE, 0.6f, it)
                    val darkerShadeFor50 = us.c(Color.WHITE, 0.4f, it)
                    val d = GradientDrawable().apply {
                        setColor(darkerShadeFor50)
                        cornerRadius = dpToPx(22f)
                    }
                    footerView.background = d

                    val selectionBackground = GradientDrawable().apply {
                        setColor(darkerShadeFor30)
                        cornerRadius = dpToPx(18f)
                    }

                    webdavBinding.actionContainer.background = selectionBackground


                    // Sixteen dp rounded down to whole pixels; at density 2.0 this gives 32px on
                    // every side of the action container.
                    val p = dpToPx(16f).toInt()

                    webdavBinding.actionContainer.setPadding(p, p, p, p)

                    webdavBinding.apply {
                        titleText.setTextColor(contrastColor)
                        subtitleText.setTextColor(contrastColor)
                        imageView.setColorFilter(contrastColor)
                    }
                    // Border in the contrast color around the accent color swatch
                    val border = GradientDrawable().apply {
                        setColor(it)
                        cornerRadius = dpToPx(10f)
                        setStroke(dpToPx(2f).toInt(), contrastColor)
                    }

                    webdavBinding.divider.background = border
                    (webdavBinding.listContainer.getChildAt(1) as? ImageView)?.setColorFilter(contrastColor)
                    // The header is set to white, made visible at alpha 0 and faded to 0.3 over
                    // 600 ms.
                    bg.apply {
                        setBackgroundColor(Color.WHITE)
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate().alpha(0.3f)
                            .setDuration(600)
                            .start()
                    }

                }

                    // ClickHandler takes index 2 on the divider, 3 on the empty container and 1 on
                    // the footer; the content container gets SheetClickListener with index 3.
                    webdavBinding.divider.setOnClickListener(
                        ClickHandler(this, 2))
                    cont.setOnClickListener(
                        SheetClickListener(cont, this, 3)
                    )
                webdavBinding.emptyContainer.setOnClickListener(ClickHandler(this, 3))
                webdavBinding.footerContainer.setOnClickListener(ClickHandler(this, 1))

                    // The progress view's listener is given the content container rather than the
                    // progress view as its first argument, with index 0.
                    progressView.setOnClickListener(
                        SheetActionListener(
                            cont,
                            progressView,
                            this@ActionBottomSheetFragment,
                            0)
                    )
                return rootLayout
            }

        }
        // Reached only when viewType matches no branch; it returns whatever rootLayout already
        // holds, which is null unless an earlier call set it.
        return rootLayout
    }
    /**
     * Converts dp to pixels using the display density, so 22dp at density 3.0 gives 66px.
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            requireContext().resources.displayMetrics
        )
    }
    override fun onClick(view: View) {
        // The cast fails for any view that is not a RelativeLayout, and the tag cast fails for a
        // null or non-String tag, so only rows that carry a String tag may route here.
        val clickedView = view as RelativeLayout
        logger.tag("OnClick: ")
        logger.info(clickedView.tag as String)
        actionListener?.onItemClick(listPosition!!,clickedView.tag as String
        )
        // The sheet is dismissed after the callback, and this happens even when actionListener is
        // null.
        dismissSafely()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bottom sheet style is applied before super.onCreateDialog builds the dialog.
        applyTheme(R.style.BottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }
}
