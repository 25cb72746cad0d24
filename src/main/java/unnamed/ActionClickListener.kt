package unnamed

import android.view.View

import app.beer.MainActivity

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dispatches by actionType: 0 notifies, 1 and 2 collect the selected items for two different
 * tasks, and any other value opens the playlist.
 */
class ActionClickListener(private val fragment: ArtistInfoFragment, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> CoroutineScope(Dispatchers.IO).launch(fragment.exceptionHandler) {
                KtSelectedFilesNotifier(
                    fragment
                )
            }
            1 -> {
                val selectedItemIds: List<Int> =
                    fragment.selectionTracker?.getSelection()?.map { it?.toInt()!! } as List<Int>
                val selectedItems: MutableList<Int> = ArrayList()

                // An empty list gives 0..-1, so nothing runs. A null adapter or list runs once
                // with a null item, which is skipped.
                val lastIndex = fragment.adapter?.currentList?.size?.minus(1) ?: 0
                for (i in 0..lastIndex) {
                    val currentItem: ListItem? = fragment.adapter?.currentList?.get(i)
                    if (currentItem != null) {
                        // The item id is matched against the selection, but the result's fId is
                        // collected. Items without a result are dropped.
                        if (selectedItemIds.contains(currentItem.id)) {
                            currentItem.result?.let { selectedItems.add(it.fId) }
                        }
                    }
                }
                CoroutineScope(Dispatchers.IO).launch(fragment.exceptionHandler) {
                    KtSelectedFilesCoroutine(
                        fragment, selectedItems
                    )
                }
            }
            // This collects the selection the same way as action 1 but saves the files instead.
            2 -> {
                val selectedItemIds: List<Int> =
                    fragment.selectionTracker?.getSelection()?.map { it?.toInt()!! } as List<Int>
                val selectedItems: MutableList<Int> = ArrayList()

                val lastIndex = fragment.adapter?.currentList?.size?.minus(1) ?: 0
                for (i in 0..lastIndex) {
                    val currentItem: ListItem? = fragment.adapter?.currentList?.get(i)
                    if (currentItem != null) {
                        if (selectedItemIds.contains(currentItem.id)) {
                            currentItem.result?.let { selectedItems.add(it.fId) }
                        }
                    }
                }
                CoroutineScope(Dispatchers.IO).launch(fragment.exceptionHandler) {
                    SaveFilesTask(
                        fragment, selectedItems
                    )
                }
            }
            else -> {
                // The playlist opens only when the database value is set, and it is passed on as a
                // Long.
                var tra = fragment.viewModel.deezerIdState.value
                if (tra != null) {
                    (fragment.listener!! as MainActivity).openPlaylistEditor(
                        fragment,
                        tra.toLong(),
                        8,
                        fragment.artistName,
                        fragment.imageLink,
                        "ChartPlaylist",
                        200,
                        null,
                        null
                    )
                }
            }
        }
    }


}
