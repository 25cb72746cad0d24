/*
 * Builds two messages with JsScope from the pending list, but only when at least one registered
 * subscriber is enabled. It sorts the messages and sends each one through the service's messenger.
 * A message is queued on the service's deque when no messenger is bound or sending throws
 * RemoteException.
 */
package unnamed

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import java.util.concurrent.LinkedBlockingDeque

class MessageQueueFlusher(
    private val service: JsScope,
    private val pendingMessages: ArrayList<Message>,
) {
    suspend fun flush() {
        val messengers = SubscriberRegistry.load()
        if (messengers.isEmpty()) return
        if (!messengers.values.any { it.subscriber.isEnabled() }) return
        
        val list = listOf(
            JsScope.createMessage(service, pendingMessages, 2),
            JsScope.createMessage(service, pendingMessages, 1)
        )
        
        // createMessage may return null, so nulls are dropped before sorting.
        val sorted = list.filterNotNull().sortedWith(SortComparator(7))
        for (message in sorted) {
            // The messenger and queue are read again for each message, so a messenger bound
            // partway through the loop is used.
            val targetMessenger = service.messenger as Messenger?
            val queue = service.queuedMessages as LinkedBlockingDeque<Message>
            if (targetMessenger != null) {
                try {
                    targetMessenger.send(message)
                } catch (e: RemoteException) {
                    if (queue.offer(message)) queue.size
                }
            } else {
                // No bound messenger yet: keep the message for later delivery
                if (queue.offer(message)) queue.size
            }
        }
    }
}
