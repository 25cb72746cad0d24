/*
 * Binds a suspend function to one collector, and run passes each given value to it.
 */
package unnamed

class SuspendCollectJob(
    private val flow: suspend (FlowCollector4, Any?) -> Unit,
    private val collector: FlowCollector4
) {
    suspend fun run(value: Any?) {
        flow.invoke(collector, value)
    }
}
