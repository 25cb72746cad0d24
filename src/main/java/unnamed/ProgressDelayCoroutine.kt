package unnamed

import androidx.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun runProgressDelay(fragment: PlayerFragment) {
    try {
        // Cancelling during the delay lands in the CancellationException catch below. It is logged
        // there and not rethrown.
        delay(fragment.updateIntervalMs)

        // Check again after delay to ensure fragment is still valid
        if (fragment.isViewValid() && fragment.mainLayout != null && fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
            Timber.tag("PLayerFrag: ").d("Delay finished - showing progress (Coroutine)")
            // Without a loadProgress bar the delay ends with no visible change.
            fragment.loadProgress?.let { progressBar ->
                fragment.setViewBias(progressBar, 1f)
            }
        } else {
            Timber.tag("PlayerFrag").w("Delay finished, but view is no longer valid.")
        }
    } catch (e: CancellationException) {
        Timber.tag("PLayerFrag: ").d("Progress visibility job cancelled")
    } catch (e: Exception) {
        // Other failures are only logged; the caller never sees them.
        Timber.tag("PlayerFrag").e(e, "Error in showProgressJob")
    }
}
