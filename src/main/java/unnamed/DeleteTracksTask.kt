/*
 * Deletes the tracks chosen in the selection tracker through a database transaction and returns
 * that transaction's result list, or an empty list when nothing is selected or no DAO exists.
 */
package unnamed

import androidx.recyclerview.selection.SelectionTracker
import androidx.room.util.performSuspending
import app.beer.dao.AppDatabase

suspend fun deleteTracksTask(playlist: SelectionTracker<Long>?, database: AppDatabase?, removeFromPlaylist: Boolean, playlistId: Int?): List<*> {
    val libraryList = playlist?.selection?.let { selection -> selection.map { it.toInt() } } ?: emptyList()

    if (libraryList.isEmpty()) return emptyList<Any>()


    val fileDao = database?.albumDao ?: return emptyList<Any>()

    return try {

        // The removeFromPlaylist flag is passed on as 1 or 0.
        performSuspending(
            fileDao.database, false, true,
            DeleteTracksTransaction(fileDao, libraryList, playlistId, if (removeFromPlaylist) 1 else 0)
        ) as List<*>
    } catch (e: Exception) {
        // Any exception ends up as an empty list, the same result as an empty selection.
        emptyList<Any>()
    }
}
