/*
 * Loads playlist items for databaseId and publishes them only if position still equals the
 * holder's current position, so results for an outdated position are dropped.
 */
package unnamed

import androidx.room.util.performBlocking
import kotlinx.coroutines.CoroutineScope

class LoadPlaylistItemsJob(
    val startTime: Long?,
    val owner: PlaylistViewModel,
    val databaseId: Long,
    val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val holder = owner
        // Elapsed milliseconds since startTime, or 0 when no start time was given; for example, a
        // start 300 ms ago gives 300.
        val delay = if (startTime == null) 0L else System.currentTimeMillis() - startTime

        val entries = holder.appDatabase?.fileDao()?.let { dao ->
            val query = PlaylistItemsQuery(databaseId, delay, dao, 2)
            performBlocking(dao.database, true, false, query) as List<*>?
        }

        if (position == holder.currentPosition && entries != null) {
            holder.results?.publish(entries)
        }
        return Unit
    }
}
