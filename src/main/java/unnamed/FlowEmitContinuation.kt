package unnamed

class FlowEmitContinuation(
    private val collector: TP,
) {

    suspend fun emitValue(value: Any?) {
        collector.k(value)
    }
}
