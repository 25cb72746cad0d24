/*
 * Handles clicks on a queue row. The constructor used decides whether the listener removes the row
 * or opens its menu, and kind records which. Removing drops the item from the adapter's queue. It
 * then either tells the player service to remove it or tells the activity that the queue is now
 * empty, and submits a shortened copy of the list. The menu path shows a popup whose choices go to
 * QueueMenuItemClickListener.
 */
package unnamed

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import timber.log.Timber
import java.util.ArrayList

class QueueItemClickListener : View.OnClickListener {
    val kind: Int
    val viewHolder: QueueViewHolder
    val adapter: QueueAdapter
    val fragment: QueueBottomSheetFragment

    constructor(viewHolder: QueueViewHolder, adapter: QueueAdapter, fragment: QueueBottomSheetFragment) {
        // Kind 1 is the remove-button handler.
        this.kind = 1
        this.viewHolder = viewHolder
        this.adapter = adapter
        this.fragment = fragment
    }

    constructor(fragment: QueueBottomSheetFragment, viewHolder: QueueViewHolder, adapter: QueueAdapter) {
        // Kind 0 is the menu-button handler.
        this.kind = 0
        this.fragment = fragment
        this.viewHolder = viewHolder
        this.adapter = adapter
    }

    override fun onClick(it: View) {
        when (kind) {
            1 -> {
                val button = viewHolder.removeButton
                // Made unclickable so a quick second tap cannot start a second removal.
                button.isClickable = false

                // The position is -1 when the holder is no longer bound, so the bounds check
                // ignores stale clicks.
                val position = viewHolder.bindingAdapterPosition
                if (position >= 0 && position < adapter.currentList.size) {
                    val item = adapter.currentList[position] as FileViewModel
                    // This is the item's index in the service's play queue, or -1 when the item is
                    // not in it.
                    val currentItem = PlayerService.playQueue.indexOf(item)

                    adapter.tracks.remove(item)
                    // The service is told only when the queue still has items and this one was in
                    // it; removing the last item goes to the activity instead.
                    if (adapter.tracks.size > 0 && currentItem != -1) {
                        MyApplication.playerService?.removeFromQueue(currentItem, null)
                    } else if (adapter.tracks.isEmpty()) {
                        (fragment.activity as MainActivity).stopPlayback()
                    }

                    // A new list is needed because ListAdapter ignores a resubmitted list that is
                    // the same instance, so no diff or update would happen.
                    val newList = ArrayList(adapter.currentList)
                    newList.removeAt(position)
                    adapter.submitList(newList)
                    button.postDelayed(DispatchRunnable2(11, viewHolder), 300)
                }
            }
            else -> {
                val dialogFragment = fragment
                val themedContext = ContextThemeWrapper(dialogFragment.context, R.style.PopupMenuWhite)
                val popupMenu = PopupMenu(themedContext, viewHolder.menuButton)
                popupMenu.inflate(R.menu.queue_file_options)
                popupMenu.setOnMenuItemClickListener(
                    QueueMenuItemClickListener(adapter, viewHolder, dialogFragment, 3)
                )
                // PopupMenu hides item icons by default; enable them through the internal helper
                try {
                    // PopupMenu hides icons by default, so they are enabled through reflection. If
                    // the field or method is missing, the error is logged and finally still shows
                    // the menu.
                    val fld = PopupMenu::class.java.getDeclaredField("mPopup")
                    fld.isAccessible = true
                    val mHelper = fld[popupMenu]
                    val setForceIcons = mHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    setForceIcons.invoke(mHelper, true)
                } catch (e: Exception) {
                    Timber.tag("Main")
                    Timber.e(e, "Error showing menu icons.")
                } finally {
                    popupMenu.show()
                }
            }
        }
    }
}
