/*
 * Reads the files for trackIds from the music DAO on the calling context, then switches to the
 * main thread to populate the fragment, which may receive null.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListQueryLoader(
    private val fragment: LibraryAlbumFragment,
    private val trackIds: ArrayList<Long>
) {
    suspend fun run() {
        val files = fragment.musicDatabase?.musicDataDao()?.audioFilesByIds(trackIds) as ArrayList<*>?
        withContext(Dispatchers.Main) {
            fragment.tryPopulate(files)
        }
    }
}
