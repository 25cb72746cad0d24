/*
 * Runs one fixed job chosen by the integer given at construction. Type 0 loads the held
 * EmojiCompat instance inside a trace section, and type 3 purges or drops the executors in
 * ExecutorRegistry. Types 1 and 2 do nothing, and the rest increment a shared counter.
 */
package unnamed;

import android.os.Trace;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TaskRunnable3 implements Runnable {

    public final int taskType;

    public TaskRunnable3(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                try {
                    Method method = TraceReflection.traceMethod;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompatHolder.instance != null) {
                        EmojiCompatHolder.get().load();
                    }
                } catch (Throwable th) {
                    // Ends the trace section on the failure path before rethrowing, so begin and
                    // end stay paired.
                    Method method2 = TraceReflection.traceMethod;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                return;
            case 1:
            // Type 1 also reports itself as EmptyRunnable in toString.
            case 2:
                return;
            case 3:
                // Loops over a copy of the keys, so removing entries from the registry mid-loop
                // cannot disturb iteration.
                for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<>(ExecutorRegistry.executors.keySet())) {
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        // Shut-down executors are dropped; live ones have their cancelled tasks
                        // purged from the queue.
                        ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
                    } else {
                        scheduledThreadPoolExecutor.purge();
                    }
                }
                return;
            case 4:
                StatsCounters.counter.incrementAndGet();
                return;
            // Any value outside 0 to 4, including negatives, behaves like type 4.
            default:
                StatsCounters.counter.incrementAndGet();
                return;
        }
    }

    @Override
    public final String toString() {
        if (this.taskType != 1) {
            return super.toString();
        }
        return "EmptyRunnable";
    }
}
