/*
 * Saves a named queue of cue ids in a database transaction. It then hands the resulting id to
 * SaveQueueAction on the main thread, or logs an error when no id comes back.
 */
package unnamed

import app.beer.dao.AppDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueueSaver(
    private val viewModel: MenuActivityViewModel,
    private val queueName: String,
    private val cueIds: ArrayList<Any?>
) {

    suspend fun save() {
        val dao = viewModel.database?.trackDao
        // This is null when the database or its track dao is missing, which leads to the error
        // branch.
        val queueId = dao?.let { d ->
            AppUtils.runInTransaction(
                d.database as AppDatabase_Impl,
                QueueInsertAction(d, queueName, cueIds, 2)
            ) as Long?
        }
        if (queueId != null) {
            // The follow-up step runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                SaveQueueAction(viewModel, queueId, queueName).invoke(this)
            }
        } else {
            val logger = LogHolder.logger
            logger.setTag("MenuActivityViewModel")
            logger.error("Failed to save or update queue, ID is null.")
        }
    }
}
