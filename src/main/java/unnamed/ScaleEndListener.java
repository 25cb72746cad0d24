/*
 * When an animation ends, sets the view's scale to fixed target values. The view therefore
 * finishes at exactly those scales whatever the animator last applied, and cancelling also ends at
 * them, because Android calls onAnimationEnd after a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScaleEndListener extends AnimatorListenerAdapter {
   public final float targetScaleX;
   public final View view;
   public final float targetScaleY;

   @Override
   public void onAnimationEnd(Animator animation) {
      this.view.setScaleX(this.targetScaleX);
      this.view.setScaleY(this.targetScaleY);
   }

   public ScaleEndListener(View view, float targetScaleX, float targetScaleY) {
      this.view = view;
      this.targetScaleX = targetScaleX;
      this.targetScaleY = targetScaleY;
   }
}
