/*
 * Routes spinner selections to one of four fragment types picked by selector; the owner must be
 * that type or the cast throws, and any other selector value does nothing. Selectors 0 and 2 look
 * up the item at the selected position, post its fId as the selected cloud id and refresh the view
 * model. Selectors 3 and 4 store the position, derive a selection id that is -1 for position 0 and
 * the item's fId otherwise, and post it to the fragment's view model.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.SearchView

// Shared spinner listener; selector decides how owner handles the selection.
class ItemSelectionHandler(val selector: Int, val owner: Any?) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (selector) {
            0 -> (owner as ArtistInfoFragment).let { fragment ->
                val cloud = fragment.items?.get(position)
                // An fId of -1 marks the entry with no cloud, so null is posted; a missing list or
                // item also ends up posting null through the safe calls.
                if (cloud?.fId == -1) {
                    fragment.viewModel.selectedCloudId.postValue(null)
                } else {
                    fragment.viewModel.selectedCloudId.postValue(cloud?.fId)
                }
                fragment.viewModel.refresh()
            }

            2 -> (owner as AlbumArtistFragment).let { fragment ->
                val cloud = fragment.pendingItems?.get(position)
                if (cloud?.fId == -1) {
                    fragment.viewModel.selectedCloudId.postValue(null)
                } else {
                    fragment.viewModel.selectedCloudId.postValue(cloud?.fId)
                }
                fragment.viewModel.refresh()
            }

            3 -> (owner as AlbumGridFragment).let { fragment ->
                fragment.gridSpanCount = position
                // The observer is replaced on every selection, before the new selection is posted.
                fragment.viewPagerListener = AlbumsObserver(fragment, 2)
                if (position == 0) {
                    fragment.scrollPosition = -1
                    fragment.albumViewModel.selection.postValue(fragment.scrollPosition as Int)
                } else {
                    // The position indexes albumList directly, so the spinner entries and
                    // albumList must line up; a missing item gives null, which then fails the Int
                    // cast.
                    fragment.scrollPosition = fragment.albumList?.get(position)?.fId
                    fragment.albumViewModel.selection.postValue(fragment.scrollPosition as Int)
                }
            }

            4 -> (owner as ArtistGridFragment).let { fragment ->
                fragment.layoutMode = position
                fragment.selectedLayout =
                    if (position == 0) {
                        -1
                    } else {
                        fragment.listAdapters?.get(position)?.fId
                    }
                // For the first entry selectedLayout keeps -1 while pendingId becomes null, so the
                // adapter and the view model get different markers for "no selection".
                fragment.pendingId = if (position == 0) null else fragment.selectedLayout
                fragment.artistAdapter?.cachedColor = fragment.selectedLayout
                // isListLayout picks both the sort title and the key paired with pendingId: index
                // 1 goes with "albumartist", index 0 with "artist".
                if (fragment.isListLayout) {
                    fragment.currentSortTitle = fragment.sortTitles[1]
                    fragment.artistViewModel.selection.postValue(
                        Pair(fragment.pendingId, "albumartist")
                    )
                } else {
                    fragment.currentSortTitle = fragment.sortTitles[0]
                    fragment.artistViewModel.selection.postValue(
                        Pair(fragment.pendingId, "artist")
                    )
                }
            }

        }
    }

    /**
     * Clearing the selection leaves the owner's state unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
