/*
 * Collects the files that belong to the albums selected in the album list and passes their ids to
 * the main activity's delete confirmation. The selected keys come from the fragment's selection
 * tracker. The files are looked up by album id, or, when MainActivity.groupAlbumsByName is set, by
 * the names of the selected albums found in the adapter's current list.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.Album
import app.beer.model.FileViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AlbumSyncJob(
    private val fragment: AlbumListFragment
) {
    suspend fun run() {
        // Selection keys are Longs narrowed to Int. A missing tracker or selection gives an empty
        // list, and the job stops at the next check.
        val selectedAlbumIds: List<Int> = fragment.selectionTracker?.a
            ?.map { (it as Long).toInt() } ?: emptyList()
        if (selectedAlbumIds.isEmpty()) return

        val database = fragment.database ?: return
        val musicDataDao = database.musicDataDao() ?: return

        val files = if (!MainActivity.groupAlbumsByName) {
            // Runs the query on the Room database and suspends until it completes
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                H61.F(continuation, QueryFilesByAlbumJob(musicDataDao, selectedAlbumIds, null), musicDataDao.database)
            } as List<*>
        } else {
            // With name grouping, the query goes by album name instead of id, so it can also
            // return files from other albums that share a selected name.
            val selectedIds = Wr.S0(selectedAlbumIds)

            val albums = fragment.adapter?.differ?.f
                ?.filter { (it as Album).fId in selectedIds }

            val albumNames = albums?.mapNotNull { (it as Album).album_name }
                ?.let { Wr.l0(it) } ?: emptyList<String>()

            // If no selected album is in the adapter's list, or none of them has a name, no query
            // runs and an empty id list goes to the confirmation.
            if (albumNames.isNotEmpty()) {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    H61.F(continuation, FilesByAlbumsLoader(musicDataDao, albumNames, null), musicDataDao.database)
                } as List<*>
            } else {
                emptyList<Any>()
            }
        }

        (fragment.n() as? MainActivity)?.showDeleteConfirmation(
            files.map { (it as FileViewModel).fId },
            null,
            ApiFactory(0)
        )
    }
}
