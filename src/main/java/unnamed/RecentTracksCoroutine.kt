/*
 * Queries rows for trackId using the time elapsed since startTime, then passes them to the
 * loader's result, but only while this request is still the current one.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RecentTracksCoroutine(val startTime: Long?, val owner: RecentTracksLoader, val trackId: Long, val index: Int) {

    suspend fun run() {
        // A null startTime gives an elapsed time of 0.
        val elapsedRealtime = if (startTime == null) 0L else System.currentTimeMillis() - startTime
        val cn = owner.database?.fileDao()?.let {
            suspendCoroutineUninterceptedOrReturn<List<*>?> { continuation ->
                H61.G(continuation, TrackQuery(trackId, elapsedRealtime, it, 1), it.db, true, false)
            }
        }
        // If currentIndex has moved past index, this result is discarded.
        if (index == owner.currentIndex && cn != null && owner.result != null) {
            owner.result?.i(cn)
        }
    }
}
