/*
 * Holds the views of one file row, each looked up once when the holder is built so that every
 * later bind reuses them; FileRowHolder adds the adapter, the playing animation and the selected
 * look.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.beer.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/** FileListAdapter's file or track row (rv_file_list_item). */
public final class FileViewHolder extends FileRowHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView trackNumberView;
    public final TextView badgeView;
    public final TextView durationView;
    public final TextView hiResView;
    public final ShapeableImageView iconView;
    /**
     * Visible and animating only while this row's file is the adapter's playing file
     * (FileRowHolder.updatePlayState).
     */
    public final LottieAnimationView playStateView;
    public final ImageView moreButton;

    /**
     * A layout that lacks one of these ids leaves that field null.
     */
    public FileViewHolder(FileListAdapter adapter, View view) {
        super(adapter, view);
        titleView = view.findViewById(R.id.track_title1);
        subtitleView = view.findViewById(R.id.artist_name1);
        trackNumberView = view.findViewById(R.id.track_number);
        badgeView = view.findViewById(R.id.fileType);
        durationView = view.findViewById(R.id.duration);
        hiResView = view.findViewById(R.id.quality_indicator);
        iconView = view.findViewById(R.id.track_image);
        playStateView = view.findViewById(R.id.playing_anim);
        moreButton = view.findViewById(R.id.textViewOptions);
    }
}
