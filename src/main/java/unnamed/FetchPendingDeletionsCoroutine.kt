/*
 * Reads one page of pending deletions at the given offset through the worker's album dao, giving
 * null if the database or dao is missing.
 */
package unnamed

import app.beer.dao.AppDatabase
import app.beer.service.DeletionWorker

suspend fun fetchPendingDeletions(worker: DeletionWorker, offset: Int): List<*>? {
    val db: AppDatabase = worker.database ?: return null
    val dao = db.albumDao() ?: return null
    return dao.getPendingDeletions(offset) as List<*>
}
