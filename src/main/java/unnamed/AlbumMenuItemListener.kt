package unnamed

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.beer.R

/**
 * The search result menu (search_album_menu) of an album (mode 0), artist (1) or track (2) row.
 * Each row goes to the adapter's scope with the fragment's codes: 0 opens or plays the row by its
 * type, 1 plays an album's tracks, 2 opens the row's artist page. Rows it does not offer return false.
 */
class AlbumMenuItemListener(private val owner: SearchResultsAdapter2, private val holder: AlbumItem, private val mode: Int) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val position = (holder.value as RecyclerView.ViewHolder).bindingAdapterPosition
        val row = owner.items?.getOrNull(position) ?: return false
        when (item.itemId) {
            R.id.play -> owner.scope.invoke(row, if (mode == 0) 1 else 0)
            R.id.album -> if (mode == 0) owner.scope.invoke(row, 0) else return false
            // An artist row opens itself; another row its artist.
            R.id.artist -> owner.scope.invoke(row, if (mode == 1) 0 else 2)
            else -> return false
        }
        return true
    }
}
