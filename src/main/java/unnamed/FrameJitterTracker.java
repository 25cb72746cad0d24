/*
 * Tracks whether frame timestamps arrive at a steady interval. The first frame sets startTime, the
 * second fixes lastInterval as the baseline, and each later interval is compared with that
 * baseline to mark or clear one slot of a 15-slot ring indexed by frameCount mod 15; unstableCount
 * counts the marked slots.
 */
package unnamed;

import java.util.Arrays;

public final class FrameJitterTracker {

    public final boolean[] jitterFlags = new boolean[15];
    public long frameCount;
    public long lastFrameTime;
    public long lastInterval;
    public long intervalSum;
    public long stableFrames;
    public int unstableCount;
    public long startTime;

    /**
     * Needs more than 15 frames and no marked slot, so one jittery frame counts against stability
     * until a steady frame lands on its slot 15 frames later.
     */
    public final boolean isStable() {
        return this.frameCount > 15 && this.unstableCount == 0;
    }

    public final void recordFrame(long frameTimeNanos) {
        long count = this.frameCount;
        if (count == 0) {
            this.startTime = frameTimeNanos;
        } else if (count == 1) {
            long interval = frameTimeNanos - this.startTime;
            this.lastInterval = interval;
            this.intervalSum = interval;
            this.stableFrames = 1L;
        } else {
            long interval = frameTimeNanos - this.lastFrameTime;
            int slot = (int) (count % 15);
            long deviation = Math.abs(interval - this.lastInterval);
            boolean[] flags = this.jitterFlags;
            // A deviation above 1,000,000 units (1 ms for nanosecond timestamps) marks the slot.
            // With a 16 ms baseline, an 18 ms gap differs by 2 ms and marks its slot.
            if (deviation > 1000000) {
                if (!flags[slot]) {
                    flags[slot] = true;
                    this.unstableCount++;
                }
            } else {
                this.stableFrames++;
                this.intervalSum += interval;
                if (flags[slot]) {
                    flags[slot] = false;
                    this.unstableCount--;
                }
            }
        }
        this.frameCount++;
        this.lastFrameTime = frameTimeNanos;
    }

    public final void reset() {
        this.frameCount = 0L;
        this.stableFrames = 0L;
        this.intervalSum = 0L;
        this.unstableCount = 0;
        Arrays.fill(this.jitterFlags, false);
    }
}
