/*
 * Turns several kinds of source into one Flow, chosen by a mode code. The modes are a hot source,
 * an array emitted item by item, a single value, another flow, a suspend builder block, and, for
 * any other code, an array of flows combined into lists.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

class SuspendBlockAdapter(val mode: Int, val delegate: Any?) : Flow<Any?> {

    /**
     * A builder block becomes mode 4, so collecting behaves like flow { block }.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(4, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // The source never completes, so this call does not return normally.
            0 -> (delegate as HotFlowSource).collect(CollectorAdapter(collector, 1))
            1 -> for (item in delegate as Array<*>) {
                collector.emit(item)
            }
            2 -> collector.emit(delegate)
            3 -> (delegate as Flow<Any?>).collect(CollectorAdapter(collector, 2))
            4 -> flow(delegate as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            else -> {
                val flows = delegate as Array<Flow<Any?>>
                // combineTransform emits nothing until every flow has produced a value, then emits
                // a new list of the latest values on each change.
                combineTransform(*flows) { values -> emit(values.toList()) }.collect(collector)
            }
        }
    }
}
