package unnamed

import kotlin.coroutines.resume

/**
 * Abstract base class for shared flow with slots for collectors.
 */
public abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    /**
     * Stays null until the first collector arrives, then grows by doubling.
     */
    public var slots: Array<S?>? = null
        private set // allocated when needed

    public var subscriberCount: Int = 0
        private set // number of allocated (!free) slots

    private var nextSlot = 0 // oracle for the next free slot index

    private var _subscriptionCount: SubscriptionCount? = null

    public abstract fun createSlot(): S

    public abstract fun createSlotArray(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    public fun allocateSlot(): S {
        // Actually create slot under lock
        var subscriptionCount: SubscriptionCount?
        val slot = synchronized(this) {
            val slots = when (val curSlots = slots) {
                null -> createSlotArray().also { slots = it }
                else -> if (subscriberCount >= curSlots.size) {
                    curSlots.copyOf(2 * curSlots.size).also { slots = it }
                } else {
                    curSlots
                }
            }
            // The search starts at the hint and wraps to 0. It ends because subscriberCount is
            // below slots.size here, so some slot is free.
            var index = nextSlot
            var slot: S
            while (true) {
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break // break when found and allocated free slot
            }
            nextSlot = index // update hint
            subscriberCount++
            subscriptionCount = this._subscriptionCount
            slot
        }
        // increments subscription count
        subscriptionCount?.apply { increment(1) }
        return slot
    }

    @Suppress("UNCHECKED_CAST")
    public fun freeSlot(slot: S) {
        // Release slot under lock
        var subscriptionCount: SubscriptionCount?
        val emitters = synchronized(this) {
            subscriberCount-- // reduced number of subscribers -- we get ready to have one more slot
            subscriptionCount = this._subscriptionCount
            // When no collectors remain, the next allocation searches from index 0.
            if (subscriberCount == 0) nextSlot = 0 // reset oracle index
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this) // returns continuations to resume after we do unlock
        }
        // Resume suspended emitters
        for (cont in emitters) {
            cont?.resume(Unit)
        }
        // decrements the number of subscriptions
        subscriptionCount?.apply { increment(-1) }
    }

    // for announcing a change of subscriptionCount
    public val subscriptionCount: SubscriptionCount
        get() = synchronized(this) {
            // Created on first read and seeded with the current count, so it is correct from the
            // start.
            _subscriptionCount ?: SubscriptionCount(
                1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST
            ).also {
                it.initialize(subscriberCount)
                _subscriptionCount = it
            }
        }
}
