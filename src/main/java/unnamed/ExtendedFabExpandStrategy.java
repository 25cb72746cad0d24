/*
 * Animates an extended floating action button between its collapsed and expanded sizes.
 * createAnimator fills the motion spec with start values read from the view and end values from
 * the FabSize target. onAnimationStart and onAnimationEnd bracket the run, and applyTargetState
 * sets the end state directly without animating. The shared AnimatorTracker holds the running
 * animator, so a new run cancels the previous one. shouldSkipAnimation reports when animating
 * would change nothing visible.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.beer.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabExpandStrategy extends FabMotionStrategy {
    public final ExtendedFloatingActionButton extendedFab;
    public final FabSize sizeProvider;
    public final boolean isExpanding;

    public ExtendedFabExpandStrategy(ExtendedFloatingActionButton button, AnimatorTracker holder, FabSize sizeProvider, boolean isExpanding) {
        super(button, holder);
        this.extendedFab = button;
        this.sizeProvider = sizeProvider;
        this.isExpanding = isExpanding;
    }

    @Override
    public final AnimatorSet createAnimator() {
        // A custom spec takes precedence. Otherwise the expand or collapse spec resource is loaded
        // once and cached in defaultSpec.
        AnimationSpec spec = this.customSpec;
        if (spec == null) {
            if (defaultSpec == null) {
                defaultSpec = AnimationSpec.fromResource(context, getSpecResId());
            }
            spec = defaultSpec;
            spec.getClass();
        }
        // For each property the spec contains, the first holder is rewritten to run from the
        // view's current value to the target value. For example, width runs from 56 to 180 when
        // the view is 56 wide and the target is 180.
        boolean hasWidth = spec.hasPropertyValues("width");
        FabSize sizes = this.sizeProvider;
        View view = this.extendedFab;
        if (hasWidth) {
            PropertyValuesHolder[] holders = spec.getPropertyValues("width");
            holders[0].setFloatValues(new float[]{(float) view.getWidth(), (float) sizes.getWidth()});
            spec.setPropertyValues("width", holders);
        }
        if (spec.hasPropertyValues("height")) {
            PropertyValuesHolder[] holders = spec.getPropertyValues("height");
            holders[0].setFloatValues(new float[]{(float) view.getHeight(), (float) sizes.getHeight()});
            spec.setPropertyValues("height", holders);
        }
        if (spec.hasPropertyValues("paddingStart")) {
            PropertyValuesHolder[] holders = spec.getPropertyValues("paddingStart");
            holders[0].setFloatValues(new float[]{(float) view.getPaddingStart(), (float) sizes.getPaddingStart()});
            spec.setPropertyValues("paddingStart", holders);
        }
        if (spec.hasPropertyValues("paddingEnd")) {
            PropertyValuesHolder[] holders = spec.getPropertyValues("paddingEnd");
            holders[0].setFloatValues(new float[]{(float) view.getPaddingEnd(), (float) sizes.getPaddingEnd()});
            spec.setPropertyValues("paddingEnd", holders);
        }
        if (spec.hasPropertyValues("labelOpacity")) {
            PropertyValuesHolder[] holders = spec.getPropertyValues("labelOpacity");
            boolean expanding = this.isExpanding;
            // The label fades from 0 to 1 when expanding and from 1 to 0 when collapsing.
            float startOpacity = expanding ? 0.0f : 1.0f;
            float endOpacity = !expanding ? 0.0f : 1.0f;
            holders[0].setFloatValues(new float[]{startOpacity, endOpacity});
            spec.setPropertyValues("labelOpacity", holders);
        }
        return buildAnimatorSet(spec);
    }

    @Override
    public final int getSpecResId() {
        return this.isExpanding ? R.animator.mtrl_extended_fab_change_size_expand_motion_spec : R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
    }

    @Override
    public final void onAnimationEnd() {
        // Releases the tracker slot and undoes the p0 and horizontal-scrolling changes made in
        // onAnimationStart. The layout params are then left at the target size; when there are no
        // params, nothing more happens.
        this.tracker.delegate = null;
        ExtendedFloatingActionButton extendedFab = this.extendedFab;
        extendedFab.p0 = false;
        extendedFab.setHorizontallyScrolling(false);
        ViewGroup.LayoutParams layoutParams = extendedFab.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        FabSize sizeProvider = this.sizeProvider;
        layoutParams.width = sizeProvider.getLayoutParams().width;
        layoutParams.height = sizeProvider.getLayoutParams().height;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Cancels any animator still tracked from an earlier run before recording this one, so an
        // earlier size change does not keep running alongside it.
        AnimatorTracker holder = this.tracker;
        Animator previous = (Animator) holder.delegate;
        if (previous != null) {
            previous.cancel();
        }
        holder.delegate = animator;
        boolean expanding = this.isExpanding;
        ExtendedFloatingActionButton extendedFab = this.extendedFab;
        // o0 takes the target state as the run starts, so shouldSkipAnimation sees the new state
        // during the run.
        extendedFab.o0 = expanding;
        extendedFab.p0 = true;
        extendedFab.setHorizontallyScrolling(true);
    }

    @Override
    public final void applyTargetState() {
        ExtendedFloatingActionButton extendedFab = this.extendedFab;
        boolean expanding = this.isExpanding;
        extendedFab.o0 = expanding;
        ViewGroup.LayoutParams layoutParams = extendedFab.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // When collapsing, the current width and height are kept in s0 and t0 before the target
        // size overwrites them.
        if (!expanding) {
            extendedFab.s0 = layoutParams.width;
            extendedFab.t0 = layoutParams.height;
        }
        FabSize sizeProvider = this.sizeProvider;
        layoutParams.width = sizeProvider.getLayoutParams().width;
        layoutParams.height = sizeProvider.getLayoutParams().height;
        // Expanding passes r0 to m. Collapsing with label text passes a fully transparent color,
        // value 0.
        if (expanding) {
            extendedFab.m(extendedFab.r0);
        } else if (extendedFab.getText() != null && extendedFab.getText() != "") {
            extendedFab.m(ColorStateList.valueOf(0));
        }
        // Only the horizontal padding comes from the target; top and bottom padding are kept.
        extendedFab.setPaddingRelative(sizeProvider.getPaddingStart(), extendedFab.getPaddingTop(), sizeProvider.getPaddingEnd(), extendedFab.getPaddingBottom());
        extendedFab.requestLayout();
    }

    @Override
    public final boolean shouldSkipAnimation() {
        ExtendedFloatingActionButton extendedFab = this.extendedFab;
        boolean o0 = extendedFab.o0;
        // The animation is skipped when the button already has the target state, has no icon, or
        // has empty text. TextUtils.isEmpty treats both null and length zero as empty.
        return this.isExpanding == o0 || extendedFab.getIcon() == null || TextUtils.isEmpty(extendedFab.getText());
    }
}
