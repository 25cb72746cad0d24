/*
 * Adds the given track ids to a playlist by running addTracksToPlaylistAsync on the IO dispatcher,
 * then logs the outcome. The result is always shown on the main thread through showAddResult,
 * together with the playlist name.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddTracksToPlaylistTask(
    private val playlistId: Long?,
    private val trackIds: List<Long>,
    private val dialog: AddToPlaylistDialog,
    private val appContext: Context,
    private val playlistName: String
) {
    suspend operator fun invoke() {
        // Starts as null; both catch blocks set it to false, and addedCount stays 0 on any
        // failure.
        var success: Boolean? = null
        var addedCount = 0

        try {
            val result = withContext(Dispatchers.IO) {
                addTracksToPlaylistAsync(playlistId, trackIds, dialog)
            }

            success = result.first
            addedCount = result.second

            log.setTag("PlaylistAdd")
            log.debug("[BG Task] Completed. Success: $success, Added Count: $addedCount")


        } catch (e: CancellationException) {
            log.setTag("PlaylistAdd")
            log.error(e)
            success = false

        } catch (e: Exception) {
            log.setTag("PlaylistAdd")
            log.error(e, "[BG Task] Failed to add tracks to playlist $playlistId")
            success = false
        } finally {

            // The finally block runs after success and after either caught failure, so a result is
            // reported in each case.
            withContext(Dispatchers.Main) {
                showAddResult(success, addedCount, appContext, playlistName)
            }
        }
    }
}
