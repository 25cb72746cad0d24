/*
 * Feeds a LoadableSource into a producer: the LiveDataObserver built with scope receives updates
 * while this function stays suspended.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

// Registers an observer on the main thread, suspends until cancelled, then unregisters it.
suspend fun ResultsLoadCoroutine(
    scope: ProducerScope<Any?>,
    source: LoadableSource
) {
    val observer: ContinuationTarget = LiveDataObserver(5, scope)
    try {
        withContext(Dispatchers.Main.immediate) {
            source.observeForever(observer)
        }
        // awaitCancellation never returns normally, so the observer is removed only in the catch
        // block.
        awaitCancellation()
    } catch (e: Throwable) {
        // NonCancellable lets the removal run even though the coroutine is already cancelled.
        // Rethrowing then keeps the cancellation propagating.
        withContext(Dispatchers.Main.immediate + NonCancellable) {
            source.removeObserver(observer)
        }
        throw e
    }
}
