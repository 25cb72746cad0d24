/*
 * Loads tracks through MusicDataDaoQuery in mode 3, passing the time elapsed since anchor. The
 * result goes into the view model's cache only if the view model still shows the index this load
 * was started for.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ShortAgeTracksLoader(
    private val anchor: Long?,
    private val viewModel: TrackListViewModel,
    private val requestedIndex: Int
) {
    suspend fun load() {
        // A null anchor gives 0 ms. An anchor one minute in the past gives 60000.
        val elapsedMs = anchor?.let { System.currentTimeMillis() - it } ?: 0L
        val db = viewModel.database
        val tracks = db?.musicDataDao()?.let { dao ->
            // Runs the query on the Room database and suspends until it completes
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                H61.G(continuation, MusicDataDaoQuery(elapsedMs, dao, 3), dao.database, true, false)
            } as List<*>
        }
        // Stops an earlier, slower load from overwriting the results for a newly chosen index.
        if (requestedIndex == viewModel.currentIndex) {
            tracks?.let { viewModel.cache?.i(it) }
        }
    }
}
