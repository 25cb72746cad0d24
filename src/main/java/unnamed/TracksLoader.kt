/*
 * Loads media rows for the given ids, then passes them to TrackDetailsLoader on the main thread;
 * the list is null when no database is available.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TracksLoader(
    private val owner: LibraryAlbumFragment,
    private val ids: ArrayList<Int>
) {
    suspend fun load() {
        val db = owner.database
        val dao = db?.mediaDao()
        val items = dao?.findByIds(ids)
        val result = items as ArrayList<Any>?

        withContext(Dispatchers.Main) {
            TrackDetailsLoader(owner, result).load()
        }
    }
}
