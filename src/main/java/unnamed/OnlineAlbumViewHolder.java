/*
 * Holds the views of one album grid cell, looked up once from the item layout so binding code can
 * reuse them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.beer.R;

import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineAlbumViewHolder extends RecyclerView.ViewHolder {
    public final ImageView albumImage;
    public final TextView albumNameArtist;
    public final LinearLayout textBackground;
    public final MaterialCardView albumCard;

    /**
     * The layout must contain all five ids; a missing one leaves a field null, or throws on the
     * year view.
     */
    public OnlineAlbumViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.albumImage = (ImageView) view.findViewById(R.id.online_album_image);
        this.albumNameArtist = (TextView) view.findViewById(R.id.album_name_artist);
        this.textBackground = (LinearLayout) view.findViewById(R.id.online_text_back1);
        ((TextView) view.findViewById(R.id.album_year)).setVisibility(View.GONE);
        this.albumCard = (MaterialCardView) view.findViewById(R.id.online_album_card);
    }
}
