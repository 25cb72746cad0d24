/*
 * Supplies the artist page's RecyclerView selection pieces: a key provider that maps rows to their
 * ids, a lookup that maps a touch to a row, and a predicate that limits selection to track rows.
 * The lookup and the predicate both read the adapter's currentList at call time, so keys follow
 * row ids across list updates rather than positions. CheckAllListener and HideSelectionListener
 * act on an ArtistInfoFragment's tracker and selection bar.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

/** Selection keys of the artist page's rows: each row's own id. */
class ArtistKeyProvider(private val adapter: AlbumDetailAdapter) : ItemKeyProvider<Long>(SCOPE_MAPPED) {
    override fun getKey(position: Int): Long = adapter.currentList[position].id.toLong()
    /**
     * Linear scan; it gives -1 when no row has the key, for instance after a newer list has
     * dropped that row.
     */
    override fun getPosition(key: Long): Int = adapter.currentList.indexOfFirst { it.id.toLong() == key }
}

/** Finds the row under a touch for the selection tracker. */
class ArtistDetailsLookup(private val recyclerView: RecyclerView, private val kind: Int) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(view)
        // NO_POSITION marks a child that is being removed or is not yet bound; returning null
        // tells the tracker that nothing selectable is under the touch.
        if (position == RecyclerView.NO_POSITION) return null
        // The cast needs an AlbumDetailAdapter; a throwaway key provider gives the same id that
        // the tracker's own provider would.
        val key = ArtistKeyProvider(recyclerView.adapter as AlbumDetailAdapter).getKey(position)
        return object : ItemDetails<Long>() {
            override fun getPosition() = position
            override fun getSelectionKey() = key
        }
    }
}

/** Only track rows (types 3 and 4) can be selected, several at a time. */
class ArtistSelectionPredicate(private val adapter: AlbumDetailAdapter, private val kind: Int) :
    SelectionTracker.SelectionPredicate<Long>() {
    override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
        val position = adapter.currentList.indexOfFirst { it.id.toLong() == key }
        // An unknown key gives -1 and is refused here, before canSetStateAtPosition indexes the
        // list.
        return position >= 0 && canSetStateAtPosition(position, nextState)
    }
    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean =
        adapter.currentList[position].type == 3 || adapter.currentList[position].type == 4
    override fun canSelectMultiple() = true
}

/** The check-all box: selects every track row, or clears the selection. */
class CheckAllListener(private val kind: Int, private val fragment: ArtistInfoFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val tracker = fragment.selectionTracker ?: return
        if (!isChecked) {
            tracker.clearSelection()
            return
        }
        val adapter = fragment.adapter ?: return
        // Selects by id exactly the rows the predicate accepts; with no adapter nothing happens
        // and the box stays checked.
        tracker.setItemsSelected(adapter.currentList.filter { it.type == 3 || it.type == 4 }.map { it.id.toLong() }, true)
    }
}

/** Hides the selection bar once its fade-out animation ends. */
class HideSelectionListener(private val kind: Int, private val fragment: ArtistInfoFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.selectionView.visibility = View.GONE
    }
}
