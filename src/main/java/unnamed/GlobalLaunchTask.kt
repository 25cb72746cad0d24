/*
 * Runs cleanDrive for one item inside a child coroutine scope, so any exception from it or its
 * children is caught here, logged, and the item's entry dropped from downloadJobs.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal suspend fun globalLaunchTask(
    itemId: Int,
    fragment: FileBrowserFragment,
    folderPath: String
) {
    try {
        coroutineScope {
            cleanDrive(itemId, fragment, folderPath)
        }
    } catch (e: Exception) {
        // Failures are logged and unregister the download job.
        (e.message ?: e.toString()).let {
            LogHolder.logger.apply {
                info("GlobalScope: ")
                debug(it)
            }
            fragment.mainViewModel.apply {
                // downloadJobs must be non-null at this point.
                downloadJobs!!.remove(itemId)
            }
        }
    }
}
