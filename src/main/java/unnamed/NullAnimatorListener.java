/*
 * Implements every Animator.AnimatorListener callback as a no-op that only rejects a null animator
 * argument. It can stand in wherever a listener is required but nothing should happen.
 */
package unnamed;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;

public final class NullAnimatorListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onAnimationEnd(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onAnimationRepeat(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onAnimationStart(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
