/*
 * Leaves selection mode in the album list and opens the track tag editor for albumIds. Nothing
 * happens when albumIds is null or empty.
 */
package unnamed

import app.beer.MainActivity
import app.beer.fragments.MainViewpager

class AlbumsUpdater(
    private val fragment: AlbumListFragment,
    private val viewpager: MainViewpager?,
    private val albumIds: ArrayList<String>?
) {
    suspend fun run() {
        if (albumIds != null && albumIds.size > 0) {
            // Selection is cleared, view-pager paging is re-enabled and the selection view is
            // hidden before the editor opens.
            fragment.selectionActive = false
            fragment.selectionTracker?.d()
            viewpager?.enableViewPager()
            (fragment.l() as MainActivity).hideSelectionView(null)
            val listener = fragment.listener
            // The editor opens only when the fragment has a listener, and that listener is cast to
            // MainActivity.
            if (listener != null) {
                (listener as MainActivity).openTrackTagEditor(albumIds)
            }
        }
    }
}
