/*
 * A mutable link record holding neighbouring trackers, a ready flag, a timestamp and a count.
 */
package unnamed;

public final class ChainEntry {
    public FrameTimeTracker next;
    public FrameTimeTracker prev;
    public boolean ready;
    public long timestamp;
    public int count;
}
