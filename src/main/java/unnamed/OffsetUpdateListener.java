/*
 * Listens to the animations that move an FLrcView's scrollOffset. The callers pass kind 2 where
 * it follows the values and kind 0 where it waits for the end of a fling.
 */
package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class OffsetUpdateListener implements DynamicAnimation.OnAnimationUpdateListener, DynamicAnimation.OnAnimationEndListener {
   public final LrcGestureListener owner;

   public OffsetUpdateListener(int kind, LrcGestureListener owner) {
      this.owner = owner;
   }

   @Override public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
      owner.view.scrollOffset = value;
      owner.view.invalidate();
   }

   /** A fling cancelled by a new touch leaves the offset to that touch. */
   @Override public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
      if (!canceled) {
         owner.view.settle();
      }
   }
}
