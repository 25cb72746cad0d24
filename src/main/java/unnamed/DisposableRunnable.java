/*
 * Wraps a Runnable that can be cancelled before it runs, and ties two serial disposable slots to
 * the task's lifetime.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRunnable extends AtomicReference<Runnable> implements Runnable, BindResult {
    public final SerialDisposableRef upstream = new SerialDisposableRef();
    public final SerialDisposableRef downstream = new SerialDisposableRef();

    public DisposableRunnable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void dispose() {
        // getAndSet lets only the first dispose release the two slots. A dispose after run has
        // cleared the reference releases nothing.
        if (getAndSet(null) != null) {
            DisposableState.dispose(this.upstream);
            DisposableState.dispose(this.downstream);
        }
    }

    @Override
    public final void run() {
        AtomicReference downstream = this.downstream;
        AtomicReference upstream = this.upstream;
        DisposableState disposed = DisposableState.DISPOSED;
        Runnable runnable = (Runnable) get();
        if (runnable != null) {
            try {
                runnable.run();
            } finally {
                // The finally block clears the task and marks both slots disposed even if the
                // runnable throws, so a later dispose does nothing.
                lazySet(null);
                upstream.lazySet(disposed);
                downstream.lazySet(disposed);
            }
        }
    }
}
