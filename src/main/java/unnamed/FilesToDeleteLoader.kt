/*
 * Gives the deletion worker the DAO's getFirstFileByArtistId list for a cloud id, or null without
 * a database or DAO.
 */
package unnamed

import app.beer.service.DeletionWorker

class FilesToDeleteLoader(private val worker: DeletionWorker) {
    suspend fun load(cloudId: Int): List<*>? {
        val database = worker.database ?: return null
        val dao = database.getAlbumDao() ?: return null
        return dao.getFirstFileByArtistId(cloudId)
    }
}
