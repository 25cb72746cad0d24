/*
 * Collects into a ValueCollector by running the stored delegate block through
 * CoroutineBuilders.runInScope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectAction2(
    private val delegate: suspend CoroutineScope.() -> Unit
) {
    suspend fun collect(collector: ValueCollector) {
        CoroutineBuilders.runInScope(ScopedCollectBlock(collector, delegate, null))
    }
}
