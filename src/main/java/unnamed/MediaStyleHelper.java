/*
 * Applies remote playback details to a MediaStyle only when enabled is true and returns the same
 * style for chaining; a null enabled throws on unboxing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;

public abstract class MediaStyleHelper {
    @SuppressLint({"MissingPermission"})
    public static Notification.MediaStyle applyRemotePlaybackInfo(Notification.MediaStyle mediaStyle, CharSequence deviceName, int iconResource, PendingIntent chooserIntent, Boolean enabled) {
        if (enabled.booleanValue()) {
            mediaStyle.setRemotePlaybackInfo(deviceName, iconResource, chooserIntent);
        }
        return mediaStyle;
    }
}
