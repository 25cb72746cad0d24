/*
 * Collects the adapter's load-state flow into FlowCollector4, skipping this when no adapter
 * exists.
 */
package unnamed

suspend fun ArtistPagingFragment5.progressCollector() {
    adapter?.loadStateFlow?.collect(FlowCollector4(10, this))
}
