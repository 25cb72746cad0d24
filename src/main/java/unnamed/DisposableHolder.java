/*
 * Wraps one Disposable in an immutable, Serializable holder whose toString shows the value inside
 * a NotificationLite.Disposable label.
 */
package unnamed;

import java.io.Serializable;

/**
 * Represents a serializable holder for Disposable.
 */
public final class DisposableHolder
implements Serializable {

    public final Disposable value;

    public DisposableHolder(final Disposable value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Disposable[" + value + "]";
    }
}
