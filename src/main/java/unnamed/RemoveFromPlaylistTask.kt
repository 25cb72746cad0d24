package unnamed

import app.beer.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Takes the selected tracks out of the shown playlist, then closes the progress dialog and leaves selection mode. */
class RemoveFromPlaylistTask(private val owner: PlayListTracksFragment) {
    suspend operator fun invoke() {
        deleteTracksTask(owner.selectionTracker, owner.appDatabase, true, owner.playListId.toInt())
        withContext(Dispatchers.Main) {
            MainActivity.progressDialogHolder.dialog?.dismiss()
            owner.closeSearchView()
        }
    }
}
