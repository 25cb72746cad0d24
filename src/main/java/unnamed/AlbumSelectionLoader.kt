/*
 * Collects the files of the selected albums and passes their internal ids to the main activity's
 * delete dialog. Selection keys are turned into ints, and legacy mode first resolves them to album
 * names.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

suspend fun AlbumGridFragment.albumSelectionLoader() {
    val selected: List<Int> = actionModeHelper?.selection
        ?.mapTo(mutableListOf()) { it.toInt() }
        ?: emptyList()

    // An empty selection ends here, before any database access.
    if (selected.isEmpty()) {
        return
    }

    val appDatabase = appDatabase ?: return
    val albumDao = appDatabase.albumDao ?: return

    val filesTask: List<FileViewModel>
    if (!MainActivity.isLegacyMode) {
        filesTask = albumDao.findFilesByIds(selected)
    }
    else {
        val selectedIds = selected.toSet()
        var selectedAlbumIds: List<String> = emptyList()
        // Ids missing from the adapter's list are dropped, and duplicate names are queried once.
        albumAdapter
            ?.differ
            ?.currentList
            ?.let { currentList ->
                selectedAlbumIds = currentList
                    .filter { it.id in selectedIds }
                    .mapNotNull { it.name }
                    .distinct()
            }

        // When no names match, the DAO call is skipped.
        filesTask = if (selectedAlbumIds.isNotEmpty()) {
            albumDao.getFilesByAlbumIds(selectedAlbumIds)
        } else {
            emptyList()
        }
    }

    (context as? MainActivity)?.showDeleteDialog(
        filesTask.map {
            it.internalId
        }, null) {

        }
}
