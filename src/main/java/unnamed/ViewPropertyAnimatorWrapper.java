/*
 * Forwards alpha, translationY, duration, listener and cancel calls to a view's
 * ViewPropertyAnimator. It holds the view only through a weak reference, so each call quietly does
 * nothing once the view has been collected. View.animate() returns the same animator for a view,
 * so a duration or listener set first applies to the alpha or translation started afterwards.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorWrapper {
    public final WeakReference viewRef;

    public ViewPropertyAnimatorWrapper(View view) {
        viewRef = new WeakReference<>(view);
    }

    public final void setAlpha(float f) {
        View view = (View)viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void cancelAnimation() {
        View view = (View)viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long j) {
        View view = (View)viewRef.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
    }

    /**
     * A null listener clears any listener already on the animator. Otherwise the listener and the
     * view are wrapped together in B2.
     */
    public final void setListener2(final ga1 listener) {

        View view = (View)viewRef.get();
        if (view != null) {
            if (listener!=null) {
                final View finalView=view;
                view.animate().setListener(new B2(listener,finalView));
                return;
            }
            view.animate().setListener(null);

        }
    }
    public final void setTranslationY(float f) {
        View view = (View)viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }
}
