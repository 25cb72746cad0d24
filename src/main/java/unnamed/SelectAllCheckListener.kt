package unnamed

import android.widget.CompoundButton
import androidx.recyclerview.selection.SelectionTracker
import app.beer.model.Album
import app.beer.model.AlbumArtist
import app.beer.model.Artist
import app.beer.model.FileViewModel
import app.beer.model.SearchResults

/**
 * The select-all box of the selection bar. kind names the screen: 1 the older artist page
 * (AlbumArtistFragment2), 2 album tracks, 3 album grid, 4 artist grid, 6 folders, 7 and 8 playlist
 * tracks (SelectionBarObserver passes its own kind for 1 to 4 and one more than its kind for the rest).
 * Checked selects every row under its fId key, unchecked clears the selection.
 */
class SelectAllCheckListener(private val kind: Int, private val target: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val screen: Pair<SelectionTracker<Long>?, List<*>?> = when (kind) {
            1 -> (target as AlbumArtistFragment2).let { it.selectionTracker to it.adapter?.currentList }
            2 -> (target as LibraryAlbumFragment).let { it.selectionTracker to it.adapter?.currentList }
            3 -> (target as AlbumGridFragment).let { it.actionModeHelper to it.albumAdapter?.currentList }
            4 -> (target as ArtistGridFragment).let { it.selectionHolder to it.artistAdapter?.currentList }
            6 -> (target as FileBrowserFragment).let { it.selectionTracker to it.adapter?.currentList }
            else -> (target as PlayListTracksFragment).let { it.selectionTracker to it.trackListAdapter?.currentList }
        }
        val (tracker, rows) = screen
        if (!isChecked) {
            tracker?.clearSelection()
            return
        }
        val keys = rows.orEmpty().mapNotNull {
            when (it) {
                is Album -> it.fId
                is Artist -> it.fId
                is AlbumArtist -> it.fId
                is SearchResults -> it.fId
                is FileViewModel -> it.fId
                is FileListItem -> it.model.takeIf { m -> m.file_kind != "DIR" }?.fId
                else -> null
            }?.toLong()
        }
        tracker?.setItemsSelected(keys, true)
    }
}
