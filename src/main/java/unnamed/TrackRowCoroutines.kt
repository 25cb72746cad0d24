package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel
import app.beer.model.dropbox.Link
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the playlist page's row at position: MainActivity asks library or cloud, then its worker deletes. */
suspend fun deleteCoroutine(position: Int, adapter: TrackListAdapter, fragment: PlayListTracksFragment) {
    val file = adapter.currentList[position] as FileViewModel
    withContext(Dispatchers.Main) {
        (fragment.activity as MainActivity?)?.showDeleteConfirmation(listOf(file.fId), fragment.playListId, null)
    }
}

/**
 * Asks Dropbox for a temporary download link to path; key (drive name + drive id) names the drive
 * whose token signs the request. A missing path, response or body gives null.
 */
suspend fun downloadLinkCoroutine(path: String?, adapter: TrackListAdapter, holder: TrackViewHolder, fragment: PlayListTracksFragment, key: String): String? {
    if (path == null) return null
    val api = fragment.additionalLazy.value as DropboxApi
    return api.getTemporaryLink(key, Link(path))?.body()?.link
}
