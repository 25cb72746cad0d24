// Small stand-in for androidx.paging 3 (paging-common/paging-runtime, not served here), written from the app's callers.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * A list adapter over the submitted PagingData: it shows the items loaded so far, appends each new
 * page, and asks for the next page when getItem reaches prefetchDistance items from the end.
 * This stand-in shows a new PagingData without diffing, so [diffCallback] is not used.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var loader: PageLoader<*, T>? = null
    private var scope: CoroutineScope? = null
    private var job: Job? = null
    private val states = MutableStateFlow<CombinedLoadStates?>(null)
    private val listeners = ArrayList<(CombinedLoadStates) -> Unit>()

    val loadStateFlow: Flow<CombinedLoadStates> = states.filterNotNull()

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        job?.cancel()
        job = present(lifecycle.coroutineScope, pagingData)
    }

    suspend fun submitData(pagingData: PagingData<T>) {
        job?.cancel()
        coroutineScope { job = present(this, pagingData) }
    }

    private fun present(parent: CoroutineScope, pagingData: PagingData<T>) = parent.launch(Dispatchers.Main.immediate) {
        val pages = pagingData.loader
        loader = pages
        scope = this
        items = pages?.items?.value ?: emptyList()
        notifyDataSetChanged()
        if (pages == null) {
            setStates(PageLoader.IDLE)
            return@launch
        }
        launch { pages.states.collect { setStates(it) } }
        pages.load(this, false)
        pages.items.collect { list ->
            val old = items.size
            items = list
            if (list.size > old) notifyItemRangeInserted(old, list.size - old)
        }
    }

    private fun setStates(loadStates: CombinedLoadStates) {
        states.value = loadStates
        listeners.toList().forEach { it(loadStates) }
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        states.value?.let(listener)
    }

    /** The item at [position]; near the end this starts loading the next page. */
    protected fun getItem(position: Int): T? {
        val pages = loader
        val active = scope
        if (pages != null && active != null && position >= items.size - 1 - pages.config.prefetchDistance) {
            pages.load(active, true)
        }
        return items[position]
    }

    /** The item at [index], without loading more. */
    fun peek(index: Int): T? = items[index]

    override fun getItemCount(): Int = items.size
}
