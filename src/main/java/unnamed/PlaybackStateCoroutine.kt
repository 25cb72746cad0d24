/*
 * Hands FlowCollector4(8, v) to the fragment adapter's load states, skipping everything when there
 * is no adapter.
 */
package unnamed

suspend fun collectLoadStates(v: ArtistPagingFragment2) {
    v.adapter?.loadStates?.let {
        it.b(
        FlowCollector4(8, v)
    ) }
}
