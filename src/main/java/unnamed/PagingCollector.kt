/*
 * Starts paging collection: it launches the flow starter, then a task dispatcher and state
 * dispatcher linked by a channel, waits for a collector, and notifies collection unless the
 * refresh state is an error.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal suspend fun pagingCollector(pagingSource: PagingSnapshot, scope: CoroutineScope) {
    // compareAndSet flips the flag atomically, so only the first caller gets past here and every
    // later call throws.
    if (!pagingSource.pageEventsCollected.compareAndSet(false, true)) {
        throw IllegalStateException("Attempt to collect twice from pageEventFlow, " +
                "which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?")
    }

    scope.launch {
       flowStarter(pagingSource,scope)
    }

    // RENDEZVOUS has no buffer, so each send suspends until a receive takes it.
    val states = Channel<Unit>(Channel.RENDEZVOUS)

    scope.launch {
        taskDispatcher(states,pagingSource)
    }

    scope.launch {
       stateDispatcher(states,pagingSource)
    }

    pagingSource.awaitCollector()

    // Read the refresh state while holding the state lock
    val stateHolder = pagingSource.stateHolder
    val stateMutex = stateHolder.mutex
    stateMutex.lock()
    val refreshState = try {
        stateHolder.state.sourceLoadStates.get(LoadType.REFRESH)
    } finally {
        stateMutex.unlock(null)
    }
    val initialRefresh = refreshState !is LoadErrorState

    if (initialRefresh) {
        pagingSource.notifyCollected(scope)
    }
}
