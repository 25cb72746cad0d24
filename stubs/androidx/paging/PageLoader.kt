// Small stand-in for androidx.paging 3 (paging-common/paging-runtime, not served here), written from the app's callers.
package androidx.paging

import androidx.paging.PagingSource.LoadResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads one source's pages forward, one load at a time, and keeps every item loaded so far.
 * Called on the main thread; the source's load runs on Dispatchers.IO.
 */
internal class PageLoader<Key : Any, Value : Any>(
    val config: PagingConfig,
    private var nextKey: Key?,
    private val source: PagingSource<Key, Value>
) {
    val items = MutableStateFlow<List<Value>>(emptyList())
    val states = MutableStateFlow(IDLE)
    private var refreshed = false
    private var loading = false

    /** Loads the first page, or with [append] the next one; nothing while a load runs or after the last page. */
    fun load(scope: CoroutineScope, append: Boolean) {
        if (loading || append != refreshed || (append && nextKey == null)) return
        loading = true
        scope.launch(Dispatchers.Main) {
            try {
                set(append, LoadState.Loading)
                val params = if (append) PagingSource.LoadParams.Append(nextKey!!, config.pageSize, config.enablePlaceholders)
                else PagingSource.LoadParams.Refresh(nextKey, config.initialLoadSize, config.enablePlaceholders)
                when (val result = withContext(Dispatchers.IO) { source.load(params) }) {
                    is LoadResult.Page -> {
                        nextKey = result.nextKey
                        refreshed = true
                        items.value = items.value + result.data
                        states.value = combined(LoadState.NotLoading(false), LoadState.NotLoading(nextKey == null))
                    }
                    is LoadResult.Error -> set(append, LoadState.Error(result.throwable))
                }
            } catch (e: CancellationException) {
                set(append, LoadState.NotLoading(false))
                throw e
            }
        }.invokeOnCompletion { loading = false }
    }

    private fun set(append: Boolean, state: LoadState) {
        val now = states.value
        states.value = if (append) combined(now.refresh, state) else combined(state, now.append)
    }

    companion object {
        fun combined(refresh: LoadState, append: LoadState): CombinedLoadStates {
            val prepend = LoadState.NotLoading(true)
            return CombinedLoadStates(refresh, prepend, append, LoadStates(refresh, prepend, append))
        }

        val IDLE = combined(LoadState.NotLoading(false), LoadState.NotLoading(false))
    }
}
