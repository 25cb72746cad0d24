/*
 * Looks up the files for the albums picked in the selection tracker through the album DAO, then
 * passes them as an AlbumItem to PlayAllTracksCoroutine on the main thread.
 */
package unnamed

import app.beer.fragments.MainViewpager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilesByIdsLoader (
    private val viewModel: GenresFragment,
    private val viewpager: MainViewpager
) {
    suspend fun load() {
        val tracker = viewModel.albumSelectionTracker
        val selected = tracker?.selectedIds
        val ids = selected?.map { it.toInt() }
        // A null tracker makes ids null, and the cast then throws.
        val file = viewModel.database!!.getAlbumDao()!!.getFilesByAlbumIds(ids as List<Int>)
        val alb = AlbumItem()
        alb.files = file
        withContext(Dispatchers.Main, PlayAllTracksCoroutine(viewModel, alb, viewpager))
    }
}
