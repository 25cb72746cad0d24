/*
 * Turns the current selection into Int ids and loads the matching albums, by id or by album name
 * depending on `MainActivity.useNameKeys`. The result goes to `owner.showAlbums` on the main
 * thread.
 */
package unnamed

import app.beer.MainActivity

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.room.util.performInTransactionSuspending

class AlbumNameSync(private val owner: AlbumListFragment) {
    suspend operator fun invoke() {
        val selected: List<Int> = run {
            val selection = owner.selectionTracker?.selection
            if (selection == null) {
                emptyList()
            } else {
                val values = ArrayList<Int>()
                // Selection keys are held as `Long`, and `toInt()` keeps only their low 32 bits.
                for (id in selection) {
                    values.add((id as Long).toInt())
                }
                values
            }
        }
        // No tracker, an empty selection or a missing DAO returns early, and `showAlbums` is not
        // called.
        if (selected.isEmpty()) {
            return
        }

        val database = owner.database
        val databaseDao = database?.dao() ?: return
        val items: List<*> = if (!MainActivity.useNameKeys) {
            // The value handed back to `suspendCoroutineUninterceptedOrReturn` by `performInTransactionSuspending` is
            // either the result list or the suspension marker.
            performInTransactionSuspending(databaseDao.db, IdsQuery(databaseDao, selected, null))
        } else {
            // In name mode, adapter items whose `fId` is selected supply their non-null album
            // names, which pass through `toMutableList`. When no names remain, the query is skipped and an
            // empty list is shown.
            val selectedIds = selected.toSet()
            val albums = owner.adapter?.let { it.currentList }
                ?.filter { selectedIds.contains(it.fId) }
                ?.mapNotNull { it.album_name }
                ?.let { it.toMutableList() } ?: emptyList()
            if (albums.isNotEmpty()) {
                performInTransactionSuspending(databaseDao.db, NamesQuery(databaseDao, albums, null))
            } else {
                emptyList<Any>()
            }
        }
        withContext(Dispatchers.Main) {
            owner.showAlbums(items)
        }
    }
}
