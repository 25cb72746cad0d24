/*
 * Filters the given items through the drive view model's filterAudioFiles and returns its
 * Serializable result unchanged.
 */
package unnamed

import java.io.Serializable

class ListUploader(
    private val fragment: FileBrowserFragment,
    private val items: ArrayList<Any?>
) {

    suspend fun upload(): Serializable {
        val driveApp = fragment.getDriveViewModel()
        val result = driveApp.filterAudioFiles(items)
        return result
    }
}
