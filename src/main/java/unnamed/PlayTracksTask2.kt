/*
 * When p.n is non-null, it resets busy and selection state, re-enables the pager and hides the
 * select view, then hands the list to the player service or shows a toast if it is empty.
 */
package unnamed

import android.widget.Toast
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel
import java.util.ArrayList

internal suspend fun playTracksTask2(
    p: AlbumItem,
    f: GenresFragment,
    viewpager:MainViewpager?
) {
    p.n?.let { tracks ->
        f.isBusy = false
        f.albumSelectionTracker?.clearSelection()
        viewpager?.enableUserInput()
        val m = f.activity as MainActivity
        m.showSelectView(null)

        if (tracks.isNotEmpty()) {
            // The list must be an ArrayList of FileViewModel for the cast to pass; with no player
            // service the call is skipped.
            MyApplication.playerService?.addTracks(tracks as ArrayList<FileViewModel>)
            val tracker = f.albumSelectionTracker
            if (tracker?.selecting() == true) {
                f.albumSelectionTracker?.clearSelection()
                (f.activity as MainActivity).showSelectView(ViewVisibilityAction(f, 3))
            }
        } else {
            Toast.makeText(f.requireContext(), "No tracks to play", Toast.LENGTH_SHORT).show()
        }
    }
}
