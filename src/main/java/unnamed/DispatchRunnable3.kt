/*
 * Runs one of many unrelated actions, covering network state, file browsing, playlist highlighting
 * and scrolling, player events and lock release, chosen by an integer type code. Each branch casts
 * the untyped target and arg to the classes it needs, so every pairing of code and argument
 * classes is a contract the creator of the instance must keep. Some branches chain. Case 3
 * registers an AppBroadcastReceiver around a NetworkStateMonitor, and case 4 unwraps that monitor
 * and reports a code from getNetworkType. Cases 25 and 27 start threads that run new instances
 * with codes 26 and 28, sharing the same AtomicBoolean.
 * Only codes 11, 12 and 16 are built here; the other branches wait in DispatchRunnable3Pending.kt.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.TouchDelegate
import android.view.View

import app.beer.MainActivity
import app.beer.model.FileViewModel
import app.beer.service.PlayerService

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Both target and arg are untyped, and type only selects a branch, so a wrong class for a code
 * fails with ClassCastException when run executes, not when the instance is built. Any type not
 * listed, including 28, falls to the else branch.
 */
class DispatchRunnable3(val target: Any, val type: Int, val arg: Any) : Runnable {
    override fun run() {
        when (type) {
            11 -> {
                val p = target as PlayListTracksFragment
                val c = arg as Counter
                val lm = p.recyclerView?.getLayoutManager()
                lm?.scrollToPosition(c.value)
            }

            16 -> {
                val adapter = (target as QueueAdapter)
                val fragment = (arg as QueueBottomSheetFragment)

                // The adapter is refreshed before the time text is updated.
                adapter.refresh()
                fragment.updateTimeText()
            }

            12 -> {
                val prev = target as View
                val p = arg as View
                val hit = Rect()
                // The hit rectangle is in the coordinates of prev's parent, so p is expected to be
                // that parent for the delegate to map touches correctly.
                prev.getHitRect(hit)
                // Raising the top by 160 pixels extends the touch area above prev without changing
                // its other edges.
                hit.top -= 160
                p.touchDelegate = TouchDelegate(hit, prev)
            }

        }
    }
}
