/*
 * Runs the single file id fid through the drive view model's audio filter, then passes the result
 * to AboutFilesCoroutine on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileIdLookup(
    private val driveViewModel: FileBrowserFragment,
    private val fid: Int,
) {
    suspend fun lookup() {
        val files = driveViewModel.getDriveViewModel().filterAudioFiles(listOf(fid))
        withContext(Dispatchers.Main) {
            aboutFilesCoroutine(files, driveViewModel)
        }
    }
}
