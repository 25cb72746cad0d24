/*
 * Rebuilds the player queue from tracks stored in the database. restoreQueue finds the track whose
 * fId matches the stored playpos, then hands every track to playNextInPlaylist on the main thread
 * with that index.
 */
package unnamed

import android.content.Context
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class QueueRestorer(private val service: PlayerService) {

    suspend fun restoreQueue() {
        val database = service.database
        val dao = database?.fileDao()
        // A result that is not an ArrayList casts to null and ends the restore as empty.
        val savedQueue = dao?.queuedFiles() as? ArrayList<FileViewModel>

        if (savedQueue.isNullOrEmpty()) {
            Timber.tag(service.logTag).i("restoreQueue: Saved queue is empty or null")
            return
        }

        val sharedPreferences = service.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
        val savedPlayPos = sharedPreferences.getInt("playpos", -1)
        var startIndex = 0
        if (savedPlayPos != -1) {
            // A missing or unmatched position leaves startIndex at 0.
            startIndex = savedQueue.indexOfFirst { it.fId == savedPlayPos }.takeIf { it != -1 } ?: startIndex
        }




        withContext(Dispatchers.Main) {
                for (ind in savedQueue.indices) {
                    service.playNextInPlaylist(savedQueue[ind], startIndex)
                }
        }
    }
}
