/*
 * Emits one Error with retry set to the given collector.
 */
package unnamed

suspend fun errorRetryCoroutine(collector: kotlinx.coroutines.flow.FlowCollector<Error>, cause: Throwable) {
    collector.emit(Error(retry = true))
}
