/*
 * Loads the tracks of queue queueId and always hands the view model's consumer a list, even when
 * the DAO is missing or the query fails.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class QueueTracksLoader(
    private val viewModel: QueueViewModel,
    private val queueId: Long
) {
    suspend fun load() {
        try {
            val tracks = viewModel.trackQueueDao?.let { dao ->
                // Runs the query on the Room database and suspends until it completes
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    H61.G(continuation, TrackQueueQuery(0, queueId, dao), dao.database, true, false)
                } as List<*>
            }
            // A missing DAO delivers an empty list instead of nothing.
            viewModel.consumer.i(tracks ?: emptyList<Any>())
        } catch (e: Exception) {
            // On any exception, the error is logged under the QueueViewModel tag and the consumer
            // receives an empty list, so it is never left without a result.
            B01.a.h("QueueViewModel")
            B01.a.d(e, "Error loading tracks for queue $queueId")
            viewModel.consumer.i(emptyList<Any>())
            wO.a().c(e)
        }
    }
}
