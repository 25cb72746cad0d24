package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Takes the selected tracks out of the shown playlist and its page, then closes the progress dialog and leaves selection mode. */
class RemoveFromPlaylistTask(private val owner: PlayListTracksFragment) {
    suspend operator fun invoke() {
        val removed = deleteTracksTask(owner.selectionTracker, owner.appDatabase, true, owner.playListId.toInt()).map { (it as FileViewModel).fId }
        withContext(Dispatchers.Main) {
            // The page stops listing the tracks taken out.
            owner.viewModel.tracks.value = owner.viewModel.tracks.value?.filter { it.fId !in removed }
            MainActivity.progressDialogHolder.dialog?.dismiss()
            owner.closeSearchView()
        }
    }
}
