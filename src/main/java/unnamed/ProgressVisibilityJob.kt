/*
 * Waits for the fragment's delayMs, then makes the loading progress fully opaque only if the
 * fragment is still added, has a view and is at least STARTED. Otherwise it logs a warning.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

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
                LogHolder.tree.apply {
                    tag("PLayerFrag: ")
                    debug("Delay finished - showing progress (Coroutine)")
                }
                // A null loadProgress is skipped without logging.
                player.loadProgress?.let { PlayerFragment.setConstraintAlpha(it, 1.0f) }
            } else {
                LogHolder.tree.apply {
                    tag("PlayerFrag")
                    warn("Delay finished, but view is no longer valid.")
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is logged and rethrown. Any other exception is logged as an error.
            LogHolder.tree.apply {
                tag("PLayerFrag: ")
                debug("Progress visibility job cancelled")
            }
            throw e
        } catch (e: Exception) {
            LogHolder.tree.apply {
                tag("PlayerFrag")
                exception(e, "Error in showProgressJob")
            }
        }
    }
}
