/*
 * Loads the chart list, starts the owner's job, then emits each entry in order.
 */
package unnamed

class ChartFlowCollector(
    private val owner: ChartState,
) {

    suspend fun collect(
        collector: TP,
    ) {
        val chartList = owner.producer.load()
        owner.job.start()
        for (entry in chartList) {
            collector.k(entry)
        }
    }

}
