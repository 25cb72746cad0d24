package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item spacing for the library lists. Kinds 2 and 4 space a grid of [value] columns evenly; every
 * other kind leaves [value] pixels below the last item, so the player bar does not cover it.
 */
class BottomOffsetDecoration(private val value: Int, private val kind: Int = 1) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (kind == 2 || kind == 4) {
            val spacing = (4 * parent.resources.displayMetrics.density).toInt()
            val column = if (value > 0) position % value else 0
            outRect.left = spacing - column * spacing / value.coerceAtLeast(1)
            outRect.right = (column + 1) * spacing / value.coerceAtLeast(1)
            outRect.bottom = spacing
        } else if (position == state.itemCount - 1) {
            outRect.bottom = value
        }
    }
}
