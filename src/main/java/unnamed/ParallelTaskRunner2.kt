/*
 * Collects the flow at one index into a shared collector. A shared counter is decremented as each
 * flow finishes, and only the last one to finish closes the results.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.Flow

private suspend fun Array<out Flow<Any?>>.collectAt(
    index: Int,
    remaining: AtomicInteger,
    results: ResultCollector
) {
    try {
        this[index].collect(IndexedResultCollector(index, 0, results))
    } finally {
        // The last finished flow closes the shared results.
        if (remaining.decrementAndGet() == 0) {
            results.close(null)
        }
    }
}
