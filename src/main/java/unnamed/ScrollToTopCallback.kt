package unnamed

/** Runs once the rating-filtered list is shown: the list goes back to its first track. */
class ScrollToTopCallback(
    private val fragment: PlayListTracksFragment,
    ratings: Set<Any?>,
    items: List<*>,
    kind: Int
) : Runnable {
    override fun run() {
        fragment.recyclerView?.scrollToPosition(0)
    }
}
