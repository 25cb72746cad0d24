/*
 * A single Runnable that uses an integer kind to pick one of many small actions, and each action
 * casts the shared payload to the type that kind expects. Caller and kind must agree: a mismatched
 * payload throws ClassCastException when run() executes. The actions include closing a stream,
 * delivering a guarded result, resetting a network bandwidth meter, sending lifecycle events,
 * nudging RecyclerViews to lay out again, widening a button's touch area and showing the keyboard.
 * Any kind outside 0–28 posts a render task. Kinds 8, 10, 11 and 13 are built here; the others
 * wait in DispatchRunnable2Pending.kt.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import app.beer.R
import app.beer.model.FileViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayInputStream
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

class DispatchRunnable2(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val logger = Timber.Forest
                logger.tag("mConcatMediaSource: ")
                // The payload string is appended to the log message.
                logger.d("finished removeMediaSource -${payload as String}")
            }
            10 -> {
                val adapter = payload as QueueAdapter
                adapter.scrollToPlaying()
            }
            11 -> {
                val holder = payload as QueueViewHolder
                holder.clickableView.isClickable = true
            }
            13 -> {
                val button = payload as ImageButton
                // The button's parent must be a View, or this cast throws.
                val parent = button.parent as View
                val hitRect = Rect()
                button.getHitRect(hitRect)
                // Enlarge the touch area by 30 px on every side
                hitRect.top -= 30
                hitRect.bottom += 30
                hitRect.left -= 30
                hitRect.right += 30
                // setTouchDelegate replaces any earlier delegate on the parent. Example: a 100×48
                // hit rect becomes 160×108.
                parent.touchDelegate = TouchDelegate(hitRect, button)
            }
        }
    }
}

