package unnamed

internal suspend fun pagingRefresher(
    pagingSource: PagingSnapshot,
    receiver: FlowCollector2
) {
    // Take a snapshot of the load states while holding the state lock
    val stateHolder = pagingSource.stateHolder
    val stateMutex = stateHolder.mutex
    stateMutex.lock()
    val loadStates = try {
        // The copy is taken under the lock so all load states are consistent.
        stateHolder.state.sourceLoadStates.snapshot()
    } finally {
        stateMutex.unlock(null)
    }
    // Emitted after unlocking, so a slow receiver never holds the state lock.
    receiver.emit(LoadStateUpdateEvent(loadStates, null))
}
