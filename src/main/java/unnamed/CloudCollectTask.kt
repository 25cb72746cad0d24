/*
 * Collects the holder's flow through RetryingFlow into the given collector, using an adapter that
 * shares a holder preset to Int.MIN_VALUE.
 */
package unnamed

class CloudCollectTask(private val source: CloudFlowHolder) {
    suspend fun collect(collector: FlowCollector2) {
        val ref = ColorHolder()
        ref.value = Int.MIN_VALUE
        val flow = source.flow as TransformedFlow

        val mapper = FlowMapper(2, null)

        val retrying = RetryingFlow(flow, 2, mapper)
        retrying.collect(collector = FlowCollectorAdapter(ref, collector))
    }
}
