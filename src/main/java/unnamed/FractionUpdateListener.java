/*
 * Forwards each frame of a ValueAnimator to TransitionController.applyFraction, together with the
 * fixed pair of views given at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View fromView;
    public final TransitionController owner;

    public final View toView;

    public FractionUpdateListener(TransitionController owner, View fromView, View toView) {
        this.owner = owner;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // getAnimatedFraction is the interpolated fraction, which an overshooting interpolator can
        // push outside 0 to 1.
        this.owner.applyFraction(this.fromView, this.toView, valueAnimator.getAnimatedFraction());
    }
}
