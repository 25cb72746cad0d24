/*
 * Tracks a version number with an active flag, either to notify listeners or to decide which job
 * holds a slot. The two constructors give the same fields different roles. The context constructor
 * stores a shared executor, a copy-on-write listener list and a lock object, then schedules a task
 * with the context. The MultiHandler constructor stores that handler and puts a coroutine Mutex in
 * listenerList. getVersion and notifyVersionChanged need the first layout, and releaseHolder and
 * tryAcquire need the second.
 */
package unnamed

import android.content.Context

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class VersionNotifier {
    @JvmField val runner: Any
    @JvmField val listenerList: Any
    @JvmField var holdingMutex: Any? = null
    @JvmField var version = 0
    @JvmField var active = false

    companion object {
        @JvmField var sharedInstance: VersionNotifier? = null
        @JvmStatic @Synchronized
        fun getInstance(context: Context): VersionNotifier {
            if (sharedInstance == null)
                sharedInstance = VersionNotifier(context)
            return sharedInstance!!
        }
    }

    constructor(context: Context) {
        runner = SharedExecutor.get()
        listenerList = CopyOnWriteArrayList<VersionListenerHolder>()
        holdingMutex = Any()
        version = 0
        (runner as Executor).execute(MultiTaskRunnable2(this, 3, context))
    }

    constructor(singleRunner: MultiHandler, flag: Boolean) {
        runner = singleRunner
        active = flag
        listenerList = Mutex()
    }

    fun getVersion(): Int {
        synchronized(holdingMutex!!) { return version }
    }

    suspend fun releaseHolder(job: Job) {
        val mutex = listenerList as Mutex
        mutex.lock()
        try {
            // Only the job currently recorded is cleared, so a release from an already replaced
            // job changes nothing.
            if (job === holdingMutex as Job?) {
                holdingMutex = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun tryAcquire(w: Int, job: Job): Boolean {
        var boolean = false
        val mutex = listenerList as Mutex
        mutex.lock()
        try {
            // A new job wins if there is no active holder, if w is above the version, or if w
            // equals it while active is set; e.g. version 3 with active false rejects w = 3.
            val previous = holdingMutex as Job?
            if (previous == null || !previous.isActive) {
                // there is no holder
            } else if (version < w || version == w && active) {
                // new job takes precedence
            } else {
                return false
            }
            // The old job is cancelled and joined while the mutex is held, so no other acquire can
            // interleave before the holder changes.
            previous?.cancel(CancelAction(runner as MultiHandler))
            previous?.join()
            holdingMutex = job
            version = w
            boolean = true
        } finally {
            mutex.unlock(null)
        }
        return boolean
    }

    fun notifyVersionChanged(w: Int) {
        val set = listenerList as CopyOnWriteArrayList<VersionListenerHolder>
        // Entries whose listener is gone are dropped first; the copy-on-write list allows removal
        // during this loop.
        for (listeners in set)
            if (listeners.listener.get() == null)
                set.remove(listeners)
        val iterator: Iterator<VersionListenerHolder>
        synchronized(holdingMutex!!) {
            // Repeating the current version once active sends nothing; the iterator is taken under
            // the lock, but listeners are dispatched outside it.
            if (active && version == w)
                return
            active = true
            version = w
            iterator = (listenerList as CopyOnWriteArrayList<VersionListenerHolder>).iterator()
        }
        while (iterator.hasNext()) {
            val listeners = iterator.next()
            listeners.executor.execute(SwitchRunnable(3, listeners))
        }
    }
}
