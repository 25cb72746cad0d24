/*
 * Calls n() and then k(value) on the owner's events, in that order.
 */
package unnamed

class DelayedEmitContinuation(private val owner: SharedLinkRepository, private val value: Any?) {
    suspend fun invoke() {
        owner.events.n()
        owner.events.k(value)
    }
}
