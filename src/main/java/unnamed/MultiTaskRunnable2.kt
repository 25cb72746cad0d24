package unnamed

import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Runs one of many small actions chosen by kind. target and arg are cast to different types per
 * kind, so a kind paired with the wrong objects throws ClassCastException. Any kind above 28 falls
 * into the else branch.
 * Kind 13 (the player screen's like mark) is built here; the other kinds wait in
 * MultiTaskRunnable2Pending.kt.
 */
class MultiTaskRunnable2(val target: Any?, val kind: Int, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val the = target as PlayerFragment
                val player = arg as PlayerService
                the.likeToggled = player.isLiked
                // Both branches use the same frame range. Only the speed differs: 2.0 when liked,
                // -3.0 when not.
                if (the.likeToggled) {
                    the.likeAnimation?.setMinAndMaxFrame(0, 30)
                    the.likeAnimation?.setSpeed(2.0f)
                    the.likeAnimation?.playAnimation()
                } else {
                    the.likeAnimation?.setMinAndMaxFrame(0, 30)
                    the.likeAnimation?.setSpeed(-3.0f)
                    the.likeAnimation?.playAnimation()
                }
            }

        }
    }
}
