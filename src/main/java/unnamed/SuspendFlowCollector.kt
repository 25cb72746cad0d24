package unnamed

/**
 * Suspend callback that hands each received value to the captured runner.
 */
internal class SuspendFlowCollector(private val source: ParallelTaskRunner) {
    /**
     * Every value is forwarded unchanged, with no filtering or buffering.
     */
    suspend operator fun invoke(receivedValue: FlowCollector2): Unit {
        source.process(receivedValue)
    }
}
