/*
 * Fetches the ids the fragment's state selects, queues them on the player service when the fetch
 * returns non-null, then syncs the fragment on the main dispatcher.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerListRefresher(val viewModel: ArtistGridFragment) {

    suspend operator fun invoke() {
        val isList = viewModel.isList
        val pendingId = viewModel.pendingId
        val database = viewModel.database
        val selection = viewModel.selectionTracker
        val selectedIds = ArtistGridFragment.fetchFn(isList, pendingId, database, selection)
        if (selectedIds != null) {
            MyApplication.playerService?.addTracks(ArrayList(selectedIds))
        }
        // Runs even when selectedIds is null, so PlaylistSync then receives null.
        withContext(Dispatchers.Main) {
            PlaylistSync(viewModel, selectedIds).invoke()
        }
    }
}
