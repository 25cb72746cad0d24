/*
 * Queues the given tracks on the shared player service; if a genre selection is active, it clears
 * it and has the main activity switch its select view. An empty list only shows a toast.
 */
package unnamed

import android.widget.Toast
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.model.FileViewModel
import java.util.ArrayList

fun playTracksAction(misc: GenresFragment, theTracks: ArrayList<FileViewModel>) {
    if (theTracks.isNotEmpty()) {
        val playerService = MyApplication.playerService
        // With no player service, the tracks are dropped, but the selection is still cleared
        // below.
        if (playerService != null) {
            playerService.addTracks(theTracks)
        }
        if (misc.genreSelectionTracker != null && misc.genreSelectionTracker!!.hasSelection()) {
            if (misc.genreSelectionTracker != null) {
                misc.genreSelectionTracker!!.clearSelection()
            }
            (misc.activity as MainActivity).showSelectView(ViewVisibilityAction(misc, 5))
        }
    } else {
        Toast.makeText(misc.context, "No tracks to play", Toast.LENGTH_SHORT).show()
    }
}
