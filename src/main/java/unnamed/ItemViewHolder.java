/*
 * Plain holder whose text and image fields the constructor leaves null; whoever creates it must
 * assign them before use.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public TextView primaryText;
   public TextView secondaryText;
   public TextView tertiaryText;
   public ImageView imageView;

   public ItemViewHolder(View view) {
      super(view);
   }
}
