/*
 * Builds a StartingFlow from the current snapshot while holding the source mutex, then passes it
 * to accept with the PREPEND hint.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

suspend fun PageLoader<*, *>.prependPage() {
    val source = this.source
    val q1 = source.mutex.withLock {
        val snapshot = source.snapshot
        val pages = toPageFlow(snapshot.pages)
        StartingFlow({ snapshot.emitInitial() }, pages)
    }
    accept(q1, HintPosition.PREPEND)
}
