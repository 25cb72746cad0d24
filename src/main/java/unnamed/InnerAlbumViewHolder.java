/*
 * Row holder whose construction sets up the owning AlbumDetailAdapter rather than itself. It
 * stores the row's RecyclerView in the adapter's topRecyclerView field, gives that list a
 * horizontal layout and an item decoration, and sets the inner adapter's layout type.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beer.R;

public final class InnerAlbumViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutManager layoutManager;

    public InnerAlbumViewHolder(AlbumDetailAdapter albumDetailAdapter, View view) {
        super(view);
        // Each new holder overwrites this adapter field, so the adapter points at the list of the
        // most recently built holder.
        albumDetailAdapter.topRecyclerView = (RecyclerView) view.findViewById(R.id.inner_album_scroll);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false);
        this.layoutManager = linearLayoutManager;
        RecyclerView recyclerView = albumDetailAdapter.topRecyclerView;
        // findViewById returns null when the view has no such id, so each later use of the field
        // is guarded.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        OnlineItemAdapter onlineItemAdapter = albumDetailAdapter.innerAdapter;
        // The inner adapter may not exist yet; in that case its layout type is left alone.
        if (onlineItemAdapter != null) {
            onlineItemAdapter.setLayoutType(2);
        }
        RecyclerView recyclerView2 = albumDetailAdapter.topRecyclerView;
        if (recyclerView2 != null) {
            recyclerView2.addItemDecoration(new AlbumItemDecoration(0));
        }
    }
}
