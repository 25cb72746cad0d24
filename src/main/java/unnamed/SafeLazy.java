/*
 * Computes a value once from a supplier on the first getValue, by double-checked locking on
 * itself. The volatile field lets other threads see the stored value without taking the lock.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class SafeLazy implements LazyValue, Serializable {
    public Supplier initializer;
    public volatile Object value;
    public final Object lock;

    public SafeLazy(Supplier supplier) {
        this.initializer = supplier;
        // The UNINITIALIZED marker means not yet computed.
        this.value = PlatformConverters.UNINITIALIZED;
        this.lock = this;
    }

    @Override // unnamed.LazyValue
    public final Object getValue() {
        Object obj = this.value;
        PlatformConverters platformConverters = PlatformConverters.UNINITIALIZED;
        if (obj != platformConverters) {
            return obj;
        }
        synchronized (this.lock) {
            Object current = this.value;
            // Rechecks under the lock, since another thread may have stored the value meanwhile.
            if (current != platformConverters) {
                return current;
            }
            Supplier supplier = this.initializer;
            Intrinsics.checkNotNull(supplier);
            // If the supplier throws, value stays uninitialized and the supplier is kept, so the
            // next call tries again.
            Object invoke = supplier.invoke();
            this.value = invoke;
            // Releasing the supplier lets anything it holds be collected.
            this.initializer = null;
            return invoke;
        }
    }

    @Override
    public final String toString() {
        // Does not trigger initialization.
        return this.value != PlatformConverters.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
