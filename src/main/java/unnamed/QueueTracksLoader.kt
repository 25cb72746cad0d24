/*
 * Loads the tracks of queue queueId and always hands the view model's consumer a list, even when
 * the DAO is missing or the query fails.
 */
package unnamed

import androidx.room.util.performSuspending
import timber.log.Timber

class QueueTracksLoader(
    private val viewModel: QueueViewModel,
    private val queueId: Long
) {
    suspend fun load() {
        try {
            val tracks = viewModel.trackQueueDao?.let { dao ->
                // Runs the query on the Room database and suspends until it completes
                performSuspending(dao.database, true, false) { TrackQueueDao.loadQueueTracks(queueId, dao, it) } as List<*>
            }
            // A missing DAO delivers an empty list instead of nothing.
            viewModel.queueTracks.postValue(tracks ?: emptyList<Any>())
        } catch (e: Exception) {
            // On any exception, the error is logged under the QueueViewModel tag and the consumer
            // receives an empty list, so it is never left without a result.
            Timber.tag("QueueViewModel")
            Timber.e(e, "Error loading tracks for queue $queueId")
            viewModel.queueTracks.postValue(emptyList<Any>())
            CrashReporter.getInstance().recordException(e)
        }
    }
}
