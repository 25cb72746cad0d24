/*
 * Wraps a Supplier so that its get runs at most once. The result is cached with double-checked
 * locking on a private lock, and afterwards the delegate field holds a sentinel. toString shows
 * either the pending delegate or the cached value.
 */
package unnamed;

public final class MemoizingSupplier implements Supplier {
    // sentinel that replaces the delegate once the value has been computed
    public static final TaggedHandler ALREADY_COMPUTED = new TaggedHandler(15);
    public Object value;
    public final Object lock = new Object();
    public volatile Supplier delegate;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Supplier current = this.delegate;
        if (current != ALREADY_COMPUTED) {
            synchronized (lock) {
                if (this.delegate != ALREADY_COMPUTED) {
                    // If the delegate throws, the sentinel is never installed, so the next call
                    // tries again.
                    Object computed = this.value = this.delegate.get();
                    // The volatile write follows the write to value, so a thread that reads the
                    // sentinel outside the lock also sees the cached value.
                    this.delegate = ALREADY_COMPUTED;
                    return computed;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object current = this.delegate;
        return new StringBuilder("Suppliers.memoize(")
                .append((current == ALREADY_COMPUTED
                        ? "<supplier that returned " + this.value + ">"
                        : current))
                .append(")")
                .toString();
    }
}
