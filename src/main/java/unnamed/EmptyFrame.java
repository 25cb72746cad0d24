/*
 * Record with no content: reset does nothing and toString returns an empty string.
 */
package unnamed;

public final class EmptyFrame extends BaseRecord {
    public EmptyFrame() {
        super(6, 5);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String toString() {
        return "";
    }
}
