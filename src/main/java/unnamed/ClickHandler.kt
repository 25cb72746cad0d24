/*
 * A single click listener whose behaviour is picked by the mode set in the constructor that was
 * used. The four untyped slots are cast back to the types that constructor stored. In mode 0 it
 * locks the sheet's controls, reports the chosen action to the sheet's FileBrowserFragment
 * listener, plays a range of the animation and then dismisses the dialog. Any other mode opens
 * album details for the clicked row through MainActivity, choosing between two screens by the
 * album's cloud_id.
 */
package unnamed

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import app.beer.MainActivity
import app.beer.R
import com.airbnb.lottie.LottieAnimationView
import timber.log.Timber

// Mode 0 handles the rescan button of the cloud action sheet, mode 1 a click on an album row.
// (Mode 1 waits in ClickHandlerPending.kt until its album screen is built.)
class ClickHandler : View.OnClickListener {

    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    /**
     * The sheet goes into fourth and the listener animation into third, not in parameter order.
     * The mode 0 branch casts them back to match.
     */
    constructor(viewerFragment: RelativeLayout, viewH: LottieAnimationView?, context: CloudActionSheet, listener: LottieAnimationView?) {
        mode = 0
        first = viewerFragment
        second = viewH
        fourth = context
        third = listener
    }

    override fun onClick(view: View) {


        when(mode) {


            0 -> {

                val context = fourth as CloudActionSheet

                Timber.tag("Clean rescan")

                val tag = first as RelativeLayout
                Timber.d(tag.tag.toString())

                // Both controls stop taking clicks before the action is sent, so taps during the
                // delay before dismissal do nothing more.
                tag.isClickable = false
                if (second != null) {
                    (second as LottieAnimationView).isClickable = false
                }


                val listener = context.listener
                // The layout's tag must be a String and listPosition must be non-null here;
                // otherwise the cast or the !! throws.
                if (listener != null) {
                    (listener as FileBrowserFragment).onItemAction(context.listPosition!!, tag.tag as String)
                }
                if (third != null) {
                    (third as LottieAnimationView).setMinAndMaxFrame(77, 108)
                    (third as LottieAnimationView).playAnimation()
                    (third as LottieAnimationView).isClickable = false
                }
                // Handler() binds to the current thread's looper, so the dialog is dismissed on
                // that thread 300 ms later, after the animation has started.
                Handler().postDelayed(

                    Runnable {
                        context.dialog?.dismiss()
                    }, 300

                )
            }



        }

    }
}
