package unnamed

import kotlinx.coroutines.coroutineScope
import timber.log.Timber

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
        // Only failures that carry a message are logged and unregister the download job.
        e.message?.let {
            Timber.Forest.apply {
                i("GlobalScope: ")
                d(it)
            }
            fragment.mainViewModel.apply {
                // Throws if downloadJobs is null.
                downloadJobs!!.remove(itemId)
            }
        }
    }
}
