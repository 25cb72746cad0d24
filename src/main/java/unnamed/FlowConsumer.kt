/*
 * Collects the flow through a SuspendCollectJob that pairs the block with a FlowCollector4
 * wrapping the scope.
 */
package unnamed

class FlowConsumer(private val flow: Flow2, private val block: TernaryFunction) {

    suspend operator fun invoke(scope: ChannelScope) {
        val collector = FlowCollector4(scope)
        ColorFormatter.collectFlow(flow, SuspendCollectJob(block, collector))
    }
}
