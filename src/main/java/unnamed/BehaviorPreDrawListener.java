/*
 * Performs a deferred update of the behavior just before the next draw. It removes itself from the
 * observer first, so it fires only once. Then, only if the behavior's field a still equals the
 * state captured at construction, it passes the button, the anchor view and a value read from the
 * button to the behavior's w.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class BehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;

    public final View anchorView;

    public final int expectedState;

    public final wK fab;


    public BehaviorPreDrawListener(ExpandableBehavior expandableBehavior, View view, int i, wK fab) {
        this.behavior=expandableBehavior;
        this.anchorView=view;
        this.expectedState=i;
        this.fab=fab;
    }


    @Override
    public final boolean onPreDraw() {
        View view=this.anchorView;
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.a==this.expectedState) {
            wK fab = this.fab;
            expandableBehavior.w((View) fab, view, ((FloatingActionButton) fab).E.b, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }

}
