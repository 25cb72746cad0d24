/*
 * Holds the back row's icon and the FileListAdapter that owns it, so click handling can reach the
 * adapter; the icon is looked up once, at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.beer.R;

/** FileListAdapter's back row (rv_back_list_item): a tap goes up one folder. */
public final class BackViewHolder extends RecyclerView.ViewHolder {
    public final FileListAdapter adapter;
    public final ImageView iconView;

    public BackViewHolder(FileListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        iconView = view.findViewById(R.id.back_icon);
    }
}
