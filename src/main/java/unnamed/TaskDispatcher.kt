/*
 * Subscribes an IndexedAction built from 6 and the session to the owner's events.
 */
package unnamed

class TaskDispatcher(private val owner: EventSource, private val session: SessionHandle) {
    suspend fun dispatch() = owner.events.subscribe(IndexedAction(6, session))
}
