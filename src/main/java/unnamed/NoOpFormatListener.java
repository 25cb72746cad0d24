/*
 * Implements FormatChangeListener with an empty callback, so output format changes are ignored.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpFormatListener implements FormatChangeListener {
    @Override
    public void onOutputFormatChanged(long startedAt, long currentPositionUs, TrackFormat format, MediaFormat encodingInfo) {
    }
}
