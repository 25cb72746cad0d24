/*
 * Collects each item from the adapter and emits it to the tracker.
 */
package unnamed

suspend fun emitPages(pagingSourceAdapter: PagingSourceAdapter<Any?, Any?>, pagingStateProvider: BaseInvalidationTracker) = pagingSourceAdapter.collect {
    pagingStateProvider.emit(it, null)
}
