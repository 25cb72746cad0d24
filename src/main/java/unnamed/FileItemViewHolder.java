/*
 * Holds a list row's view along with its thumbnail, name and size views; the constructor binds
 * none of them, so they stay unset until assigned.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FileItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView nameText = null;
    public TextView sizeText = null;

    public FileItemViewHolder(View view) {
        super(view);
    }
}
