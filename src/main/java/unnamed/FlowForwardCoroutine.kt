/*
 * Passes each DelegatingPair to the wrapped FlowEmitter and returns its result.
 */
package unnamed

class FlowForwardCoroutine(private val collector: FlowEmitter) {

    suspend fun forward(item: DelegatingPair): Any? = collector.emit(item)
}
