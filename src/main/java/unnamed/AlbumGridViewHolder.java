/*
 * Holds the views of one album row and shows whether that album is selected. The constructor looks
 * up each child view by id inside the row's FrameLayout and keeps the references. updateSelection
 * is then called for each bound album. It checks the album's id against the tracker's selected set
 * and sets the row's activated state, the check mark's visibility and the transparency of the
 * layouts to match.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.selection.SelectionTracker;

import app.beer.R;
import app.beer.model.Album;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AlbumGridViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter that created this holder, stored as passed in.
     */
    public final AlbumAdapter adapter;

    public final MaterialTextView artistName;

    public final MaterialTextView albumName;

    public final ImageView albumImage;

    public final ImageView optionsButton;

    public final LinearLayout albumNameLayout;

    public final LinearLayout textBack;

    public final ImageView checkSelected;

    public final MaterialCardView cardView;

    public final LinearLayout albumLinearLayout;

    public ConstraintLayout constraintLayout;

    /**
     * findViewById returns null when an id is not in the inflated layout, which is why
     * updateSelection null-checks every view before touching it.
     */
    public AlbumGridViewHolder(AlbumAdapter adapter, FrameLayout itemView) {
        super(itemView);
        this.adapter = adapter;
        this.artistName = (MaterialTextView) itemView.findViewById(R.id.ArtistName);
        this.albumName = (MaterialTextView) itemView.findViewById(R.id.AlbumName);
        this.albumImage = (ImageView) itemView.findViewById(R.id.album_image);
        itemView.findViewById(R.id.album_frame);
        this.optionsButton = (ImageView) itemView.findViewById(R.id.textViewOptions);
        this.albumNameLayout = (LinearLayout) itemView.findViewById(R.id.album_name_layout);
        this.textBack = (LinearLayout) itemView.findViewById(R.id.text_back1);
        this.checkSelected = (ImageView) itemView.findViewById(R.id.check_selected);
        this.cardView = (MaterialCardView) itemView.findViewById(R.id.cardView3);
        this.albumLinearLayout = (LinearLayout) itemView.findViewById(R.id.Album_Linear_Layout);
        this.constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.ConstraintLayout1);
    }

    // Dims the row and shows the check mark while the album is selected.
    public final void updateSelection(Album album, SelectionTracker selectionTracker) {
        View view = this.itemView;
        // Membership is tested with the boxed id, so selectedIds must hold Long values; an album
        // whose getFId() is 42 is selected only if 42L is in the set.
        boolean selected = selectionTracker.getSelection().contains(Long.valueOf(album.getFId()));
        // Activated state lets state-list backgrounds on the row react to selection without
        // further code here.
        view.setActivated(selected);
        View checkView = this.checkSelected;
        if (selected) {
            if (checkView != null) {
                checkView.setVisibility(View.VISIBLE);
            }
            if (this.albumLinearLayout != null) {
                // Half alpha dims the album content so the check mark reads as the selection cue.
                this.albumLinearLayout.setAlpha(0.5f);
            }
            ConstraintLayout constraintLayout = this.constraintLayout;
            if (constraintLayout != null) {
                constraintLayout.setAlpha(0.5f);
            }
            if (checkView != null) {
                // The check mark is forced back to full opacity, so it is never left dimmed by an
                // earlier alpha change.
                checkView.setAlpha(1.0f);
                return;
            }
            return;
        }
        // Holders are reused for other albums, so the unselected branch must undo every change
        // made by the selected branch, otherwise a recycled row would stay dimmed.
        if (this.albumLinearLayout != null) {
            this.albumLinearLayout.setAlpha(1.0f);
        }
        LinearLayout linearLayout = this.textBack;
        if (linearLayout != null) {
            Drawable background = linearLayout.getBackground();
            if (background != null) {
                // Background alpha is 220 of 255, set only on this branch; the selected branch
                // leaves the text background alone.
                background.setAlpha(220);
            }
        }
        ConstraintLayout constraintLayout2 = this.constraintLayout;
        if (constraintLayout2 != null) {
            constraintLayout2.setAlpha(1.0f);
        }
        if (checkView != null) {
            // 8 is View.GONE, so the hidden check mark also takes no space in the layout.
            checkView.setVisibility(View.GONE);
        }
    }
}
