/*
 * Puts the request's receiver into the holder and replays any retry or refresh that a previous
 * ErrorState asked for. It then collects the request's flow into a SwapCollector.
 */
package unnamed

class StateSwap(
    private val holder: StateHolder,
    private val request: Uv0
) {
    suspend operator fun invoke() {
        val data = request
        val receiver = data.b
        val target = holder
        val previous = target.receiver
        target.receiver = receiver
        if (previous is ErrorState) {
            if (previous.retryRequested) {
                receiver.retry()
            }
            if (previous.refreshRequested) {
                receiver.refresh()
            }
        }
        val flow = data.a
        val collector = SwapCollector(target, 6, data)
        flow.collect(collector)
    }
}
