package unnamed

import kotlin.coroutines.coroutineContext

class GuardedFlowCollector(
    @JvmField
    val delegate: FlowCollector2,
    @JvmField
    val context: ProcessItemsCoroutine
) : FlowCollector2 {
    override suspend fun emit(value: Any?) = delegate.emit(value)

    suspend fun collect() {
        val scope = ScopedContinuation(delegate, coroutineContext)
        try {
            context.invoke(scope)
        } finally {
            // Released even when the action throws, and before any wrapped collector runs.
            scope.releaseIntercepted()
        }

        // A wrapped collector of the same kind runs its own action as well
        val delegate = delegate
        if (delegate is GuardedFlowCollector) {
            delegate.collect()
        }
    }
}
