/*
 * Implements one Flow whose behavior is chosen by an integer kind, with an untyped source and
 * operation that collect casts to match that kind. Kind 0 re-collects the upstream after a failure
 * while the predicate accepts it. Kind 1 drops values until the predicate first fails. Kind 2
 * passes values until it first fails. Kinds 3 and 4 combine an array of flows through combineAll,
 * and every other kind maps each value. The caller must pair source and operation with the kind,
 * or a cast fails.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operator chosen by [kind]: retry, drop-while, take-while, combine with a
 * collector transform, combine with a value transform, or a per-value transform.
 */
@Suppress("UNCHECKED_CAST")
class RetryingFlow(
    private val source: Any?,
    private val kind: Int,
    private val operation: Any?
) : Flow<Any?> {

    /**
     * The combining form always uses kind 4.
     */
    constructor(
        flows: Array<Flow<Any?>>,
        transform: suspend (Array<Any?>) -> Any?
    ) : this(flows, 4, transform)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val upstream = source as Flow<Any?>
                val predicate = operation as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                var attempt = 0L
                while (true) {
                    // null once the upstream completed without failing
                    val cause = collectCatching(upstream, collector) ?: return
                    // The predicate sees the attempt count starting at 0, and the second failure
                    // passes 1. A rejected failure is rethrown.
                    if (!predicate(collector, cause, attempt)) throw cause
                    attempt++
                }
            }
            1 -> {
                val predicate = operation as suspend (Any?) -> Boolean
                var matched = false
                (source as Flow<Any?>).collect { value ->
                    if (matched) {
                        collector.emit(value)
                    } else if (!predicate(value)) {
                        matched = true
                        collector.emit(value)
                    }
                }
            }
            2 -> {
                val predicate = operation as suspend (Any?) -> Boolean
                val whileCollector = object : FlowCollector<Any?> {
                    override suspend fun emit(value: Any?) {
                        if (predicate(value)) {
                            collector.emit(value)
                        } else {
                            // Throwing stops the upstream at the first rejected value. For values
                            // 1, 2, 3 with "below 3", only 1 and 2 reach the collector.
                            throw FlowAbortedException(this)
                        }
                    }
                }
                try {
                    (source as Flow<Any?>).collect(whileCollector)
                } catch (e: FlowAbortedException) {
                    // only the abort raised by this collector ends the flow quietly
                    if (e.owner !== whileCollector) throw e
                    // When the coroutine has been cancelled, this raises the cancellation even
                    // though the abort itself was swallowed.
                    currentCoroutineContext().ensureActive()
                }
            }
            3 -> {
                // Kind 3 hands the transform the collector, so it may emit any number of values
                // per combination.
                val transform = operation as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                combineAll(
                    collector,
                    { null },
                    { values -> transform(this, values) },
                    source as Array<Flow<Any?>>
                )
            }
            4 -> {
                // Kind 4 emits exactly one transform result per combination.
                val transform = operation as suspend (Array<Any?>) -> Any?
                combineAll(
                    collector,
                    { null },
                    { values -> emit(transform(values)) },
                    source as Array<Flow<Any?>>
                )
            }
            else -> {
                // Any kind outside 0 to 4, including negatives, takes this mapping path.
                val transform = operation as suspend (Any?) -> Any?
                (source as Flow<Any?>).collect { value ->
                    collector.emit(transform(value))
                }
            }
        }
    }
}
