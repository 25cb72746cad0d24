package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Spinner;

/**
 * The drive-spinner row of the artist pages; the constructor leaves spinner null until the
 * adapter assigns it.
 */
public final class SpinnerViewHolder extends RecyclerView.ViewHolder {
   public Spinner spinner;

   public SpinnerViewHolder(View view) {
      super(view);
   }
}
