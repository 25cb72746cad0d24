/*
 * Matches the tracker's selection against the adapter's list, looks up the matching files and
 * opens the delete dialog for their internal ids.
 */
package unnamed

import app.beer.MainActivity

suspend fun AlbumFragment2.selectedFilesAction() {
    val selected: List<Int> = selectionTracker?.selection
        ?.map { it.toInt() } as List<Int>
    val selectedFiles: MutableList<Int> = mutableListOf()
    adapter?.differ?.currentList?.indices?.forEach { index ->
        val album = adapter?.differ?.currentList?.get(index)?.internalId
        // An item is kept when its own internal id is in the selection.
        if (album in selected) {
            adapter?.differ?.currentList?.get(index)?.let { selectedFiles.add(it.internalId) }
        }
    }

    val selectedList = database!!.albumDao!!.getFilesByIds(selectedFiles)
    if (selectedList.isNotEmpty()) {
        val list = selectedList.map { it.internalId }
        (context as? MainActivity)?.showDeleteDialog(list, null) {}
    }
}
