/*
 * Collects the searchResults ids of adapter items whose id is in the current selection and loads
 * the matching files. It then asks MainActivity to show a delete dialog for their fIds. Nothing is
 * shown when no files match or when the context is not a MainActivity.
 */
package unnamed

import app.beer.MainActivity

/**
 * Передаёт в MainActivity на удаление файлы, соответствующие выделенным элементам.
 */
fun syncSearchResults(viewModel: AlbumArtistFragment2) {
    val selectedIds = viewModel.selectionTracker?.selection?.map { it.toInt() } as List<Int>

    val listOfCandidateIds = mutableListOf<Int>()
    val adapterItems = viewModel.adapter?.differ?.currentList
    adapterItems?.indices?.forEach { i ->
        val item = adapterItems[i]
        // Selection keys are compared to item.id after toInt, and selected items without
        // searchResults add nothing.
        if (item != null && selectedIds.contains(item.id)) {
            val res = item.searchResults
            if (res != null) listOfCandidateIds.add(res.id)
        }
    }

    // This requires database and albumDao to be non-null, since the `!!` operators throw
    // otherwise.
    val albumDao = viewModel.database!!.albumDao!!
    val items = albumDao.getFilesByIds(listOfCandidateIds)
    if (items.isNotEmpty()) {
        val fIdsToDelete = items.map { it.fId }
        val activity = viewModel.context as? MainActivity
        activity?.showDeleteDialog(fIdsToDelete, null, ClientFactory(0))
    }
}
