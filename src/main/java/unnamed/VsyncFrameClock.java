/*
 * Tracks vsync timing for the default display. start registers for display changes and a
 * Choreographer frame callback, and stop undoes both. Each frame records its time and asks for the
 * next one half a second later. On start and on any change to display 0, the frame period is
 * recomputed from the refresh rate.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;
import android.view.Display;

public final class VsyncFrameClock extends Renderer implements Choreographer.FrameCallback {
    /**
     * Must be paired with stop, which removes both registrations made here.
     */
    @Override
    public final void start() {
        Handler handler = StringUtil.createHandler(null);
        this.displayManager.registerDisplayListener(this, handler);
        this.choreographer.postFrameCallback(this);
        Display defaultDisplay = this.displayManager.getDisplay(0);
        long refreshPeriod;
        if (defaultDisplay != null) {
            // Period in nanoseconds is one second over the rate: at 60 Hz, 1e9 / 60 gives
            // 16,666,666 ns.
            refreshPeriod = (long) (1E9 / defaultDisplay.getRefreshRate());
        } else {
            Utils.warn("Unable to query display refresh rate");
            // Same value stop writes, so a missing display reads as an unknown period.
            refreshPeriod = -9223372036854775807L;
        }
        this.refreshPeriodNanos = refreshPeriod;
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        // Both timing fields are reset so no stale value outlives the stopped clock.
        this.lastFrameTimeNanos = -9223372036854775807L;
        this.refreshPeriodNanos = -9223372036854775807L;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.lastFrameTimeNanos = frameTimeNanos;
        // The next frame is requested 500 ms later rather than every vsync, so lastFrameTimeNanos
        // is refreshed about twice a second.
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    // from DisplayListener
    @Override
    public final void onDisplayChanged(int displayId) {
        // Other displays are ignored; for display 0 a frame callback is posted at once and the
        // period is recomputed, since the refresh rate may have changed.
        if (displayId != 0) {
            return;
        }
        this.choreographer.postFrameCallback(this);
        Display defaultDisplay = this.displayManager.getDisplay(0);
        long refreshPeriod;
        if (defaultDisplay != null) {
            refreshPeriod = (long) (1E9 / defaultDisplay.getRefreshRate());
        } else {
            Utils.warn("Unable to query display refresh rate");
            refreshPeriod = -9223372036854775807L;
        }
        this.refreshPeriodNanos = refreshPeriod;
    }

    public VsyncFrameClock(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }
}
