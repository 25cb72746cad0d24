/*
 * Immutable pairing of a count with a timestamp; the constructor takes the timestamp first.
 */
package unnamed;

public final class TimedCount {
    public final int count;
    public final long timestamp;

    public TimedCount(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
