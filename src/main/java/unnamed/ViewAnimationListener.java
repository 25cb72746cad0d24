/*
 * Tracks one animation for its PP owner. Start sets owner.r to 1, stores the animator in owner.m
 * and calls s.a(0, gone); end resets r to 0 and m to null. Unless the animation was cancelled, end
 * then calls s.a with 8 when gone is true, else 4.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
   public final PP this$0;
   // Set when the animation is cancelled.
   public boolean show;
   public final boolean gone;

   public ViewAnimationListener(PP owner, boolean gone) {
      this.this$0 = owner;
      this.gone = gone;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.show = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.this$0.r = 0;
      this.this$0.m = null;
      // After a cancel, end leaves s.a at the 0 it got on start.
      if (!this.show) {
         boolean gone = this.gone;
         int visibility;
         if (gone) {
            visibility = 8;
         } else {
            visibility = 4;
         }

         this.this$0.s.a(visibility, gone);
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      this.this$0.s.a(0, this.gone);
      this.this$0.r = 1;
      this.this$0.m = animator;
      // Reset on each start, so a cancel from an earlier run does not skip the next end call to
      // s.a.
      this.show = false;
   }
}
