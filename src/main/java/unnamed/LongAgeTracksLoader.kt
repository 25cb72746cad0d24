/*
 * Works the same way as the short-age loader but uses query mode 4, measuring elapsed time from
 * lastVisited. The cache is updated only while requestedIndex is still the view model's current
 * index.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class LongAgeTracksLoader(
    private val lastVisited: Long?,
    private val viewModel: TrackListViewModel,
    private val requestedIndex: Int
) {
    suspend fun load() {
        // A null lastVisited gives 0 ms. A visit two seconds ago gives 2000.
        val elapsedMs = lastVisited?.let { System.currentTimeMillis() - it } ?: 0L
        val db = viewModel.database
        val tracks = db?.musicDataDao()?.let { dao ->
            // Runs the query on the Room database and suspends until it completes
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                H61.G(continuation, MusicDataDaoQuery(elapsedMs, dao, 4), dao.database, true, false)
            } as List<*>
        }
        // Results that arrive after the user has moved to another index are dropped.
        if (requestedIndex == viewModel.currentIndex) {
            tracks?.let { viewModel.cache?.i(it) }
        }
    }
}
