// Small stand-in for androidx.recyclerview:recyclerview-selection (not served here), written from the app's callers.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected keys of one RecyclerView. A long press on an item selects it; while anything
 * is selected a tap toggles the item under it. Each change rebinds the item's row with
 * SELECTION_CHANGED_MARKER as payload and tells the observers.
 */
public class SelectionTracker<K> {
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    private final ItemKeyProvider<K> mKeyProvider;
    private final SelectionPredicate<K> mPredicate;

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            final ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> predicate) {
        mRecyclerView = recyclerView;
        mKeyProvider = keyProvider;
        mPredicate = predicate;
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
                        if (canSet(item, true)) {
                            select(item.getSelectionKey());
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
                        if (item == null || (!hasSelection() && !item.inSelectionHotspot(e))) {
                            return false;
                        }
                        K key = item.getSelectionKey();
                        boolean next = key != null && !isSelected(key);
                        if (canSet(item, next)) {
                            return next ? select(key) : deselect(key);
                        }
                        return false;
                    }
                });
        // Only long press and tap reach the tracker here. The library's tracker also extends a
        // selection by dragging after a long press, draws a band selection with a mouse and
        // selects ranges with shift-click.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private boolean canSet(ItemDetailsLookup.ItemDetails<K> item, boolean nextState) {
        return item != null && item.getSelectionKey() != null
                && mPredicate.canSetStateAtPosition(item.getPosition(), nextState);
    }

    public void addObserver(SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    public Selection<K> getSelection() {
        return mSelection;
    }

    public boolean isSelected(K key) {
        return mSelection.contains(key);
    }

    public boolean select(K key) {
        if (mSelection.contains(key) || !mPredicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!mPredicate.canSelectMultiple() && hasSelection()) {
            for (K old : new ArrayList<>(mSelection.mSelection)) {
                mSelection.mSelection.remove(old);
                onItemStateChanged(old, false);
            }
        }
        mSelection.mSelection.add(key);
        onItemStateChanged(key, true);
        onSelectionChanged();
        return true;
    }

    public boolean deselect(K key) {
        if (!mSelection.contains(key) || !mPredicate.canSetStateForKey(key, false)) {
            return false;
        }
        mSelection.mSelection.remove(key);
        onItemStateChanged(key, false);
        onSelectionChanged();
        return true;
    }

    public boolean setItemsSelected(Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            changed |= selected ? select(key) : deselect(key);
        }
        return changed;
    }

    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        List<K> old = new ArrayList<>(mSelection.mSelection);
        mSelection.mSelection.clear();
        for (K key : old) {
            onItemStateChanged(key, false);
        }
        onSelectionChanged();
        return true;
    }

    private void onItemStateChanged(K key, boolean selected) {
        int position = mKeyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (position >= 0 && adapter != null) {
            adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void onSelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionChanged();
        }
    }

    /** Told of every change of the selection. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    /** Decides which items may be selected or deselected. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /** Builds a tracker and attaches it to the RecyclerView's touch events. */
    public static final class Builder<K> {
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private SelectionPredicate<K> mSelectionPredicate = SelectionPredicates.createSelectAnything();

        /**
         * The selectionId and storage arguments are ignored, and this tracker has no way to save
         * or restore its selection. The library stores the selected keys under selectionId, using
         * storage to write them.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            mSelectionPredicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(mRecyclerView, mKeyProvider, mDetailsLookup, mSelectionPredicate);
        }
    }
}
