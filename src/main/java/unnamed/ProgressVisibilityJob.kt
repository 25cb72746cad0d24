/*
 * Waits for the fragment's delayMs, then makes the loading progress fully opaque only if the
 * fragment is still added, has a view and is at least STARTED. Otherwise it logs a warning.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class ProgressVisibilityJob(
    val fragment: PlayerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = fragment
        try {
            DelayUtils.delay(player.delayMs)
            if (player.isAdded() && player.view != null &&
                player.lifecycle.currentState >= LifecycleState.STARTED
            ) {
                Timber.Forest.apply {
                    tag("PLayerFrag: ")
                    d("Delay finished - showing progress (Coroutine)")
                }
                // A null loadProgress is skipped without logging.
                player.loadProgress?.let { PlayerFragment.setConstraintAlpha(it, 1.0f) }
            } else {
                Timber.Forest.apply {
                    tag("PlayerFrag")
                    w("Delay finished, but view is no longer valid.")
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is logged and swallowed rather than rethrown, so the job ends normally.
            // Any other exception is logged as an error.
            Timber.Forest.apply {
                tag("PLayerFrag: ")
                d("Progress visibility job cancelled")
            }
        } catch (e: Exception) {
            Timber.Forest.apply {
                tag("PlayerFrag")
                e(e, "Error in showProgressJob")
            }
        }
    }
}
