/*
 * Builds ValueAnimators for a view: a passes FL alphas from 0 to the view's current alpha, b
 * passes them from that alpha down to 0, each with a fraction pair and a GL listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class FadeTransition implements H91 {
   @Override
   public final Animator a(ViewGroup group, View view) {
      float endAlpha;
      // An alpha of 0 is treated as 1, so the end alpha is never 0; for example, an alpha of 0.6
      // stays 0.6.
      if (view.getAlpha() != 0.0F) {
         endAlpha = view.getAlpha();
      } else {
         endAlpha = 1.0F;
      }

      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      animator.addUpdateListener(new FL(view, 0.0F, endAlpha, 0.35F, 1.0F));
      animator.addListener(new GL(view, endAlpha));
      return animator;
   }

   @Override
   public final Animator b(ViewGroup group, View view) {
      float startAlpha;
      if (view.getAlpha() != 0.0F) {
         startAlpha = view.getAlpha();
      } else {
         startAlpha = 1.0F;
      }

      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      animator.addUpdateListener(new FL(view, startAlpha, 0.0F, 0.0F, 0.35F));
      animator.addListener(new GL(view, startAlpha));
      return animator;
   }
}
