package unnamed

/**
 * Flow that collects [upstream] through an [ExceptionTransparentCollector]
 * built from the downstream collector and [transform].
 */
class TransformedFlow<T>(
    private val upstream: FlowSource<T>,
    private val transform: ProcessItemsCoroutine
) : Flow<Any?> {

    /**
     * Each collect builds a fresh wrapper, so separate collections share no collector state.
     */
    override suspend fun collect(outputCollector: FlowCollector2) {
        val wrappedCollector = ExceptionTransparentCollector(outputCollector, transform)
        upstream.collect(wrappedCollector)
    }

}
