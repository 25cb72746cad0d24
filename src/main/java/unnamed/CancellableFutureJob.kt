/*
 * Runs a suspending block in the given scope and completes the future's completer with the block's
 * result, or with cancellation or the thrown error.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal suspend fun runCancellableFuture(
    scope: CoroutineScope,
    db: suspend CoroutineScope.() -> Any?,
    insertAction: CallbackToFutureAdapter.Completer<Any?>
) {
    try {
        val result = scope.db()
        insertAction.set(result)
    } catch (cancellationException: CancellationException) {
        insertAction.setCancelled()
    } catch (th: Throwable) {
        insertAction.setException(th)
    }
}
