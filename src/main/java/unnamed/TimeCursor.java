/*
 * Holds the last timestamp seen, starting at Long.MIN_VALUE in the no-argument constructor, and
 * creates cursor handles bound to this instance.
 */
package unnamed;

public final class TimeCursor {
    public long lastTimestamp;

    public TimeCursor() {
        lastTimestamp = Long.MIN_VALUE;
    }

    public CursorHandle createCursor() {
        return new CursorHandle(this);
    }

    // Leaves lastTimestamp at zero.
    public TimeCursor(int i) {}
}
