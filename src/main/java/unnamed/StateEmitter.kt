/*
 * Emits null first, then runs the source through a FlowOperator that shares a cleared AlbumItem
 * reference with the transformer and collector.
 */
package unnamed

class StateEmitter(
    private val source: FlowTransform,
    private val transformer: FlowTransformer
) {
    suspend operator fun invoke(collector: FlowCollector2) {
        val ref = AlbumItem(0)
        ref.value = null
        collector.emit(null)
        val operator = FlowOperator(ref, transformer, collector)
        source.run(operator)
    }
}
