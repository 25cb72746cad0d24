/*
 * View holder whose item view is the binding's root LinearLayout; it keeps the header_text
 * TextView found under that root for binding code to fill.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.beer.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ExpandableHeaderViewHolder extends BaseViewHolder {
   public final TextView textView;

   public ExpandableHeaderViewHolder(MediaController binding) {
      super((LinearLayout)binding.root);
      this.textView = (TextView)((LinearLayout)binding.root).findViewById(R.id.header_text);
      LottieAnimationView expandAnimation = (LottieAnimationView)((LinearLayout)binding.root).findViewById(R.id.expand_anim);
   }
}
