/*
 * Resolves the selected track keys to album ids through one database query, chosen by the
 * MainActivity.usePathLookup flag, then hands the ids to AlbumResultTask on the main dispatcher.
 */
package unnamed

import app.beer.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumFilterTask(private val viewModel: AlbumSelectionViewModel) {

    suspend operator fun invoke() {
        val trackIdList: List<Int> =
            viewModel.selection?.selectedKeys?.mapTo(ArrayList()) { it.toInt() } ?: emptyList()
        // An empty or missing selection ends the task without querying or notifying
        // AlbumResultTask.
        if (trackIdList.isEmpty()) return

        val dao = viewModel.database?.dao() ?: return
        val usePathLookup = MainActivity.usePathLookup
        val db = dao.database

        var albumIds: List<Any?> = emptyList()
        if (!usePathLookup) {
            albumIds = runDaoQuery(db, TrackQuery(dao, 6, trackIdList)) as List<Any?>
        } else {
            val idSet = trackIdList.toSet()
            val paths = viewModel.albumSource?.state?.albums
                ?.filter { it.id in idSet }
                ?.mapNotNull { it.path }
                ?.distinct()
                ?: emptyList()
            // With no matching album paths the query is skipped, and AlbumResultTask still runs
            // with an empty list.
            if (paths.isNotEmpty()) {
                albumIds = runDaoQuery(db, PathQuery(dao, paths, 0)) as List<Any?>
            }
        }

        withContext(Dispatchers.Main) {
            AlbumResultTask(albumIds, viewModel)()
        }
    }
}
