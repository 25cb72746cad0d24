/*
 * Tags each collected value with its index: mode 0 sends an IndexedValue to a SharedFlowSink, and
 * any other mode forwards an IndexedUpdate downstream.
 */
package unnamed

class FlowMapper2<T>(
    val index: Int,
    val mode: Int,
    val collector: Any
) : FlowCollector2<T> {
    override suspend fun collect(value: T) {
        when (mode) {
            0 -> {
                (collector as SharedFlowSink).send(IndexedValue(index, value))
                // Yielding after each send lets other coroutines run between values.
                AwaitAllKt.yield()
            }
            else -> {
                (collector as FlowCollector2<IndexedUpdate>).collect(IndexedUpdate(this.index, value as UpdateValue))
            }
        }
    }
}
