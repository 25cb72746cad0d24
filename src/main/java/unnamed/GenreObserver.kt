package unnamed

import android.view.View
import androidx.lifecycle.Observer
import app.beer.model.Cloud

/**
 * Kind 0 takes genresData: a genre's albums while displayMode is ALBUMS, else the genres, whose
 * adapter and selection tracker are installed on the first delivery; each list gets back its saved
 * scroll state once, so later changes to the library don't move it. Kind 1 takes the drives: the
 * spinner shows "All drives", then each drive.
 */
class GenreObserver(private val fragment: GenresFragment, private val kind: Int) : Observer<List<*>?> {
    override fun onChanged(value: List<*>?) {
        val list = value ?: emptyList<Any?>()
        if (kind == 1) {
            val drives = list.filterIsInstance<Cloud>()
            fragment.genreAlbums = drives
            val context = fragment.context ?: return
            val allDrives = Cloud().apply { fId = -1; description = "All drives" }
            fragment.driveSpinner?.adapter = CloudAdapter(context, arrayOf<Cloud?>(allDrives) + drives)
            fragment.driveSpinner?.setSelection(fragment.savedGenrePosition)
            return
        }
        fragment.progressBar?.visibility = View.INVISIBLE
        if (fragment.getViewModel().displayMode.value == AlbumsDisplayMode.ALBUMS) {
            fragment.requireAlbumAdapter().submitList(list) {
                fragment.albumsGridManager?.onRestoreInstanceState(fragment.albumsListState)
                fragment.albumsListState = null
            }
            return
        }
        val recyclerView = fragment.recyclerView ?: return
        if (recyclerView.adapter == null) {
            recyclerView.adapter = fragment.genresAdapter
            fragment.setupGenreSelection()
        }
        fragment.genresAdapter?.submitList(list) {
            fragment.genresLinearManager?.onRestoreInstanceState(fragment.genresListState)
            fragment.genresListState = null
        }
    }
}
