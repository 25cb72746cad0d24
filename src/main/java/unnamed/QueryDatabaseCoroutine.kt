/*
 * Fetches files by id through the album DAO, then passes them, possibly null, to the fragment on
 * the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queryDatabase(fragment: AlbumArtistFragment2, ids: ArrayList<Int>) {
    val appDatabase = fragment.appDatabase
    val filesByIds = if (appDatabase != null) appDatabase.albumDao()?.getFilesByIds(ids) else null

    withContext(Dispatchers.Main) {
        fragment.setFiles(filesByIds)
    }
}
