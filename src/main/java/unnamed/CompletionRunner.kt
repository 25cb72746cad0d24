/*
 * Runs a suspend block in the given scope and settles the CompletionHolder with the outcome: the
 * result on success, cancellation on CancellationException, and failure on any other throwable.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class CompletionRunner<T>(
    private val block: suspend CoroutineScope.() -> T,
    private val completer: CompletionHolder
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val result: T = scope.block()

            completer.complete(value = result)

        } catch (ex: CancellationException) {

            // Mark the completer as cancelled and clear it once its future has been cancelled
            completer.cancelled = true

            // The result, future and callback are cleared only when the delegate's cancel returns
            // true; with no future, or a refused cancel, they are kept.
            completer.future
                ?.delegate
                ?.cancel(/* mayInterruptIfRunning = */ true)
                ?.takeIf { it }
                ?.let {

                    completer.result = null
                    completer.future = null
                    completer.callback = null
                }

        } catch (ex: Throwable) {

            // Any non-cancellation error, including Errors, is passed to the holder as a failure.
            completer.fail(throwable = ex)
        }
    }
}
