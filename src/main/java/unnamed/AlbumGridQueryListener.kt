package unnamed

import androidx.appcompat.widget.SearchView

/** Kind 4: the album grid's filter; each change of the text becomes the view model's search query. */
class AlbumGridQueryListener(private val kind: Int, private val owner: Any) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)

    override fun onQueryTextChange(newText: String?): Boolean {
        val fragment = owner as AlbumGridFragment
        fragment.filterText = newText
        fragment.albumViewModel.searchQuery.value = newText ?: ""
        return true
    }
}
