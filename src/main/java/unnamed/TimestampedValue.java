package unnamed;

/**
 * Pairs a ValueEntry with a long timestamp; both are fixed at construction.
 */
public final class TimestampedValue {
    public final long timestamp;
    public final ValueEntry value;

    public TimestampedValue(long j, ValueEntry valueEntry) {
        this.timestamp = j;
        this.value = valueEntry;
    }
}
