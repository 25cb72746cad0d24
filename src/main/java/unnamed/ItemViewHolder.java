/*
 * Plain holder whose text and image fields the constructor leaves null; whoever creates it must
 * assign them before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder extends BaseViewHolder {
   public TextView primaryText;
   public TextView secondaryText;
   public TextView tertiaryText;
   public ImageView imageView;

   public ItemViewHolder(View view) {
      super(view);
   }
}
