package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Runs work by posting messages to one Handler; every worker it creates shares that same handler.
 */
public final class HandlerScheduler extends BaseScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler2) {
        this.handler = handler2;
    }

    @Override
    public final Scheduler createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        // The runnable is wrapped in a HandlerTask and used as the Message callback. The delay is
        // converted to milliseconds, and that task is returned so the caller can dispose of it. A
        // null unit throws.
        if (timeUnit != null) {
            HandlerTask task = new HandlerTask(this.handler, runnable);
            this.handler.sendMessageDelayed(Message.obtain(this.handler, task), timeUnit.toMillis(j));
            return task;
        }
        throw new NullPointerException("unit == null");
    }
}
