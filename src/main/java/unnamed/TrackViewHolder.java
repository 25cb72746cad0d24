/*
 * Holds the views of one track row, looked up once by id from the inflated item view. Binding code
 * can then reach each label, image and animation through final fields instead of searching the
 * view tree again. Every field is set in the constructor and never reassigned.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.beer.R;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;

public final class TrackViewHolder extends RecyclerView.ViewHolder {
   /**
    * The adapter passed in at construction, stored as given.
    */
   public final TrackListAdapter owner;
   public final TextView trackTitle;
   public final TextView artistName;
   public final ImageView cloudImage;
   public final ImageView optionsButton;
   public final TextView duration;
   public final ImageView trackImage;
   public final LottieAnimationView playingAnim;
   public final TextView trackNumber;
   public final TextView albumName;
   public final TextView trackRatingDisplay;
   public final ConstraintLayout fileLayout;
   public final TextView qualityIndicator;
   public final TextView freq;

   /**
    * Each lookup runs against itemView, so a layout missing one of these ids leaves that field
    * null rather than failing here. A cast fails only if an id names a view of another type.
    */
   public TrackViewHolder(TrackListAdapter adapter, View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      this.owner = adapter;
      this.trackTitle = itemView.findViewById(R.id.track_title1);
      this.artistName = itemView.findViewById(R.id.artist_name1);
      this.cloudImage = itemView.findViewById(R.id.cloudImage);
      this.optionsButton = itemView.findViewById(R.id.textViewOptions);
      this.duration = itemView.findViewById(R.id.duration);
      this.trackImage = itemView.findViewById(R.id.track_image);
      this.playingAnim = itemView.findViewById(R.id.playing_anim);
      this.trackNumber = itemView.findViewById(R.id.track_number);
      this.albumName = itemView.findViewById(R.id.album_name);
      this.trackRatingDisplay = itemView.findViewById(R.id.track_rating_display);
      this.fileLayout = itemView.findViewById(R.id.file_layout1);
      this.freq = itemView.findViewById(R.id.freq);
      this.qualityIndicator = itemView.findViewById(R.id.quality_indicator);
   }
}
