package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow, keeping a shared accumulator that starts out as the null marker.
suspend fun <T> FlowCollector<T>.collectAccumulating(
    upstream: Flow<T>,
    operation: suspend (T, T) -> T,
) {
    val accumulator = ValueHolder(0)
    // The initial 0 is replaced by the null marker before any upstream value is collected.
    accumulator.value = FlowSymbols.NULL
    upstream.collect(ReducingCollector(accumulator, operation, this))
}
