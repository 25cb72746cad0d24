/*
 * Ends selection mode in the fragment, clears its selection and hides the select view through
 * MainActivity. It then opens the tag editor with the tracks only when the list is non-null and
 * non-empty and the fragment has a listener.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

class ReloadTrackListTask(
    private val fragment: AlbumArtistFragment2,
    private val tracks: ArrayList<FileViewModel>?
) {
    operator fun invoke() {
        fragment.selectionActive = false
        fragment.selectionTracker?.clearSelection()

        if (!fragment.selectionActive) {
            val mainActivity = fragment.activity as MainActivity
            mainActivity.showSelectView(null)
        }

        if (tracks != null && tracks.size > 0) {
            fragment.selectionActive = false
            fragment.listener?.let { (it as MainActivity).showTagEditor(tracks) }
        }
    }
}
