/*
 * Dispatches a subscriber by request state.
 */
package unnamed

suspend fun FlowCollectAction(
    state: RequestState,
    flow: Flow,
    subscriber: AbstractSharedFlow,
    it: Any?,
) {
    when (state) {
        // START collects the flow into the subscriber. COMPLETE does nothing.
        RequestState.START -> flow.collect(subscriber as FlowCollector)
        RequestState.COMPLETE -> {}
        RequestState.ERROR -> when {
            // The identity check singles out the marker object: it triggers a cache reset, while
            // any other value is offered.
            it === Sentinels.marker -> (subscriber as ResultListener).resetCache()
            else -> (subscriber as ResultListener).offerValue(it)
        }
    }
}
