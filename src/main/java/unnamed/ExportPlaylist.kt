/*
 * Exports a playlist: loads its items from the fragment's database, and only when an activity, a
 * target path and items all exist does it have the repository write them to the file, storing the
 * outcome in uiState.value; then, on the main dispatcher, it shows that value as a toast.
 */
package unnamed

import android.widget.Toast
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayListitem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportPlaylist(
    playlistId: Long?,
    fragment: PlayListFrag,
    currentFilePath: String?,
    uiState: AlbumItem,
    repository: PlaylistAdapter
) {
    val songs = playlistId?.let { id ->
        fragment.database?.getAlbumDao()?.getPlaylistItemsSince(id, 0L)
    } as ArrayList<AppItem>?

    val activity = fragment.getActivity()
    if (activity != null && currentFilePath != null && songs != null) {
        uiState.value = repository.writeListToFile(activity, currentFilePath, songs)
    }

    // Runs even when the write was skipped, so the toast then shows whatever uiState already held.
    withContext(Dispatchers.Main) {
        loadSongUI(fragment, uiState)
    }
}

/** A playlist's saved entry, as the export writes it. */
typealias AppItem = PlayListitem

/** Shows the export's outcome: the written file's path, or the error message. */
private fun loadSongUI(fragment: PlayListFrag, uiState: AlbumItem) {
    val context = fragment.context ?: return
    Toast.makeText(context, uiState.value as String?, Toast.LENGTH_LONG).show()
}
