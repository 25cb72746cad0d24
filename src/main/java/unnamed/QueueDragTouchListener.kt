/*
 * Manual drag reordering for the queue list: QueueDragTouchListener starts a drag when a row is
 * touched, and QueueTouchCallback reorders the adapter's list as the row moves. Long-press
 * dragging is turned off, so a drag begins only from that touch, and only for kind 0, through the
 * host fragment's fastScroller.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Touching a queue row's cover starts dragging the row (kind 0: the queue dialog). */
class QueueDragTouchListener(val host: Fragment, val holder: RecyclerView.ViewHolder, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN starts the drag, so one touch starts it once.
        if (kind == 0 && event.actionMasked == MotionEvent.ACTION_DOWN) (host as QueueBottomSheetFragment).fastScroller.startDrag(holder)
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false
    }
}

/** Moves a dragged queue row, and the track with it in PlayerService's queue. */
class QueueTouchCallback(val fragment: QueueBottomSheetFragment) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    override fun isLongPressDragEnabled() = false

    /**
     * Works on a copy of currentList and hands the new order to sortTracks rather than changing
     * the adapter's list in place.
     */
    override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
        val adapter = fragment.adapter ?: return false
        val tracks = ArrayList(adapter.currentList)
        // Example: dragging from 2 to 0 in [a, b, c] removes c and inserts it at 0, giving [c, a,
        // b].
        tracks.add(to.bindingAdapterPosition, tracks.removeAt(from.bindingAdapterPosition))
        // Sorts the adapter by each item's index in the moved copy; indexOf finds the first equal
        // item, so duplicate entries share one index.
        adapter.sortTracks(Comparator.comparingInt<Any?> { tracks.indexOf(it) })
        return true
    }

    /**
     * The swipe directions are 0 in the constructor, so no row is swiped.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
