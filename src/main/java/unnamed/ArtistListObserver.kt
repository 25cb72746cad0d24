/*
 * Takes each artist list from the grid's LiveData and shows it in the grid's RecyclerView, wiring
 * up multi-selection on the first delivery. ArtistKeys maps list positions to artist fId keys and
 * back, and ArtistItemLookup turns a touch into a position and key through ArtistKeys. Both serve
 * the single SelectionTracker that onChanged builds and then stores on the fragment and the
 * adapter.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.model.Artist

/**
 * Kind 0: the artist grid's list. The first list attaches the adapter and its selection tracker
 * (album artists only can be selected); each list is sorted by the chosen order and submitted.
 */
class ArtistListObserver(private val fragment: ArtistGridFragment, private val kind: Int, private val view: View) :
    Observer<List<Artist>> {
    override fun onChanged(value: List<Artist>) {
        // A list that arrives before both the RecyclerView and the adapter exist is dropped
        // without being shown.
        val recyclerView = fragment.recyclerView ?: return
        val adapter = fragment.artistAdapter ?: return
        // A RecyclerView with no adapter marks the first list, so the tracker and its
        // selection-bar observer are built once per RecyclerView.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
            fragment.selectionHolder = SelectionTracker.Builder(
                "myArtistSelection", recyclerView, ArtistKeys(adapter), ArtistItemLookup(recyclerView),
                StorageStrategy.createLongStorage()
            ).withSelectionPredicate(ArtistKeys(adapter).canSelect()).build()
            adapter.selection = fragment.selectionHolder
            fragment.selectionHolder?.addObserver(SelectionBarObserver(4, fragment))
        }
        fragment.progressBar?.visibility = View.INVISIBLE
        // Sort key 1 is passed when the saved order equals MainActivity.noIndex, otherwise 0.
        // Sorting makes a copy, so the delivered list is left unchanged.
        adapter.submitList(value.sortedWith(ArtistComparator(fragment, if (fragment.savedSortOrder == MainActivity.noIndex) 1 else 0)))
    }
}

/** Selection keys of the artist grid: each artist's fId; only album artists can be selected. */
class ArtistKeys(private val adapter: ArtistAdapter) : ItemKeyProvider<Long>(SCOPE_MAPPED) {
    override fun getKey(position: Int): Long = (adapter.currentList[position] as Artist).fId.toLong()

    /**
     * Returns -1 when no artist in the current list has the key.
     */
    override fun getPosition(key: Long): Int = adapter.currentList.indexOfFirst { (it as Artist).fId.toLong() == key }

    /**
     * Each check reads selectionEnabled when it is called, so changing it on the adapter changes
     * what can be selected without rebuilding the tracker.
     */
    fun canSelect() = object : SelectionTracker.SelectionPredicate<Long>() {
        override fun canSetStateForKey(key: Long, nextState: Boolean) = adapter.selectionEnabled
        override fun canSetStateAtPosition(position: Int, nextState: Boolean) = adapter.selectionEnabled
        override fun canSelectMultiple() = true
    }
}

/** Finds the artist under a touch. */
class ArtistItemLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        // A touch outside every child, or on a child with no adapter position, gives null, so no
        // selection starts there.
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return null
        val key = ArtistKeys(recyclerView.adapter as ArtistAdapter).getKey(position)
        return object : ItemDetails<Long>() {
            override fun getPosition() = position
            override fun getSelectionKey() = key
        }
    }
}
