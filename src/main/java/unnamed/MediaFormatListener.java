/*
 * Single-method callback that receives two long values, a ParamsSnapshot and a MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

public interface MediaFormatListener {
    void onFormatChanged(long j, long j2, ParamsSnapshot paramsSnapshot, MediaFormat mediaFormat);
}
