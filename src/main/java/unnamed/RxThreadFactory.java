/*
 * Creates named daemon threads at a fixed priority, numbering them from the counter held in the
 * AtomicLong value this class extends.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    public final boolean nonBlocking;
    public final String prefix;
    public final int priority;

    public RxThreadFactory(String prefix) {
        // Priority 5 is Thread.NORM_PRIORITY, and ordinary threads are made.
        this(5, prefix, false);
    }

    public RxThreadFactory(int priority, String prefix, boolean nonBlocking) {
        this.prefix = prefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Numbering starts at 1, so prefix "io" yields "io-1", "io-2" and so on.
        String name = new StringBuilder(this.prefix).append('-').append(incrementAndGet()).toString();
        // nonBlocking selects the NonBlockingThread type instead of a plain Thread.
        Thread thread = this.nonBlocking ? new NonBlockingThread(runnable, name) : new Thread(runnable, name);
        thread.setPriority(this.priority);
        // Daemon threads do not keep the JVM running.
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final String toString() {
        return StringUtils.appendTo(new StringBuilder("RxThreadFactory["), this.prefix, "]");
    }
}
