package unnamed

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

/** Selection keys of the genre list: each genre's stable id, the hash of its name. */
class GenreKeyProvider(private val adapter: GenreAdapter) : ItemKeyProvider<Long>(SCOPE_MAPPED) {
    override fun getKey(position: Int): Long = adapter.getItemId(position)
    override fun getPosition(key: Long): Int = (0 until adapter.itemCount).firstOrNull { adapter.getItemId(it) == key } ?: RecyclerView.NO_POSITION
}

/**
 * Finds the row under a touch for a selection tracker, while recyclerView shows adapter: the genre
 * tab swaps adapters on one list, and a tracker ignores touches on the other adapter's rows.
 */
class AdapterDetailsLookup(private val recyclerView: RecyclerView, private val adapter: RecyclerView.Adapter<*>, private val keys: ItemKeyProvider<Long>) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        if (recyclerView.adapter !== adapter) return null
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return null
        val key = keys.getKey(position)
        return object : ItemDetails<Long>() {
            override fun getPosition() = position
            override fun getSelectionKey() = key
        }
    }
}

/** A selection observer told of each changed key (onChanged) and of each new selection (refreshUi). */
abstract class ItemSelectionObserver : SelectionTracker.SelectionObserver<Long>() {
    abstract fun onChanged(value: Any?)
    abstract fun refreshUi()
    override fun onItemStateChanged(key: Long, selected: Boolean) = onChanged(key)
    override fun onSelectionChanged() = refreshUi()
}
