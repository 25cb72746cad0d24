package unnamed

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

/** Selection keys of the Folders page's rows: each row's file fId. */
class FileKeyProvider(private val adapter: FileListAdapter) : ItemKeyProvider<Long>(SCOPE_MAPPED) {
    override fun getKey(position: Int): Long = (adapter.currentList[position] as FileListItem).model.fId.toLong()
    override fun getPosition(key: Long): Int = adapter.currentList.indexOfFirst { (it as FileListItem).model.fId.toLong() == key }
}

/** Finds the file row under a touch: folder, drive and back rows are not selected (a drive's long press opens its sheet). */
class FileRowLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val holder = recyclerView.getChildViewHolder(view) as? FileViewHolder ?: return null
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return null
        val key = FileKeyProvider(recyclerView.adapter as FileListAdapter).getKey(position)
        return object : ItemDetails<Long>() {
            override fun getPosition() = position
            override fun getSelectionKey() = key
        }
    }
}

/** Marks the rows of a (de)selected key: FileListAdapter draws FileListItem.isSelected. */
class FileRowMarker(private val adapter: FileListAdapter) : SelectionTracker.SelectionObserver<Long>() {
    override fun onItemStateChanged(key: Long, selected: Boolean) =
        adapter.currentList.forEach { if ((it as FileListItem).model.fId.toLong() == key) it.selected = selected }
}
