package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.beer.R;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.progressview.ProgressView;

/** FileListAdapter's drive row (google_drtive_list_item1): the storage or cloud account with its scan progress. */
public final class CloudViewHolder extends FileRowHolder {
    public final TextView nameView;
    public final TextView detailView;
    public final TextView progressText;
    public final TextView totalText;
    public final TextView statusText;
    public final TextView separatorText;
    public final View statsRow;
    public final View colorBar;
    public final ImageView iconView;
    public final ProgressView progressBar;
    public final LottieAnimationView animationView;
    public final View contentView;
    public final ImageView menuButton;

    public CloudViewHolder(FileListAdapter adapter, View view) {
        super(adapter, view);
        nameView = view.findViewById(R.id.track_title1);
        detailView = view.findViewById(R.id.email);
        progressText = view.findViewById(R.id.current_files);
        totalText = view.findViewById(R.id.total_files);
        statusText = view.findViewById(R.id.current_file);
        separatorText = view.findViewById(R.id.files_separator);
        statsRow = view.findViewById(R.id.files_row);
        colorBar = view.findViewById(R.id.cloud_content);
        iconView = view.findViewById(R.id.track_image);
        progressBar = view.findViewById(R.id.cloud_progress);
        animationView = view.findViewById(R.id.searching1);
        contentView = view.findViewById(R.id.cardView3);
        menuButton = view.findViewById(R.id.textViewOptions);
        // A long press on the drive opens its sheet, as its ⋮ does.
        contentView.setOnLongClickListener(v -> menuButton.performClick());
    }

    public final int getListPosition() {
        return getBindingAdapterPosition();
    }

    /** A scanning drive shows its searching mark. */
    public final void setActive(boolean active) {
        animationView.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    /** The bar takes the account's colour, or the accent once the scan has counted every file. */
    public final void updateProgressColor(int color, Integer progress, Integer total) {
        boolean done = progress != null && total != null && total > 0 && progress >= total;
        progressBar.getHighlightView().setColor(done || color == 0 ? itemView.getContext().getColor(R.color.color1) : color);
    }
}
