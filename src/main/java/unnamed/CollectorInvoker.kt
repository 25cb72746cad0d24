/*
 * Invokes the holder's function as a FlowFunction on the collector and value.
 */
package unnamed

class CollectorInvoker(
    private val holder: ViewHolder2,
    private val flow: FlowCollector2,
    private val value: Any?
) {

    suspend fun run() {
        (holder.function as FlowFunction).invoke(flow, value)
    }
}
