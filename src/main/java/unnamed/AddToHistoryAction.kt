package unnamed

import app.beer.model.PlayListitem
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Launched by PlaybackProgressUpdater once a track has played for two seconds: the track goes into
 * the History playlist (id 3), as like and dislike put it into playlists 2 and 4.
 */
class AddToHistoryAction(private val position: Long?, private val fragment: PlayerFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val track = PlayerFragment.currentTrack ?: return
        Timber.tag("PlayerFrag").d("played $position ms: ${track.mTitle}")
        PlaylistStore.addItem(PlayListitem(3L, track.fId, track.file_link, track.mTitle, track.mArtist))
    }
}
