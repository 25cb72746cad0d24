/*
 * Fetches files updated within a time window and pushes them into the chart's track list, but only
 * for the latest request.
 */
package unnamed

suspend fun ExpiredCacheLoader(
    timestamp: Long?,
    cacheRequest: TrackChartViewModel,
    generation:Int
) {
    // The window is the time elapsed since timestamp: a timestamp 5000 ms old gives 5000, and null
    // gives 0.
    val cachePeriod = if (timestamp == null)0L
    else System.currentTimeMillis() - timestamp
    val freshList = cacheRequest.database.albumDao?.getUpdatedFilesAfter(cachePeriod)
    // If requestCount no longer equals this call's generation, the fetched list is dropped.
    if (generation == cacheRequest.requestCount) freshList?.let { cacheRequest.tracks?.update(it) }
}
