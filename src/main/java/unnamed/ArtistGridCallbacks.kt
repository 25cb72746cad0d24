package unnamed

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import app.beer.MainActivity
import timber.log.Timber

/**
 * The artist grid's callbacks: the result of the system delete request, and the closing of the
 * filter search view, which brings back the title and the drive spinner that the search hid.
 */
class FragmentCallback(private val fragment: ArtistGridFragment) : ActivityResultCallback<ActivityResult>,
    SearchView.OnCloseListener {
    override fun onActivityResult(result: ActivityResult) {
        Timber.tag("ArtistGridFrag: ")
        Timber.d("delete request result %d", result.resultCode)
    }

    override fun onClose(): Boolean {
        fragment.titleSwitcher?.visibility = View.VISIBLE
        fragment.driveSpinner?.visibility = View.VISIBLE
        return false
    }
}

/** The artist grid's filter: the adapter shows the loaded artists whose name holds the text. */
class QueryTextHandler(private val fragment: ArtistGridFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)

    override fun onQueryTextChange(newText: String?): Boolean {
        val artists = fragment.artistViewModel.artists.value ?: return true
        fragment.artistAdapter?.submitList(artists.filter { it.artist_name?.contains(newText ?: "", true) == true }
            .sortedWith(ArtistComparator(fragment, if (fragment.savedSortOrder == MainActivity.noIndex) 1 else 0)))
        return true
    }
}

/**
 * Kind 0: the title was tapped, so the grid switches between artists and album artists. Kind 1:
 * the search icon was tapped, so the title and drive spinner make room for it.
 */
class ArtistTitleClickListener(private val fragment: ArtistGridFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 1) {
            fragment.titleSwitcher?.visibility = View.INVISIBLE
            fragment.driveSpinner?.visibility = View.INVISIBLE
            return
        }
        fragment.isListLayout = !fragment.isListLayout
        fragment.artistAdapter?.selectionEnabled = fragment.isListLayout
        fragment.currentSortTitle = fragment.sortTitles[if (fragment.isListLayout) 1 else 0]
        fragment.titleSwitcher?.setText(fragment.currentSortTitle)
        fragment.artistViewModel.artistQuery.value = Pair(fragment.pendingId, if (fragment.isListLayout) "albumartist" else "artist")
    }
}
