package unnamed

import android.widget.Toast
import app.beer.MainActivity
import app.beer.model.FileViewModel

class PlayTracksTask(private val tracks: List<FileViewModel?>?, private val viewModel: ArtistOwner) {
    suspend fun play() {
        // A null list returns silently; only an empty list shows the toast.
        if (tracks == null) {
            return
        }
        if (tracks.isEmpty()) {
            Toast.makeText(viewModel.context, "No tracks to play", Toast.LENGTH_SHORT).show()
            return
        }
        val s = AppUtils.joinDistinctTitles(
            i = 3,
            categories = tracks

        )
        val fileList = AppConstants.fileList
        // Passes val 0 and a new ArrayList holding every track, nulls included.
        QueueUtils.startPlayback(
            `val` = 0,
            log = s,
            albums = ArrayList<Any?>(tracks)
        )
        val tracker = viewModel.genreSelectionTracker
        // Any genre selection is cleared once playback starts.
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
