package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Refreshes the cached copy of a folder (changes + children worker) and then
 * clears the download task.
 */
class FolderCacheEvictor(
    private val repository: FileBrowserFragment,
    private val folderPrefix: String,
    private val cacheId: Int,
    private val recursive: Boolean,
) {
    /**
     * Steps run in order: fetch changes, refresh children, then drop the download task.
     */
    suspend fun evict() {
        try {
            repository.fetchDriveChanges(folderPrefix, cacheId)
            // coroutineScope waits for every child the worker launches, so the task is removed
            // only after they finish. A child failure lands in the catch.
            coroutineScope {
                updateFilesWorker(repository, cacheId, recursive)
            }
            repository.mainViewModel.downloadTasks.remove(cacheId)
        } catch (e: Exception) {
            // a failure without a message is logged by its type
            val message = e.message ?: e.toString()
            val logger = AppLog.logger
            logger.tag("GlobalScope Exception: ")
            logger.debug(message)
            withContext(CoroutineDispatchers.mainContext) {
                repository.showLoadError()
            }
            repository.mainViewModel.downloadTasks.remove(cacheId)
        }
    }
}
