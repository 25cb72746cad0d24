/*
 * Loads the file list for the artist at the selection's position on the calling coroutine, then
 * hands it to ApplyArtistFilesCoroutine on the main dispatcher. The DAO query depends on
 * showTitles and on whether cachedSelectedId is -1, which switches the lookup key from the
 * artist's fId to its artist_name.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadArtistFilesCoroutine(val viewModel: ArtistAdapter, val selection: ArtistGridViewHolder) {

    suspend operator fun CoroutineScope.invoke() {
        val showTitles = viewModel.showTitles
        val artistStore = viewModel.artistStore
        val cachedSelectedId = viewModel.cachedSelectedId

        /* an id of -1 means the files are looked up by artist name */
        val fileList = if (showTitles) {
            // A null cachedSelectedId counts like any id other than -1, so the lookup uses fId.
            if (cachedSelectedId == null || cachedSelectedId != -1) {
                viewModel.database?.fileDao()?.getFileSuspend(artistStore.artists[selection.position()].fId) as ArrayList<FileViewModel>
            } else {
                artistStore.artists[selection.position()].artist_name?.let { viewModel.database?.fileDao()?.getFileByPathSuspend(it) } as ArrayList<FileViewModel>
            }
        } else {
            if (cachedSelectedId == null || cachedSelectedId != -1) {
                viewModel.database?.fileDao()?.getFileByIdSuspend(artistStore.artists[selection.position()].fId) as ArrayList<FileViewModel>
            } else {
                viewModel.database?.fileDao()?.getFileByPathSuspend(artistStore.artists[selection.position()].artist_name!!) as ArrayList<FileViewModel>
            }
        }
        /* hand the result to the main thread */
        CoroutineScope(Dispatchers.Main).launch {
            with(ApplyArtistFilesCoroutine(fileList, viewModel, selection)) { invoke() }
        }
    }
}
