/*
 * Maps each track row to a Long selection key, its fId, and back, and turns a touch into the
 * touched row's position and key for a selection tracker.
 */
package unnamed

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.beer.model.FileViewModel

/** Selection keys of a track list: each track's fId. */
class SelectionKeyProvider(private val adapter: ListAdapter<*, *>, kind: Byte) : ItemKeyProvider<Long>(SCOPE_MAPPED) {
    override fun getKey(position: Int): Long = (adapter.currentList[position] as FileViewModel).fId.toLong()
    /**
     * indexOfFirst gives -1 when no row holds the key, and with duplicate fIds the first matching
     * row wins.
     */
    override fun getPosition(key: Long): Int = adapter.currentList.indexOfFirst { (it as FileViewModel).fId.toLong() == key }
}

/** Finds the track row under a touch for the selection tracker. */
class TrackDetailsLookup(private val recyclerView: RecyclerView, kind: Int) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(view)
        // A row with no adapter position, such as one being removed, yields no details.
        if (position == RecyclerView.NO_POSITION) return null
        // The key comes from the adapter's current list, so it matches getKey for that position.
        val key = SelectionKeyProvider(recyclerView.adapter as ListAdapter<*, *>, 0).getKey(position)
        return object : ItemDetails<Long>() {
            override fun getPosition() = position
            override fun getSelectionKey() = key
        }
    }
}
