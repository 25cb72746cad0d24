/*
 * Initialises playlists. If the music data has no first file and the playlist read with
 * MusicQueryFunction(22) is not of type 1, it also inserts a default device and initialises
 * playlists again.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.PlayList
import androidx.room.util.performBlocking

class PlaylistTypeChecker(
    private val activityContext: MainActivity
) {
    suspend fun run() {
        val firstFileId = activityContext.appDatabase?.musicDataDao()?.deviceFile?.fId
        val playlistType = activityContext.appDatabase?.musicDataDao()
            ?.let { dao -> performBlocking(dao.database, true, false, MusicQueryFunction(22)) as PlayList? }?.playlist_type
        activityContext.initPlaylists()
        if (firstFileId != null || playlistType == 1) return
        activityContext.insertDefaultDevice()
        // Runs a second time so that the playlists reflect the newly inserted default device.
        activityContext.initPlaylists()
    }
}
