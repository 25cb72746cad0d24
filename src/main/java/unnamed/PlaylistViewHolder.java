/*
 * Holds one row's view references as public fields; the constructor only passes the view to
 * RecyclerView.ViewHolder, so all four fields stay null until something assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** A row of the add-to-playlist dialog; PlaylistChoiceAdapter fills the views. */
public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public ImageView playlistImg;
    public TextView playlistName;
    public MaterialCardView initialTvHolder;
    public TextView initialTv;

    public PlaylistViewHolder(View view) {
        super(view);
    }
}
