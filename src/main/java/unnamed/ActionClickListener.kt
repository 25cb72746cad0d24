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
            0 -> CoroutineScope(Dispatchers.IO).launch(fragment.launchContext) {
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
                val lastIndex = fragment.adapter?.differ?.currentList?.size?.minus(1) ?: 0
                for (i in 0..lastIndex) {
                    val currentItem: ListData? = fragment.adapter?.differ?.currentList?.get(i)
                    if (currentItem != null) {
                        // The item id is matched against the selection, but searchResults.a is
                        // collected. Items without searchResults are dropped.
                        if (selectedItemIds.contains(currentItem.id)) {
                            currentItem.searchResults?.let { selectedItems.add(it.a) }
                        }
                    }
                }
                CoroutineScope(Dispatchers.IO).launch(fragment.launchContext) {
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

                val lastIndex = fragment.adapter?.differ?.currentList?.size?.minus(1) ?: 0
                for (i in 0..lastIndex) {
                    val currentItem: ListData? = fragment.adapter?.differ?.currentList?.get(i)
                    if (currentItem != null) {
                        if (selectedItemIds.contains(currentItem.id)) {
                            currentItem.searchResults?.let { selectedItems.add(it.a) }
                        }
                    }
                }
                CoroutineScope(Dispatchers.IO).launch(fragment.launchContext) {
                    SaveFilesTask(
                        fragment, selectedItems
                    )
                }
            }
            else -> {
                // The playlist opens only when the database value is set, and it is passed on as a
                // Long.
                var tra = fragment.viewModel().database.value
                if (tra != null) {
                    (fragment.activityListener!! as MainActivity).showPlaylist(
                        fragment,
                        tra.toLong(),
                        8,
                        fragment.driveId,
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
