/*
 * Fetches changes for a folder, clears its cache and then removes the folder's entry from the view
 * model's jobs map. On failure it logs the error, reports on the main dispatcher and also removes
 * the entry.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class FolderCleanupJob(private val folderId: Int, private val service: FileBrowserFragment, private val path: String) {
    suspend fun run() {
        try {
            service.fetchChanges(path, folderId)

            coroutineScope {
                clearFolderCache(folderId, service)
            }

            service.getDriveViewModel().jobs.remove(folderId)
        } catch (exception: Exception) {
            // An exception with a null message is logged by its string form.
            val message = exception.message ?: exception.toString()
            LogHolder.logger.info("GlobalScope Exception: ")
            LogHolder.logger.error(message)

            withContext(Dispatchers.Main) {
                reportCleanupFailure(service)
            }

            service.getDriveViewModel().jobs.remove(folderId)
        }
    }
}
