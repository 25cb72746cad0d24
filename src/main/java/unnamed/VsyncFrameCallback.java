/*
 * Follows display frame timing through Choreographer vsync callbacks. a() registers a display
 * listener on r and posts a vsync callback on n. Each onVsync stores the frame time in s and the
 * gap between the first two timelines' expected presentation times in t, then posts
 * DispatchRunnable2 with a 500 ms delay. b() undoes the registrations, drops pending messages and
 * resets s and t to -9223372036854775807, which is Long.MIN_VALUE + 1 and marks a value as absent.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;
import android.view.Display;

/** Frame timing source driven by {@link Choreographer} vsync callbacks. */
public final class VsyncFrameCallback extends T81
        implements Choreographer.VsyncCallback {
    public final Handler handler = R71.m(null);

    public VsyncFrameCallback(
            Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public final void a() {
        // The display listener uses a handler created here, separate from the field. b() clears
        // only the field's delayed messages.
        Handler handler = R71.m(null);
        r.registerDisplayListener(this, handler);

        n.postVsyncCallback(this);
    }

    @Override
    public final void b() {
        r.unregisterDisplayListener(this);
        handler.removeCallbacksAndMessages(null);

        n.removeVsyncCallback(this);

        s = -9223372036854775807L;
        t = -9223372036854775807L;
    }

    // DisplayListener methods.

    @Override
    public final void onDisplayChanged(int displayId) {
        // Only changes to the default display post a new vsync callback.
        if (displayId == Display.DEFAULT_DISPLAY) {
            n.postVsyncCallback(this);
        }
    }

    // VsyncCallback methods.

    @Override
    public final void onVsync(Choreographer.FrameData frameData) {
        s = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] frameTimelines = frameData.getFrameTimelines();
        if (frameTimelines.length >= 2) {
            long frameInterval =
                    frameTimelines[1].getExpectedPresentationTimeNanos()
                            - frameTimelines[0].getExpectedPresentationTimeNanos();

            // Example: timelines at 1,000,000 and 17,666,667 ns give t = 16,666,667. Identical
            // times give 0, which is stored as the absent marker instead.
            t = frameInterval != 0 ? frameInterval : -9223372036854775807L;
        } else {
            t = -9223372036854775807L;
        }
        handler.postDelayed(new DispatchRunnable2(27, this), 500);
    }
}
