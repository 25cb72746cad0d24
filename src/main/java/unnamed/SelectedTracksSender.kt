/*
 * Collects the FId of each selected list row, checks that those files exist in the database, and
 * passes their ids to the activity's delete confirmation.
 */
package unnamed

import app.beer.MainActivity

fun CloudListFragment.sendSelectedTracks() {
    val tracks = selectionTracker?.selection
        ?.map { it.toInt() } as List<Int>
    val selectedFileIds = mutableListOf<Int>()
        val lastIndex = adapter?.differ?.currentList?.size?.minus(1) ?: 0
        for (i in 0..lastIndex) {
            // Rows are matched by id against the selection keys converted to Int.
            if (adapter?.differ?.currentList?.get(i)?.id in tracks)
            adapter?.differ?.currentList?.get(i)?.searchResults?.let {
                selectedFileIds.add(it.FId) }
        }
        database.fileDao().getFilesByIds(selectedFileIds).let {
        if(it?.isNotEmpty() == true){
            val fileIds = it.map { f-> f.FId }
            (context as? MainActivity)?.showDeleteConfirmation(fileIds,null,
                ApiFactory(0)
            )
        }
       }

}
