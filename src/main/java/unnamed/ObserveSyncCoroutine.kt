/*
 * Feeds the adapter's load states to StateCollector kind 7, and does nothing when adapter is null.
 */
package unnamed

suspend fun ArtistPagingFragment.observeSyncCoroutine() {
    adapter?.loadStates?.collect(StateCollector(7, this))
}
