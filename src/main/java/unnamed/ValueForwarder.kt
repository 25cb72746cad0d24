/*
 * Emits one value, which may be null, to the collector.
 */
package unnamed

internal suspend fun valueForwarder(
    value: Any?,
    observer: FlowCollector2
) {
    observer.emit(value)
}
