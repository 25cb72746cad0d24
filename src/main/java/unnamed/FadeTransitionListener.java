/*
 * Receives transition callbacks and acts according to kind. With kind 0 the target is an
 * AlbumInfoFragment: callback b fades the background of its header image from the current color to
 * transparent over 250 ms, and the other callbacks only pass the transition to E10.i. With any
 * other kind the target is a Runnable that callback d runs, and the other callbacks do nothing.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.beer.R;

public final class FadeTransitionListener implements s31 {
    /**
     * Selects the behavior of every callback: 0 gives the fragment fade, any other value gives the
     * Runnable.
     */
    public final int kind;
    public final Object target;

    public FadeTransitionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void noopPause(u31 transition) {
    }

    @Override
    public final void b(u31 transition) {
        switch (this.kind) {
            case 0:
                E10.i(transition, "transition");
                AlbumInfoFragment fragment = (AlbumInfoFragment) this.target;
                View view = fragment.headerImage;
                // The background is cast to ColorDrawable, so any other drawable type throws
                // ClassCastException. A missing header view or background yields null, and the
                // method then returns before any animation.
                ColorDrawable colorDrawable = (ColorDrawable) (view != null ? view.getBackground() : null);
                Integer valueOf = colorDrawable != null ? Integer.valueOf(colorDrawable.getColor()) : null;
                int color = fragment.r().getColor(R.color.transparent);
                if (valueOf == null) {
                    return;
                }
                // ArgbEvaluator blends each color channel separately, alpha included.
                // MultiAnimatorListener with kind 0 is registered to receive each animation update
                // for the fragment.
                ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), valueOf, Integer.valueOf(color));
                animator.setDuration(250L);
                animator.addUpdateListener(new MultiAnimatorListener(0, fragment));
                animator.start();
                return;
            default:
                return;
        }
    }

    @Override
    public final void c(u31 transition) {
        switch (this.kind) {
            case 0:
                E10.i(transition, "transition");
                return;
            default:
                return;
        }
    }

    @Override
    public final void d(u31 transition) {
        switch (this.kind) {
            case 0:
                E10.i(transition, "transition");
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }

    @Override
    public final void f(u31 transition) {
        switch (this.kind) {
            case 0:
                E10.i(transition, "transition");
                return;
            default:
                return;
        }
    }

    @Override
    public final void g(u31 transition) {
        switch (this.kind) {
            case 0:
                E10.i(transition, "transition");
                return;
            default:
                return;
        }
    }

    private final void noopEnd(u31 transition) {
    }

    private final void noopResume(u31 transition) {
    }

    private final void noopStart(u31 transition) {
    }
}
