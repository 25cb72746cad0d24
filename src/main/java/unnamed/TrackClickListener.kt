package unnamed

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.beer.R

/**
 * A search result track row's taps: kind 0 the row, which hands the track to the adapter's scope
 * (the fragment plays the shown tracks from it); kind 1 its ⋮, which opens the result menu.
 */
class TrackClickListener(private val adapter: SearchSectionsAdapter, private val holder: TrackHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val items = adapter.items ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        if (kind == 0) {
            adapter.scope.invoke(items[position], 0)
        } else {
            val popupMenu = PopupMenu(adapter.context, view)
            popupMenu.inflate(R.menu.search_album_menu)
            popupMenu.setOnMenuItemClickListener(AlbumMenuItemListener(adapter, AlbumItem(0).apply { value = holder }, 2))
            popupMenu.show()
        }
    }
}
