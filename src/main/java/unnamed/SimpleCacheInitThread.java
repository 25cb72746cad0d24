/*
 * A background thread that initializes a SimpleCache while holding the cache's monitor. The
 * condition variable opens after the lock is taken but before initialization, so a waiter that
 * then synchronizes on the cache blocks until initialization ends.
 */
package unnamed;

import android.os.ConditionVariable;

public final class SimpleCacheInitThread extends Thread {
    public final SimpleCache cache;
    public final ConditionVariable initialized;

    public SimpleCacheInitThread(SimpleCache simpleCache, ConditionVariable conditionVariable) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = simpleCache;
        this.initialized = conditionVariable;
    }

    @Override
    public final void run() {
        synchronized (this.cache) {
            this.initialized.open();
            SimpleCache.initialize(this.cache);
            this.cache.storage.getClass();
            return;
        }
    }
}
