/*
 * Sends the pending payload, tagged with the caller's coroutine context, then invokes onComplete.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RequestSender(private val sender: PendingRequest) {
    suspend fun send(scope: CoroutineScope) {
        sender.channel.send(ContextualValue(sender.payload, scope.coroutineContext))
        // Runs only after send returns, so a suspended or failed send delays or skips it.
        sender.onComplete.invoke()
    }
}
