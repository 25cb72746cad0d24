/*
 * Maps a touch point to the album row under it and gives that album's fId, as a Long, as the key
 * the selection tracker selects by.
 */
package unnamed

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import app.beer.model.Album

/** Finds the item under a touch in recyclerView; kind 3 is the album grid, keyed by album fId. */
class AlbumItemDetailsLookup(private val recyclerView: RecyclerView, private val kind: Int) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(view)
        // A row being removed has no adapter position; null tells the tracker that no item was
        // hit.
        if (position == RecyclerView.NO_POSITION) return null
        val key = ((recyclerView.adapter as AlbumAdapter).currentList[position] as Album).fId.toLong()
        return object : ItemDetails<Long>() {
            override fun getPosition() = position
            override fun getSelectionKey() = key
        }
    }
}
