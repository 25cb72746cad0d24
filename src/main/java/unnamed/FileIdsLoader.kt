/*
 * Loads the files for the selected ids through the album DAO and hands them to LoadedFilesApplier
 * on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileIdsLoader(private val owner: AlbumInfoFragment) {

    suspend operator fun invoke() {
        val trackIds = owner.selectionTracker?.selection?.map { it.toInt() } as List<Int>
        val filteredIds = mutableListOf<Int>()
        val currentFiles = owner.adapter?.differ?.currentList
        // Keeps the adapter list's order and drops selected ids that are no longer in the list;
        // null rows are skipped.
        currentFiles?.forEach {
            if (it != null && trackIds.contains(it.internalId)) filteredIds.add(it.internalId)
        }

        val loadedFiles = owner.database?.getAlbumDao()?.getFilesByIds(filteredIds)

        withContext(Dispatchers.Main) {
            LoadedFilesApplier(owner, loadedFiles)()
        }
    }
}
