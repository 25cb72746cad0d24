/*
 * The queue dialog's queue selector: the saved queues with their track counts, newest first, read
 * page by page from QueuePagingSource; choosing one shows it in the parent QueueBottomSheetFragment.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.util.performBlocking
import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pages over the saved queues, keyed by the offset of a page's first row.
 */
object QueuePagingSource : PagingSource<Int, QueueWithTrackCount>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QueueWithTrackCount> {
        // A null key, as on the first load, starts at offset 0.
        val from = params.key ?: 0
        // Every load runs the whole query and then slices the list in memory; the result of
        // performBlocking is cast without a check, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val all = performBlocking(MyApplication.database, true, false) { MusicQueryFunction(8).invoke(it) } as List<QueueWithTrackCount>
        val next = from + params.loadSize
        // Example: 45 queues and loadSize 19 give keys 0, 19 and 38; the load from 38 returns 7
        // rows, and 57 is not below 45, so nextKey is null. prevKey is always null, so paging only
        // runs forward.
        return LoadResult.Page(all.drop(from).take(params.loadSize), null, if (next < all.size) next else null)
    }

    /**
     * Null makes a refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, QueueWithTrackCount>): Int? = null
}

class QueueChoiceDialog(val source: PagingSource<Int, QueueWithTrackCount> = QueuePagingSource, val pageSize: Int = 19) : DialogFragment() {
    /**
     * Filled by the loading coroutine; the click handler reads it by the tapped row's index.
     */
    val queues = ArrayList<QueueWithTrackCount>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val names = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        // Loading runs on the IO dispatcher in the fragment's lifecycle scope, so it is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            var key: Int? = null
            queues.clear()
            do {
                // The cast assumes the source returns a Page; an Error or Invalid result throws
                // ClassCastException.
                val page = source.load(PagingSource.LoadParams.Refresh(key, pageSize, false)) as PagingSource.LoadResult.Page
                queues.addAll(page.data)
                key = page.nextKey
            } while (key != null)
            // Rows reach the adapter on the main thread only after every page is read, each as
            // "name (count)".
            withContext(Dispatchers.Main) { names.addAll(queues.map { "${it.queueName} (${it.trackCount})" }) }
        }
        // The tapped index matches the queues index because the names were built from queues in
        // the same order.
        return AlertDialog.Builder(requireContext()).setAdapter(names) { _, which ->
            (parentFragment as QueueBottomSheetFragment).queueViewModel.currentQueueId.value = queues[which].queueId
        }.create()
    }
}
