package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionTracker
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.SearchResults

/**
 * AlbumArtistFragment's lazy values: 0 and 2 the activity's MenuActivityViewModel, 1 the list's
 * bottom spacing, 3 the player service.
 */
class ArtistCallback(private val fragment: AlbumArtistFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 2 -> ViewModelProvider(fragment.requireActivity())[MenuActivityViewModel::class.java]
        1 -> BottomOffsetDecoration(fragment.resources.getDimension(R.dimen.bottom_offset_dp).toInt())
        else -> MyApplication.playerService
    }
}

/** Shows "n items of m" in the activity's selection bar and enters selection mode on the first item. */
class ArtistListener(private val kind: Int, private val fragment: AlbumArtistFragment) : SelectionTracker.SelectionObserver<Long>() {
    override fun onSelectionChanged() {
        val activity = fragment.activity as MainActivity
        val size = fragment.selectionTracker?.selection?.size() ?: 0
        activity.selectText?.text = "$size items of ${fragment.adapter?.currentList?.size}"
        if (size > 0 && !fragment.selectionActive) activity.updateToolbar()
        fragment.selectionActive = size > 0
    }
}

/** Fills the page from the view model: the drive spinner, the albums row, then one row per track. */
class AlbumsForArtistLoader(private val fragment: AlbumArtistFragment) {
    suspend fun load() = fragment.viewModel.combineState().collect { state ->
        val rows = arrayListOf(ListItem(8, null))
        val albums = state[0] as List<Any?>
        if (albums.isNotEmpty()) rows.add(ListItem(1, albums))
        (state[2] as List<Any?>).forEachIndexed { i, track ->
            rows.add(ListItem(3, null).apply { id = i; result = track as? SearchResults })
        }
        fragment.adapter?.submitList(rows)
    }
}
