/*
 * Callback that is given a time value with a ByteArrayHolder through onTimeReached.
 */
package unnamed;

public interface TimedCallback {
    void onTimeReached(long time, ByteArrayHolder holder);
}
