/*
 * Wraps an ExecutorService in a CommandCallback and builds a scheduler from that same callback. It
 * also holds a dispatcher and a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor2 {
    public final CommandCallback executor;
    public final CacheKeyBase scheduler;
    public final ExecutorDispatcher dispatcher = new ExecutorDispatcher(1, this);
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor2(ExecutorService executorService) {
        CommandCallback callbackVar = new CommandCallback(executorService);
        this.executor = callbackVar;
        this.scheduler = CoroutineRoom.createScheduler(callbackVar);
    }

    /**
     * Runs on the wrapped ExecutorService, not on the main thread.
     */
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
