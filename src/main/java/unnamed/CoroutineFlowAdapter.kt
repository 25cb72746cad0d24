/*
 * One Flow class whose collect switches on kind to decide how payload is used; the payload type
 * must match the kind or the casts throw ClassCastException. Kind 3 emits the payload once, kind 2
 * emits array elements in order, kinds 0, 1, 4 and 5 collect another flow through a
 * ForwardingCollector mode, 6 runs a flow builder block, and any other kind combines an array of
 * flows.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

/**
 * Поток, поведение которого задаётся видом [kind], а источник — [payload].
 */
class CoroutineFlowAdapter(
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Flow<Any?> {

    /**
     * Fixes kind 6, so the lambda runs afresh through flow on every collection.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(6, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (payload as CoroutineFlowAdapter).collect(ForwardingCollector(collector, 0))
            1 -> (payload as MutableStateFlow<Any?>).collect(ForwardingCollector(collector, 1))
            2 -> {
                // Выдаёт элементы массива по порядку.
                for (element in payload as Array<Any?>) {
                    collector.emit(element)
                }
            }
            3 -> collector.emit(payload)
            4 -> (payload as Flow<Any?>).collect(ForwardingCollector(collector, 2))
            5 -> (payload as Flow<Any?>).collect(ForwardingCollector(collector, 3))
            6 -> flow(payload as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            else -> {
                val flows = payload as Array<Flow<Any?>>
                combineTransform(*flows, transform = ArrayCombineTransform(3, null, 1)).collect(collector)
            }
        }
    }
}
