package unnamed

import androidx.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun runProgressDelay(fragment: PlayerFragment) {
    try {
        // Cancelling during the delay lands in the CancellationException catch below. It is logged
        // there and rethrown.
        delay(fragment.updateIntervalMs)

        // Check again after delay to ensure fragment is still valid
        if (fragment.isViewValid() && fragment.mainLayout != null && fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
            LogHolder.logger.tag("PLayerFrag: ").debug("Delay finished - showing progress (Coroutine)")
            // Without a loadProgress bar the delay ends with no visible change.
            fragment.loadProgress?.let { progressBar ->
                fragment.setViewBias(progressBar, 1f)
            }
        } else {
            LogHolder.logger.tag("PlayerFrag").warn("Delay finished, but view is no longer valid.")
        }
    } catch (e: CancellationException) {
        LogHolder.logger.tag("PLayerFrag: ").debug("Progress visibility job cancelled")
        throw e
    } catch (e: Exception) {
        // Other failures are only logged; the caller never sees them.
        LogHolder.logger.tag("PlayerFrag").error(e, "Error in showProgressJob")
    }
}
