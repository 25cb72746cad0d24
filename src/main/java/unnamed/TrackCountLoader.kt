/*
 * Runs a playlist-items query for one id through Room and posts the rows to the holder's track
 * cache, but only if this request is still the latest.
 */
package unnamed

import androidx.room.util.performSuspending

class TrackCountLoader(
    private val startTime: Long?,
    private val holder: QueueHolder,
    private val id: Long,
    private val generation: Int
) {
    suspend fun load() {
        // Milliseconds elapsed since startTime, e.g. 1500 for a load started 1.5 s ago, or 0 when
        // there is no start time.
        val loadTime = startTime?.let { System.currentTimeMillis() - it } ?: 0L
        val result: List<Any?>? = holder.database?.mediaDao()?.let { dao ->
            performSuspending(
                dao.database,
                true,
                false,
                PlaylistItemsQuery(id, loadTime, dao, 5)
            ) as List<Any?>
        }
        // Only publish results that belong to the most recent request
        if (generation == holder.loadGeneration && result != null) {
            holder.trackCache?.postValue(result)
        }
    }
}
