/*
 * Leaves search mode, clears the selection, re-enables pager input and resets the select view,
 * then passes the album's tracks to showTagEditor.
 */
package unnamed

import app.beer.MainActivity
import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel

fun ReplaceQueueCoroutine(state: AlbumItem, viewModel: ArtistGridFragment, viewpager: MainViewpager?) {
    // A null or empty track list does nothing.
    state.tracks?.let {
        if (it.isNotEmpty()) {
            viewModel.searchMode = false
            viewModel.selectionHolder?.clearSelection()
            viewpager?.enableUserInput()
            (viewModel.activity as MainActivity).showSelectView(null)
            (viewModel.apiRequest as MainActivity).showTagEditor(state.tracks as ArrayList<FileViewModel>)
        }
    }
}
