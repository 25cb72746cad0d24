/*
 * Handles clicks on a queue row in one of two modes, fixed by which constructor built the
 * listener. Mode 0 opens a themed options popup whose item clicks go to a PopupMenuActionListener,
 * and it forces the menu icons to show through reflection. Mode 1 removes the bound file from the
 * adapter's tracks. It then either removes the file from the player queue or stops playback,
 * resubmits the list without the row and schedules a delayed task on the row.
 */
package unnamed

import android.view.View
import android.widget.PopupMenu
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.service.PlayerService

internal class FileOptionsClickListener : View.OnClickListener {

    /**
     * The constructor that takes viewHolder first sets mode 1 (removal); the one that takes owner
     * first sets mode 0 (popup).
     */
    private val mode: Int
    private val viewHolder: FileViewHolder
    private val adapter: QueueAdapter
    private val owner: QueueDialogFragment

    constructor(viewHolder: FileViewHolder, adapter: QueueAdapter, owner: QueueDialogFragment) {
        mode = 1
        this.viewHolder = viewHolder
        this.adapter = adapter
        this.owner = owner
    }

    constructor(owner: QueueDialogFragment, viewHolder: FileViewHolder, adapter: QueueAdapter) {
        mode = 0
        this.owner = owner
        this.viewHolder = viewHolder
        this.adapter = adapter
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Create a themed wrapper and show the options popup for the clicked file row
                val wrapper = ContextThemeWrapperRef(owner.requireContext(), R.style.PopupMenuWhite)
                val popup = PopupMenu(wrapper, viewHolder.anchor)
                popup.inflate(R.menu.queue_file_options)
                popup.setOnMenuItemClickListener(PopupMenuActionListener(adapter, viewHolder, owner, 3))

                try {
                    // Reads PopupMenu's private mPopup field to call setForceShowIcon(true); any
                    // failure is logged and skipped.
                    val field = PopupMenu::class.java.getDeclaredField("mPopup")
                    field.isAccessible = true
                    val itemView = field.get(popup)
                    itemView.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                        .invoke(itemView, true)
                } catch (e: Exception) {
                    LogHolder.logger.tag("Main")
                    LogHolder.logger.logException(e, "Error showing menu icons.")
                } finally {
                    // Placed in finally so the popup shows whether or not the icon reflection
                    // worked.
                    popup.show()
                }
            }
            else -> {
                // This branch implements the "remove file from queue" behavior.
                val iconIv = viewHolder.removeButton
                iconIv.isClickable = false
                val pos = viewHolder.bindingAdapterPosition
                // bindingAdapterPosition is -1 (NO_POSITION) once the row is no longer bound. That
                // value, and stale positions past the list end, stop here.
                if (pos < 0 || pos >= adapter.differ.items.size) return

                val viewModel = adapter.differ.items[pos] as FileViewModel
                // get player queue and index of the item
                val index = PlayerService.playQueue.indexOf(viewModel)

                // remove from adapter's tracks list
                adapter.tracks.remove(viewModel)

                // adjust playback
                if (adapter.tracks.size > 0 && index != -1) {
                    // Reached only when tracks remain and the file was in the play queue. A file
                    // missing from the queue, with tracks still left, changes nothing in playback.
                    val ps = MyApplication.playerService
                    ps?.removeFromQueue(index, null)
                } else if (adapter.tracks.isEmpty()) {
                    (owner.activity as MainActivity).stopPlayback()
                }

                // update adapter list
                val list = ArrayList(adapter.differ.items)
                list.removeAt(pos)
                adapter.submitList(list)

                // deferred follow-up on the row after 300 ms
                iconIv.postDelayed(DelayedViewTask(9, viewHolder), 300L)
            }
        }
    }
}
