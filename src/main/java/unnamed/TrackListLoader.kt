/*
 * Loads the files for one id through the main view model, then applies them with
 * LoadedTracksApplier on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackListLoader(private val id: Int, private val owner: FileBrowserFragment) {

    suspend operator fun invoke() {
        val files = owner.getMainViewModel().loadFilesByIds(listOf(id))
        withContext(Dispatchers.Main) { LoadedTracksApplier(files, owner)() }
    }
}
