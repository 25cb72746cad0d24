/*
 * Hands out reusable FlowSlot objects from a growable array and counts how many are in use, with
 * all bookkeeping done under the instance's own monitor. allocateSlot and freeSlot change
 * slotCount inside the lock. Resuming continuations and updating the optional SubscriptionCounter
 * happen only after the lock is released. Subclasses supply the slot instances and the first
 * array.
 */
package unnamed

import java.util.Arrays
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow

abstract class SlotAllocator {
    var slots: Array<FlowSlot?>? = null
    var slotCount: Int = 0
    var nextIndex: Int = 0
    var subscriptionCounter: SubscriptionCounter? = null

    fun allocateSlot(): FlowSlot {
        var counter: SubscriptionCounter? = null
        val slot = synchronized(this) {
            val current: Array<FlowSlot?>
            val existing = slots
            if (existing == null) {
                current = createSlotArray()
                slots = current
            } else if (slotCount >= existing.size) {
                // Grow the slot array when every slot is in use
                current = Arrays.copyOf(existing, existing.size * 2)
                slots = current
            } else {
                current = existing
            }
            var index = nextIndex
            var candidate: FlowSlot
            do {
                // Empty entries are filled lazily, and the scan wraps to 0 and keeps going until a
                // slot's allocate accepts this owner.
                candidate = current[index] ?: createSlot().also { current[index] = it }
                index++
                if (index >= current.size) {
                    index = 0
                }
            } while (!candidate.allocate(this))
            // The next search starts after the slot just taken, so with an array of size 4, taking
            // index 3 leaves nextIndex at 0.
            nextIndex = index
            slotCount++
            counter = subscriptionCounter
            candidate
        }
        counter?.increment(1)
        return slot
    }

    abstract fun createSlot(): FlowSlot

    abstract fun createSlotArray(): Array<FlowSlot?>

    fun freeSlot(slot: FlowSlot) {
        var counter: SubscriptionCounter? = null
        val resumes = synchronized(this) {
            slotCount--
            counter = subscriptionCounter
            if (slotCount == 0) {
                // Once every slot is free, the search starts again from index 0.
                nextIndex = 0
            }
            // Any continuations that free returns are resumed after the lock is released.
            slot.free(this)
        }
        for (cont in resumes) {
            cont?.resume(Unit)
        }
        counter?.increment(-1)
    }

    fun getSubscriptionCount(): SubscriptionCounter {
        return synchronized(this) {
            var counter = subscriptionCounter
            if (counter == null) {
                val count = slotCount
                // The counter is created on first request and seeded with the current slot count,
                // so later increments and decrements stay in step.
                counter = SubscriptionCounter(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
                counter.emitValue(count)
                subscriptionCounter = counter
            }
            counter
        }
    }
}
