/*
 * Runs CueQueryAction for the given ids inside a database transaction, and returns null when the
 * worker's lazy database holds no value.
 */
package unnamed

import app.beer.dao.AppDatabase
import app.beer.service.CueParsingWorker

class CueListLoader(
    private val worker: CueParsingWorker,
    private val dao: FileDao,
    private val cueIds: ArrayList<Any?>
) {

    suspend fun load(): List<Any?>? {
        val lazyDb = worker.cueLazyHolderH.value as AppDatabase? ?: return null
        return AppUtils.runInTransaction(lazyDb, CueQueryAction(dao, cueIds)) as List<Any?>?
    }
}
