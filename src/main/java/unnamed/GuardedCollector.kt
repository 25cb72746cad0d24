/*
 * Runs collectInto with the body inside a child coroutine scope. The channel is completed with
 * null if that finishes, or failed with the thrown error if anything inside throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class GuardedCollector(
    private val channel: CompletableChannel,
    private val body: suspend CoroutineScope.() -> Unit,
) {
    suspend fun collect() {
        runCatching {
            coroutineScope {
                collectInto(channel, body)
            }
            channel.complete(null)
        }.onFailure { throwable -> channel.fail(throwable, false) }
    }
}
