/*
 * Removes a file entry by running a FileEntryTask through CoroutineBuilders.runBlockingTask,
 * asking the activity to rescan, then dropping the entry from the view model map.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

class FileEntryRemover(
    private val owner: FileBrowserFragment,
    private val fileModel: FileViewModel
) {
    suspend fun remove() {
        CoroutineBuilders.runBlockingTask(FileEntryTask(owner, fileModel, null))
        val hostActivity = owner.hostActivity() as MainActivity
        hostActivity.checkPermissionsAndScan(false, true)
        // The entry is keyed by driveId, which must be non-null here or the !! throws.
        owner.mainViewModel.filesById.remove(fileModel.driveId!!)
    }
}
