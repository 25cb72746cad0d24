/*
 * Not built yet (listed in not-yet-built.txt): ItemSelectionHandler's kinds 1, 5, 6 and the last
 * one, moved here word for word from ItemSelectionHandler.kt. No built screen sets them as a
 * listener: kind 1's AlbumArtistFragment2 keeps its viewModel private, kind 5's GenresFragment
 * likewise, kind 6's DropdownHolder is in no file, and the last kind calls SearchView under an
 * R8 name.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.SearchView

private class ItemSelectionHandlerPending(val selector: Int, val owner: Any?) {
    fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (selector) {
            1 -> (owner as AlbumArtistFragment2).let { fragment ->
                val cloud = fragment.pendingItems?.get(position)
                if (cloud?.fId == -1) {
                    fragment.viewModel.selectedCloudId.postValue(null)
                } else {
                    fragment.viewModel.selectedCloudId.postValue(cloud?.fId)
                }
                fragment.viewModel.refresh()
            }


            5 -> (owner as GenresFragment).let { fragment ->
                fragment.savedGenrePosition = position
                if (position == 0) {
                    fragment.savedAlbumPosition = -1
                    fragment.viewModel.albumFilter.postValue(null)
                    // Posts the unchanged selection again so its observers rerun with the new
                    // album filter.
                    fragment.viewModel.selection.postValue(fragment.viewModel.selection.value)
                } else {
                    // genreAlbums is offset by one because position 0 is the no-filter entry, e.g.
                    // position 3 reads genreAlbums[2]. A null list throws here.
                    fragment.savedAlbumPosition = fragment.genreAlbums!![position - 1].fId
                    fragment.viewModel.albumFilter.postValue(fragment.savedAlbumPosition)
                    fragment.viewModel.selection.postValue(fragment.viewModel.selection.value)
                }
            }

            6 -> (owner as DropdownHolder).let { holder ->
                if (position != -1) {
                    holder.dropdown?.setListSelectionHidden(false)
                }
            }

            else -> (owner as SearchView).r(position)
        }
    }
}
