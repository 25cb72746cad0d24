/*
 * Holds an image view, a progress bar and a text view for one RecyclerView row; the constructor
 * sets none of them, so they stay null until they are assigned from outside.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public android.widget.ImageView imageView;

    public android.widget.ProgressBar progressBar;

    public MaterialTextView textView;

    public ImageViewHolder(View view) {
        super(view);
    }

}
