package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the files for the given id and handles them on the main dispatcher.
 *
 * @param itemId The id of the item to load.
 */
suspend fun FileBrowserFragment.idListLoader(
    itemId: Int
) {
    val idList = mainViewModel.loadFilesByIds(listOf(itemId))
    // Loading runs on the caller's dispatcher; only FileSyncTask construction is moved to Main.
    withContext<Unit>(Dispatchers.Main) {
        FileSyncTask(
            files = idList,
            context = this@idListLoader
        )
    }
}
