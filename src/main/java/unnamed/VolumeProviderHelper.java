/*
 * Static helper that sets a VolumeProvider's current volume from a plain call.
 */
package unnamed;

import android.media.VolumeProvider;

public abstract class VolumeProviderHelper {

    public static void setVolume(VolumeProvider volumeProvider, int volume) {
        volumeProvider.setCurrentVolume(volume);
    }
}
