/*
 * Wraps a BindResult as a Future so that cancelling the future disposes it. Both get overloads
 * return null without waiting, and isCancelled and isDone report false.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class CancellableFuture implements Future {
    public final BindResult disposable;

    public CancellableFuture(BindResult disposable) {
        this.disposable = disposable;
    }

    @Override
    public final boolean cancel(boolean b) {
        // The mayInterruptIfRunning flag is ignored, and dispose runs on every call.
        disposable.dispose();
        return false;
    }

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final Object get(long l, TimeUnit timeUnit) {
        return null;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return false;
    }
}
