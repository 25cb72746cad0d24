package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LimitedCounterFlow(
    val counter: Counter,
    val limit: Int,
    val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * With limit 0 or less every value is passed on at once.
     */
    override suspend fun emit(value: Any?) {
        // The first `limit` values are only counted, later ones are passed on
        if (counter.count < limit) {
            // The count lives in the Counter, so collectors sharing one Counter share the same
            // quota of skipped values.
            counter.count++
        } else {
            delegate.emit(value)
        }
    }
}
