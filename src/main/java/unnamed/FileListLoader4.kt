/*
 * Loads the artist fragment's selected files and, if there are any, asks MainActivity to show a
 * delete dialog for their internal ids.
 */
package unnamed

import app.beer.MainActivity

class FileListLoader4(
    val owner: ArtistGridFragment
) {
    suspend fun load() {
        val owner = owner
        val isListLayout = owner.isListLayout
        val pendingId = owner.pendingId
        val database = owner.database
        val selectionHolder = owner.selectionHolder
        // Layout mode, pending id, database and selection holder are all read from the owner
        // before the load.
        val selected = ArtistGridFragment.loadFiles(isListLayout, pendingId, database, selectionHolder)
        if (selected.isNotEmpty()) {
            // flatMapTo merges each item's internalId collection into one list, presized to the
            // number of selected items.
            val selectedIds = selected.flatMapTo(ArrayList(selected.size)) { it.internalId }
            val context = owner.context
            // If the context is not a MainActivity, for example when detached, no dialog is shown.
            if (context is MainActivity) {
                context.showDeleteDialog(selectedIds, null, DeleteDialogCallback(0))
            }
        }
    }
}
