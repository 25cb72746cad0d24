package unnamed;

import android.util.Range;

/**
 * A frame rate estimator, based on moving average of recent frame rates.
 */
public final class FrameRateEstimator {
  // The weight to use to calculate the exponential moving average of recent frame durations.
  // When the moving average is required the most recent duration is given a weight of 0.2, and
  // all previous durations a weight of 0.8.
  private static final float MOVING_AVERAGE_WEIGHT = 0.2f;
  /**
   * The two weights sum to 1, so the average stays within bounds.
   */
  private static final float MOVING_AVERAGE_PRECEDING_WEIGHT = 1 - MOVING_AVERAGE_WEIGHT;
  // Marks a timestamp that has not been set yet.
  private static final long TIME_UNSET_LONG = -9223372036854775807L;

  public double rate;
  public long lastMediaTimeUs;
  public long lastSystemTimeNs;
  public Range bounds;

  public void setFrameRate(float frameRate) {
    // frameRate must be greater than zero; zero would give an infinite upper bound.
    ArgChecks.checkArgument(frameRate > 0);
    // setFrameRate must run before update or reset, because both read bounds.
    bounds = new Range<>(0.0, 1.0 / frameRate);
    reset();
  }

  /** Updates the frame rate with a frame timestamp. */
  public void update(long mediaTimeUs, long systemTimeNs) {
    // The unset marker cannot serve as a real timestamp, since it flags the first update.
    ArgChecks.checkArgument(mediaTimeUs != TIME_UNSET_LONG);
    ArgChecks.checkArgument(systemTimeNs != TIME_UNSET_LONG);
    double rate;
    // Equal media times would divide by zero here.
    if (lastMediaTimeUs == TIME_UNSET_LONG
        || lastSystemTimeNs == TIME_UNSET_LONG
        || mediaTimeUs == lastMediaTimeUs) {
      // If this is the first update or the buffer's timestamp is the same as previous buffer(a
      // duplicated frame), discard all previous estimates by resetting.
      rate = (Double) bounds.getUpper();
    } else {
      rate = ((double) (systemTimeNs - lastSystemTimeNs)) / (mediaTimeUs - lastMediaTimeUs);
    }
    // Clamping turns negative deltas, such as system time going backwards, into 0.
    rate = (Double) bounds.clamp(rate);
    // At 30 fps the upper bound is 1/30 ≈ 0.0333; a sample of 0 gives 0.8 × 0.0333 ≈ 0.0267.
    this.rate =
        (MOVING_AVERAGE_WEIGHT * rate)
            + (MOVING_AVERAGE_PRECEDING_WEIGHT * this.rate);
    lastMediaTimeUs = mediaTimeUs;
    lastSystemTimeNs = systemTimeNs;
  }

  /** Reset the estimator to its initial state. */
  public void reset() {
    rate = (Double) bounds.getUpper();
    lastMediaTimeUs = TIME_UNSET_LONG;
    lastSystemTimeNs = TIME_UNSET_LONG;
  }
}
