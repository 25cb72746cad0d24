/*
 * Runs observeTables in a coroutineScope, suspending until it and every child coroutine it starts
 * complete.
 */
package unnamed

import java.util.concurrent.Callable
import kotlinx.coroutines.coroutineScope

internal suspend fun roomFlowCollector(
    db: DatabaseConnection,
    collector: FlowCollector2,
    tableNames: Array<String>,
    callable: Callable<*>
) {
    coroutineScope {
        observeTables(db, collector, tableNames, callable)
    }
}
