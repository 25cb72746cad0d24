/*
 * Exposes a future whose state is kept in a DelegateFuture, while holding the CompletionHolder
 * only through a weak reference so the future does not keep it alive. Most calls forward to the
 * delegate; cancel also clears the holder while it still exists.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureAdapter implements FutureHolder {
    public final DelegateFuture delegate;
    public final WeakReference taskRef;

    public WeakFutureAdapter(CompletionHolder holder) {
        DelegateFuture fut = new DelegateFuture(this);
        this.delegate = fut;
        this.taskRef = new WeakReference(holder);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The holder is fetched before cancelling. After a successful cancel, its task and
        // callback are dropped and resultSink receives null. If the holder was already collected,
        // only the delegate is cancelled.
        CompletionHolder holder = (CompletionHolder) this.taskRef.get();
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled && holder != null) {
            holder.task = null;
            holder.callback = null;
            holder.resultSink.setValue(null);
        }
        return cancelled;
    }

    @Override
    public Object get() {
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws TimeoutException, InterruptedException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        // Reads the delegate's state type directly; only a CancelledState counts as cancelled.
        return this.delegate.state instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
