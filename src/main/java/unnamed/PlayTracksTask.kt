/*
 * Starts playback of a genre's tracks. If genres were selected, it then clears the selection and
 * asks MainActivity to update the select view.
 */
package unnamed

import android.widget.Toast
import app.beer.MainActivity
import app.beer.model.FileViewModel

class PlayTracksTask(private val tracks: List<*>?, private val viewModel: GenresFragment) {
    suspend fun play() {
        // A null list does nothing, while an empty list only shows a toast.
        if (tracks == null) {
            return
        }
        if (tracks.isEmpty()) {
            Toast.makeText(viewModel.context, "No tracks to play", Toast.LENGTH_SHORT).show()
            return
        }
        // The string joined by joinDistinctTitles, with argument 3, is passed as the second
        // argument to startPlayback.
        val s = AppUtils.joinDistinctTitles(
            3,
            tracks

        )
        // Starts at index 0 with every track; anything that is no FileViewModel is left out.
        QueueStarter.startPlayback(
            0,
            s,
            tracks.filterIsInstance<FileViewModel>()
        )
        val tracker = viewModel.genreSelectionTracker
        // The selection is cleared only if one exists, so the select view changes only after
        // playing with genres selected.
        if (tracker != null && tracker.hasSelection()) {
            val tracker1 = viewModel.genreSelectionTracker
            tracker1?.clearSelection()
            (viewModel.activity as MainActivity).showSelectView(
                ViewVisibilityAction(
                    viewModel,
                    4
                )
            )

        }
    }
}
