package unnamed

/**
 * Emits `false`: no initial refresh is launched.
 */
class InitialRefreshEmitter(private val collector: FlowCollector2) {
    /**
     * Suspends until the collector has handled the single value.
     */
    suspend operator fun invoke() {
        collector.emit(false)
    }
}
