/*
 * Plays an album's tracks from index 0 after clearing the loading flag and selection, re-enabling
 * pager input and resetting the select view; an empty list only shows a toast.
 */
package unnamed

import android.widget.Toast
import app.beer.MainActivity
import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel

fun PlayAllTracksCoroutine(state: AlbumItem, viewModel: GenresFragment, viewpager: MainViewpager?) {    
    // A null track list returns silently, unlike an empty one, which reaches the toast.
    val items = state.tracks ?: return
    if (items.isNotEmpty()) {
        val str = AppUtils.summarize(3, items)
        viewModel.isLoading = false
        var songArrayList: ArrayList<FileViewModel> = ArrayList<FileViewModel>(items)
        viewModel.albumSelectionTracker?.clearSelection()
        viewpager?.enableUserInput()
        (viewModel.activity as MainActivity).showSelectView(null)
        playTracks(0, str, songArrayList)
    } else {
        Toast.makeText(viewModel.context, "No tracks to play", 0).show()
    }
}
