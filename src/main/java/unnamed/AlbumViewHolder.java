/*
 * Holds the views of one album card, looked up once when the holder is built so binding does not
 * repeat findViewById. The binding's root must be a MaterialCardView. The listener is kept so
 * album clicks can be passed on.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.beer.R;

import com.google.android.material.card.MaterialCardView;

public final class AlbumViewHolder extends BaseViewHolder {
   public final TextView artistNameView;
   public final TextView albumNameView;
   public final ImageView albumImageView;
   public final ImageView optionsView;
   public final LinearLayout albumTextBack;
   public final AlbumClickListener adapter;

   public AlbumViewHolder(AlbumClickListener listener, RecyclerHolder binding) {
      // Each cast throws ClassCastException if the root or a looked-up view has a different type.
      super((MaterialCardView)binding.root);
      this.adapter = listener;
      this.artistNameView = (TextView)((MaterialCardView)binding.root).findViewById(R.id.ArtistName);
      this.albumNameView = (TextView)((MaterialCardView)binding.root).findViewById(R.id.AlbumName);
      this.albumImageView = (ImageView)((MaterialCardView)binding.root).findViewById(R.id.album_image);
      this.optionsView = (ImageView)((MaterialCardView)binding.root).findViewById(R.id.textViewOptions);
      LinearLayout textBack = (LinearLayout)((MaterialCardView)binding.root).findViewById(R.id.text_back);
      this.albumTextBack = (LinearLayout)((MaterialCardView)binding.root).findViewById(R.id.album_text_back);
   }
}
