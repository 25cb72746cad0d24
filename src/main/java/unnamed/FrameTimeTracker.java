/*
 * Records timestamps and compares each interval with a baseline taken from the first interval,
 * keeping outlier flags for the last 15 slots. isStable holds only after more than 15 samples
 * while no slot is flagged.
 */
package unnamed;

import java.util.Arrays;

public final class FrameTimeTracker {
    public long baseline;
    /**
     * One flag per slot, indexed by sampleCount mod 15; outlierCount always equals the number of
     * true flags.
     */
    public final boolean[] outlierFlags = new boolean[15];
    public int outlierCount;
    public long sampleCount;
    public long startTime;
    public long lastSample;
    public long windowCount;
    public long windowSum;

    public final boolean isStable() {
        return this.sampleCount > 15 && this.outlierCount == 0;
    }

    public final void addSample(long timestamp) {
        long count = this.sampleCount;
        // The first sample only sets the start; the second fixes the baseline and seeds the window
        // sum with that interval.
        if (count == 0) {
            this.startTime = timestamp;
        } else if (count == 1) {
            long interval = timestamp - this.startTime;
            this.baseline = interval;
            this.windowSum = interval;
            this.windowCount = 1L;
        } else {
            long interval = timestamp - this.lastSample;
            // Slots wrap, so the sample taken when sampleCount is 17 reuses slot 2 and overwrites
            // the flag written at sampleCount 2.
            int slot = (int) (this.sampleCount % 15);
            // Intervals further than 1000000 from the baseline are flagged as outliers.
            if (Math.abs(interval - this.baseline) > 1000000L) {
                boolean[] flags = this.outlierFlags;
                if (!flags[slot]) {
                    flags[slot] = true;
                    this.outlierCount++;
                }
            } else {
                // Only in-range intervals add to the window sum and count.
                this.windowSum += interval;
                this.windowCount++;
                boolean[] flags2 = this.outlierFlags;
                if (flags2[slot]) {
                    flags2[slot] = false;
                    this.outlierCount--;
                }
            }
        }
        this.sampleCount++;
        this.lastSample = timestamp;
    }

    /**
     * baseline, startTime and lastSample stay, but the next two samples rewrite them because
     * sampleCount is 0.
     */
    public final void reset() {
        this.sampleCount = 0L;
        this.windowSum = 0L;
        this.windowCount = 0L;
        this.outlierCount = 0;
        Arrays.fill(this.outlierFlags, false);
    }
}
