/*
 * Immutable value holding a count, a duration in milliseconds and an enabled flag.
 */
package unnamed;

public final class TimedState {
    public final long durationMillis;
    public final boolean enabled;
    public final int count;

    public TimedState(int count, long duration, boolean enabled) {
        this.durationMillis = duration;
        this.enabled = enabled;
        this.count = count;
    }
}
