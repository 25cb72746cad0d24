/*
 * Reloads the albums selected in the owner's action mode from the album DAO and hands them to
 * RefreshedAlbumsApplier on the main dispatcher. When MainActivity.albumsByName is set, the
 * selected ids are first turned into albumId keys using the adapter's current list.
 */
package unnamed

import app.beer.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumRefresher(private val owner: AlbumGridFragment) {

    suspend operator fun invoke() {
        val ids = owner.actionModeHelper?.selection?.map { it.toInt() } ?: emptyList()

        if (ids.isEmpty()) {
            return
        }
        val dao = owner.appDatabase?.getAlbumDao() ?: return
        val refreshedIds = if (!MainActivity.albumsByName) {
            dao.loadAlbumsByIds(ids)
        } else {
            // Resolve the selected albums through their string keys instead of their ids
            val filesToRefresh = ids.toSet()
            // Only rows whose internalId is selected contribute a key; null albumIds are dropped
            // and duplicates collapse to one.
            val albumIds = owner.adapter?.differ?.currentList?.filter { filesToRefresh.contains(it.internalId) }
                ?.mapNotNull { it.albumId }
                ?.distinct() ?: emptyList()

            if (albumIds.isNotEmpty()) dao.loadAlbumsByAlbumId(albumIds) else emptyList()
        }

        withContext(Dispatchers.Main) {
            RefreshedAlbumsApplier(refreshedIds, owner)()
        }
    }
}
