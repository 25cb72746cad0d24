/*
 * Looks up the folder row's six child views once, when the holder is built, and keeps them in
 * final fields for later binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.beer.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/** FileListAdapter's folder row (directory_list_item): name, counts, icon and the folder's picture. */
public final class DirectoryViewHolder extends FileRowHolder {
    public final TextView titleView;
    public final TextView infoView;
    public final ImageView iconView;
    public final ShapeableImageView thumbnailView;
    public final LottieAnimationView playStateView;
    public final ImageView moreButton;

    public DirectoryViewHolder(FileListAdapter adapter, View view) {
        // The superclass gets the adapter and view first; each lookup below then returns null if
        // the inflated layout lacks that id.
        super(adapter, view);
        titleView = view.findViewById(R.id.track_title1);
        infoView = view.findViewById(R.id.artist_name1);
        iconView = view.findViewById(R.id.track_image);
        thumbnailView = view.findViewById(R.id.folder_thumbnail);
        playStateView = view.findViewById(R.id.playing_anim);
        // The textViewOptions view must be an ImageView, or this assignment throws
        // ClassCastException.
        moreButton = view.findViewById(R.id.textViewOptions);
    }
}
