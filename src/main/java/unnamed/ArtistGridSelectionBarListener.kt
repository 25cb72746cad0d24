package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.beer.MainActivity
import app.beer.fragments.MainViewpager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The artist grid's selection bar: mode 0 leaves selection mode, any other mode leaves it too and
 * opens the tag editor on the tracks of the selected artists.
 */
class ArtistGridSelectionBarListener(private val owner: ArtistGridFragment, private val viewpager: MainViewpager?, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0) {
            owner.searchMode = false
            owner.selectionHolder?.clearSelection()
            viewpager?.enableUserInput()
            (owner.activity as MainActivity).showSelectView(null)
            return
        }
        owner.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val files = ArtistGridFragment.fetchFn(owner.isListLayout, owner.pendingId, owner.database, owner.selectionHolder)
            // ReplaceQueueCoroutine leaves selection mode and opens the editor; no tracks do nothing.
            withContext(Dispatchers.Main) { ReplaceQueueCoroutine(AlbumItem(0).apply { value = files?.let { ArrayList(it) } }, owner, viewpager) }
        }
    }
}
