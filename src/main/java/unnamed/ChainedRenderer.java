/*
 * Passes media format changes on to an output listener, and release and matrix calls on to the
 * next renderer in a chain; both targets are installed through onEvent, and until a target is set
 * its calls do nothing.
 */
package unnamed;

import android.media.MediaFormat;

public final class ChainedRenderer implements MediaFormatListener, EventListener {
    public MediaFormatListener outputDelegate;

    public ChainedRenderer nextDelegate;

    @Override
    public final void onFormatChanged(long bitrate, long sessionInitializationTimeMs, ParamsSnapshot format, MediaFormat rbsp) {
        MediaFormatListener outputDelegate = this.outputDelegate;
        if (outputDelegate != null) {
            outputDelegate.onFormatChanged(bitrate, sessionInitializationTimeMs, format, rbsp);
        }
    }

    public final void release() {
        ChainedRenderer nextDelegate = this.nextDelegate;
        if (nextDelegate != null) {
            nextDelegate.release();
        }
    }

    public final void transformMatrix(long time, float[] values) {
        ChainedRenderer nextDelegate = this.nextDelegate;
        if (nextDelegate != null) {
            nextDelegate.transformMatrix(time, values);
        }
    }

    @Override
    public final void onEvent(int eventType, Object eventArg) {
        // Event 7 installs the output listener and 8 the next renderer, casting the argument;
        // 10000 with a non-null argument throws ClassCastException, and other types are ignored.
        if (eventType == 7) {
            this.outputDelegate = (MediaFormatListener) eventArg;
        } else if (eventType == 8) {
            this.nextDelegate = (ChainedRenderer) eventArg;
        } else {
            if (eventType == 10000 && eventArg != null) {
                throw new ClassCastException();
            }
        }
    }


}
