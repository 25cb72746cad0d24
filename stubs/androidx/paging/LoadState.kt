// Small stand-in for androidx.paging 3 (paging-common/paging-runtime, not served here), written from the app's callers.
package androidx.paging

/** The state of one kind of load (refresh, prepend or append). */
sealed class LoadState(val endOfPaginationReached: Boolean) {

    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?) = other is NotLoading && other.endOfPaginationReached == endOfPaginationReached

        override fun hashCode() = endOfPaginationReached.hashCode()
    }

    object Loading : LoadState(false)

    class Error(val error: Throwable) : LoadState(false)
}

/** Refresh, prepend and append states of one source. */
class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)

/** The load states the adapter reports; this stand-in has no RemoteMediator, so [mediator] stays null. */
class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates? = null
)
