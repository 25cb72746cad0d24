/*
 * Supplies a media controller callback with one override, which has an empty body; all other
 * callback events keep the base class behavior.
 */
package app.beer.activities

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

class PlaybackStateCallback : MediaControllerCompat.Callback() {
    // Playback state changes are ignored
    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
    }
}
