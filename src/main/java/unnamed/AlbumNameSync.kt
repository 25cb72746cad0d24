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

class AlbumNameSync(private val owner: AlbumListFragment) {
    suspend operator fun invoke() {
        val selected: List<Int> = run {
            val selection = owner.selectionTracker?.a
            if (selection == null) {
                emptyList()
            } else {
                val values = ArrayList<Int>()
                // Selection keys are held as `Long`, and `toInt()` keeps only their low 32 bits.
                for (id in selection.n) {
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
            // The value handed back to `suspendCoroutineUninterceptedOrReturn` by `H61.F` is
            // either the result list or the suspension marker.
            suspendCoroutineUninterceptedOrReturn { continuation ->
                H61.F(continuation, IdsQuery(databaseDao, selected, null), databaseDao.db)
            }
        } else {
            // In name mode, adapter items whose `fId` is selected supply their non-null album
            // names, which pass through `Wr.l0`. When no names remain, the query is skipped and an
            // empty list is shown.
            val selectedIds = Wr.S0(selected)
            val albums = owner.adapter?.let { it.t.f }
                ?.filter { selectedIds.contains(it.fId) }
                ?.mapNotNull { it.album_name }
                ?.let { Wr.l0(it) } ?: emptyList()
            if (albums.isNotEmpty()) {
                suspendCoroutineUninterceptedOrReturn { continuation ->
                    H61.F(continuation, NamesQuery(databaseDao, albums, null), databaseDao.db)
                }
            } else {
                emptyList<Any>()
            }
        }
        withContext(Dispatchers.Main) {
            owner.showAlbums(items)
        }
    }
}
