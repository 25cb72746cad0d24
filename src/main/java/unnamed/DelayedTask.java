/*
 * A unit of work with a nanoTime deadline, kept in a DelayedHeap and ordered there by compareTo.
 * The volatile _heap field links the task to its heap until dispose replaces it with the REMOVED
 * marker; after that setHeap throws and tryAddTo returns 2. Both dispose and tryAddTo lock the
 * task first and the heap second.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
    private volatile Object _heap;
    public long nanoTime;
    /**
     * Position in the heap's array, -1 until one is assigned; dispose removes the task by this
     * index.
     */
    public int heapIndex;

    @Override
    public final void dispose() {
        synchronized (this) {
            Object object3 = this._heap;
            Marker removed = HeapMarkers.REMOVED;
            if (object3 == removed) {
                return;
            }
            DelayedHeap delayedHeap = object3 instanceof DelayedHeap ? (DelayedHeap) object3 : null;
            if (delayedHeap != null) {
                synchronized (delayedHeap) {
                    Object object5 = this._heap;
                    if ((object5 instanceof BinaryHeap ? (BinaryHeap) object5 : null) != null) {
                        delayedHeap.removeAtIndex(this.heapIndex);
                    }
                }
            }
            // Marked removed even when the task was never in a heap, so any later add is refused.
            this._heap = removed;
        }
    }

    public final void setHeap(DelayedHeap delayedHeap) {
        if (this._heap == HeapMarkers.REMOVED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = delayedHeap;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }

    /**
     * Adds this task to the heap. Returns 0 when added, 1 when the owner has completed
     * and 2 when this task was already disposed.
     */
    public final int tryAddTo(long candidateTime, DelayedHeap delayedHeap, DelayedHeapOwner delayedHeapOwner) {
        synchronized (this) {
            if (this._heap != HeapMarkers.REMOVED) {
                synchronized (delayedHeap) {
                    DelayedTask[] tasks = delayedHeap.tasks;
                    // The first slot serves as the current earliest deadline, or null when the
                    // heap is empty.
                    DelayedTask firstTask = tasks != null ? tasks[0] : null;
                    AtomicReferenceFieldUpdater queueUpdater = DelayedHeapOwner.queueUpdater;
                    // getClass() acts as a null check on the owner before its completed flag is
                    // read; a flag of 1 returns 1 without adding the task.
                    delayedHeapOwner.getClass();
                    if (DelayedHeapOwner.completedUpdater.get(delayedHeapOwner) == 1) {
                        return 1;
                    }
                    // timeNow only moves forward: with a head task it becomes the earlier of the
                    // head's time and candidateTime, if that is later. Head 100, candidate 150 and
                    // timeNow 90 give timeNow 100.
                    if (firstTask == null) {
                        delayedHeap.timeNow = candidateTime;
                    } else {
                        long oldNano = firstTask.nanoTime;
                        if (oldNano - candidateTime < 0L) {
                            candidateTime = oldNano;
                        }
                        if (candidateTime - delayedHeap.timeNow > 0L) {
                            delayedHeap.timeNow = candidateTime;
                        }
                    }
                    // A deadline earlier than timeNow is raised to it, so in the example a task
                    // due at 95 becomes due at 100.
                    if (this.nanoTime - delayedHeap.timeNow < 0L) {
                        this.nanoTime = delayedHeap.timeNow;
                    }
                    delayedHeap.addTask(this);
                    return 0;
                }
            }
        }
        return 2;
    }

    @Override
    public final int compareTo(Object object) {
        DelayedTask other = (DelayedTask) object;
        // The sign of the difference is used rather than a direct comparison, so nanoTime values
        // that wrap past Long.MAX_VALUE still order correctly.
        long l = this.nanoTime - other.nanoTime;
        return l > 0L ? 1 : (l < 0L ? -1 : 0);
    }

    public DelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
        this.heapIndex = -1;
    }
}
