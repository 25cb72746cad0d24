/*
 * Passes a one-element list holding itemId through the drive view model's audio filter, then
 * switches to the main dispatcher to apply the result to the fragment's track order.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemListLoader(
    private val scope: FileBrowserFragment,
    private val itemId: Int,
) {
    suspend fun load() {
        val filtered = scope.getDriveViewModel().filterAudioFiles(listOf(itemId))
        withContext(Dispatchers.Main) {
            updateTrackOrder(filtered, scope)
        }
    }
}
