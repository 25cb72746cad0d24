package unnamed

import android.app.AlertDialog
import android.view.View
import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * kind picks the action: 0 scrolls to the playing track, 1 leaves selection mode, 2 to 4 play,
 * play next or queue the selection, 5 offers to delete it, and anything else shuffles.
 */
class ListClickHandler(val owner: FileListFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val id = owner.playingId ?: return
                val adapter = owner.adapter ?: return
                val recyclerView = owner.recyclerView ?: return
                val layoutManager = owner.layoutManager ?: return
                val index = adapter.differ.currentList.indexOfFirst {
                    // A row matches by its internal id or by its Deezer id truncated to Int.
                    it.internalId == id || it.trackDeezerId?.toInt() == id
                }
                if (index != -1) {
                    // Uses the first child's height when positive; otherwise divides the list
                    // height by up to 10 items. Height 1000 with 4 items gives 250.
                    val itemHeight = layoutManager.getChildAt(0)?.height?.takeIf { it > 0 }
                        ?: run {
                            val count = adapter.itemCount
                            val visible = if (count > 0) min(10, count) else 10
                            recyclerView.height / visible
                        }
                    // Centres the row: with height 1000 and row height 100, the row's top sits at
                    // 450.
                    val offset = recyclerView.height / 2 - itemHeight / 2
                    layoutManager.scrollToPositionWithOffset(index, offset)
                }
            }
            1 -> owner.exitSelectionMode()
            2 -> {
                val ids = owner.selectionTracker?.selection?.map { it.toInt() } as List<Int>
                // Runs on the IO dispatcher with owner.sharedLazy added to the launch context.
                CoroutineScope(Dispatchers.IO).launch(owner.sharedLazy) {
                    PlaySelectionTask(ids, owner).invoke()
                }
            }
            3 -> {
                val ids = owner.selectionTracker?.selection?.map { it.toInt() } as List<Int>
                CoroutineScope(Dispatchers.IO).launch(owner.sharedLazy) {
                    PlayNextSelectionTask(ids, owner).invoke()
                }
            }
            4 -> {
                val ids = owner.selectionTracker?.selection?.map { it.toInt() } as List<Int>
                CoroutineScope(Dispatchers.IO).launch(owner.sharedLazy) {
                    QueueSelectionTask(ids, owner).invoke()
                }
            }
            5 -> {
                val builder = AlertDialog.Builder(owner.n())
                val ids = owner.selectionTracker?.selection?.map { it.toInt() } as List<Int>
                // An empty selection opens no dialog.
                if (ids.isNotEmpty()) {
                    val mainActivity = owner.l() as? MainActivity
                    // Selection mode is left only through the dialog's callback.
                    mainActivity?.showDeleteDialog(ids, owner.playlistId) {
                        owner.exitSelectionMode()
                    }
                }
            }
            else -> {
                MainActivity.instance.adjustVolume(owner.g0())
                CoroutineScope(Dispatchers.IO).launch(owner.sharedLazy) {
                    ShuffleTask(owner).invoke()
                }
            }
        }
    }
}
