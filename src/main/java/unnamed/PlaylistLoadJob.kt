/*
 * Loads tracks for the owner's current selection and starts playback when a list comes back. It
 * always passes the result, even null, to onTracksLoaded on the main thread.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playlistLoad(owner: ScanOwner) {
    val list = ScanOwner.loadTracks(owner.isChecked, owner.selectedId, owner.database, owner.source)
    if (list != null) {
        MyApplication.playerService?.play(ArrayList(list))
    }
    withContext(Dispatchers.Main) {
        owner.onTracksLoaded(list)
    }
}
