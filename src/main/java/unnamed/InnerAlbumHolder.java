/*
 * View holder for a nested album row: it records the inner RecyclerView in the shared
 * AlbumHolderState and sets up its layout manager, adapter view type and item spacing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beer.R;

public final class InnerAlbumHolder extends BaseViewHolder {
    public final LinearLayoutManager layoutManager;

    public InnerAlbumHolder(AlbumHolderState state, View view) {
        super(view);
        // Writes into the shared state, so the state points at the RecyclerView of the most
        // recently built holder.
        state.recyclerView = (RecyclerView) view.findViewById(R.id.inner_album_scroll);
        // Null check on the owning fragment
        state.fragment.getClass();
        layoutManager = new LinearLayoutManager(view.getContext(), 0, false);
        RecyclerView recyclerView = state.recyclerView;
        // Each step checks for null, so a layout without inner_album_scroll, or a state with no
        // adapter, still builds without crashing.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        PagingAdapter pagingAdapter = state.adapter;
        if (pagingAdapter != null) {
            // The adapter is switched to view type 2 for every inner album holder that is created.
            pagingAdapter.setViewType(2);
        }
        RecyclerView recyclerView2 = state.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.addItemDecoration(new SpacingDecoration(0));
        }
    }
}
