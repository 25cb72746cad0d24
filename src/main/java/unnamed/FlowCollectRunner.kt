/*
 * Starts collecting the upstream flow into the collector in a way chosen by the state.
 */
package unnamed

class FlowCollectRunner(
    private val state: FlowState,
    private val flow: UpstreamFlow,
    private val collector: SubscribableFlow,
    private val argument: Any?
) {
    suspend fun run() {
        // In immediate mode, collection starts at once.
        if (state == FlowModes.immediate) {
            flow.collect(collector as FlowCollector2)
            return
        }
        // Any state other than immediate or deferred maps the subscription count to commands. Only
        // distinct commands go to FlowCollectAction through collectLatest.
        if (state != FlowModes.deferred) {
            val commands = Reflection2.distinctUntilChanged(state.command(collector.getSubscriptionCount()))
            val action = FlowCollectAction(flow, collector, argument, null)
            Reflection2.collectLatest(commands, action)
            return
        }
        // In deferred mode, the code waits for the first subscription count that FlowStartAction
        // accepts, then collects.
        val subscriptionCount = collector.getSubscriptionCount()
        val predicate = FlowStartAction(2, null)
        Reflection2.first(subscriptionCount, predicate)
        flow.collect(collector as FlowCollector2)
    }
}
