/*
 * Cancellation handler that forwards the cause to its callback at most once, however many times or
 * from however many threads onCancelled is called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCancelHandler extends CancelHandlerNode {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER;
    private volatile int _invoked$volatile;
    public final CancelCallback handler;

    static {
        // The field name below is resolved reflectively by the updater.
        AtomicIntegerFieldUpdater newUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked$volatile");
        INVOKED_UPDATER = newUpdater;
    }

    public OnceCancelHandler(CancelCallback handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        // The compare-and-set from 0 to 1 succeeds for exactly one caller, and later calls see 1
        // and do nothing; the field must stay a volatile int for the updater.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
