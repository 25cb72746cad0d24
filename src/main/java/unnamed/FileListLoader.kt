/*
 * Finds the playlists that hold the current track, counts it as liked when playlist 2 is among
 * them, and reports that on the main thread.
 */
package unnamed

import app.beer.service.PlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkLikedState(albumId: Int?, playerService: PlayerService) {
    val likedIds: List<Int?>? = if (albumId != null) {
        playerService.database?.albumDao()?.getPlaylistIdsForTrack(albumId, PlayerService.currentTrack!!.file_link ?: "")
    } else {
        // With no album there is no lookup, so the track is reported as not liked.
        null
    }

    // Only an ArrayList result is checked for playlist 2
    val isLiked = (likedIds as? ArrayList<Int?>)?.contains(2) == true

    withContext(Dispatchers.Main) {
        playerService.updateArtistState(isLiked, albumId)
    }
}
