/*
 * Runs the paging adapter's fetcher with a DispatchTask for owner; without a fetcher it does
 * nothing.
 */
package unnamed

internal suspend fun refreshPlayLists(owner: SearchPlaylistFragment) {
    val adapter = owner.pagingAdapter
    val fetchTask = adapter?.fetcher
    if (fetchTask != null) {
        val task = DispatchTask(owner)
        fetchTask.fetch(task)
    }
}
