/*
 * Converts each entry of selectionTracker.a to Int, loads those tracks with getTracksByIds into
 * ref.n, then passes ref and the fragment to ShowTracksCoroutine through Dh.X.
 */
package unnamed

class TracksByIdsContinuation(private val owner: GenresFragment) {
    suspend fun invoke() {
        val list = owner.selectionTracker?.a?.map { it.toInt() } as List<Int>
        val ref = cI0(0)
        ref.n =
                owner
                        .database!!
                        .getTrackDao()!!
                        .getTracksByIds(list)
        Dh.X(CoroutineDispatchers.a, ShowTracksCoroutine(ref, owner, null))
    }
}
