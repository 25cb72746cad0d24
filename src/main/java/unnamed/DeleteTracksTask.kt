package unnamed

import app.beer.dao.AppDatabase

suspend fun deleteTracksTask(playlist: mB?, database: AppDatabase?, removeFromPlaylist: Boolean, playlistId: Int?): List<*> {
    val libraryList = playlist?.a?.let { selection -> selection.n.map { it.toInt() } } ?: emptyList()

    // No selection or no DAO gives an empty list, not an exception.
    if (libraryList.isEmpty()) return emptyList<Any>()


    val fileDao = database?.albumDao ?: return emptyList<Any>()

    return try {

        VB.O(
            fileDao.database,
            DeleteTracksTransaction(fileDao, libraryList, playlistId, if (removeFromPlaylist) 1 else 0)
        ) as List<*>
    } catch (e: Exception) {
        // Any failure inside the transaction also returns an empty list.
        emptyList<Any>()
    }
}
