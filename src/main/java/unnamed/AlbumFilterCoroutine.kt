/*
 * Loads the files that match the album list's selection and delivers them to
 * AlbumFilterResultCoroutine on the main dispatcher. The selection keys are converted to Int IDs.
 * In normal mode, files are fetched by those IDs. In album mode, the adapter items whose fId is
 * among the IDs supply album names, and files are fetched by those names.
 */
package unnamed

import app.beer.MainActivity

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumFilterCoroutine(val owner: AlbumListFragment) {

    suspend fun run() {
        val fileIds: List<*>?
        val trackIds: List<Int> = owner.selectionTracker?.a?.let { selection -> selection.n.map { it.toInt() } } ?: listOf()

        // With an empty selection or no database, the method returns early and no result is
        // delivered.
        if (trackIds.isEmpty()) {
            return
        }

        val dao = owner.database?.fileDao() ?: return

        if (!MainActivity.albumMode) {
            fileIds = suspendCoroutineUninterceptedOrReturn<List<*>?> { continuation ->
                H61.F(continuation, FilesByIdsCoroutine(dao, trackIds, null), dao.db)
            }
        } else {
            // Look up the album names of the selected items and query by those
            val trackIdSet = trackIds.map { it }.toSet()
            val albums =
                    owner.adapter?.t?.f
                            ?.filter { trackIdSet.contains(it.fId) }
                            ?.map { it.album_name }
                            ?.filterNotNull()
                            ?.let { Wr.l0(it) }
            // If no selected item has an album name, an empty list is delivered and no query runs.
            fileIds = if (!albums.isNullOrEmpty()) {
                suspendCoroutineUninterceptedOrReturn<List<*>?> { continuation ->
                    H61.F(continuation, FilesByAlbumsCoroutine(dao, albums, null), dao.db)
                }
            } else listOf<Any>()
        }

        withContext(Dispatchers.Main, AlbumFilterResultCoroutine(fileIds, owner, null))
    }
}
