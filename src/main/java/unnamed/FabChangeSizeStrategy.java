/*
 * Animates an extended floating action button between its current size and the size described by a
 * FabSizeSpec, in one direction chosen by the extending flag. That flag picks the motion spec
 * resource and decides whether the label fades in or out. onBeforeAnimation applies the target
 * layout size, padding and label color first. createAnimator then fills the spec's tracks so they
 * run from the button's current values to the spec's values. onAnimationStart records the running
 * animator in the shared holder and cancels any earlier one, and onAnimationEnd clears it and
 * applies the target size again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.beer.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabChangeSizeStrategy extends AnimationStrategy {

	public final ExtendedFloatingActionButton fab;
	public final FabSizeSpec sizeSpec;
	/**
	 * True runs the expand motion and fades the label in; false runs the collapse motion and fades
	 * it out.
	 */
	public final boolean extending;

	public FabChangeSizeStrategy(ExtendedFloatingActionButton ext, DelegatingHolder lambdaHolder,
			FabSizeSpec sizeSpec, boolean extending) {
		super(ext, lambdaHolder);
		this.fab = ext;
		this.sizeSpec = sizeSpec;
		this.extending = extending;
	}

	@Override
	public final int getMotionSpecId() {
		return extending
				? R.animator.mtrl_extended_fab_change_size_expand_motion_spec
				: R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
	}

	@Override
	public final boolean isNoOp() {
		boolean extended = fab.l0;
		// Nothing is animated when l0 already matches the requested direction, when there is no
		// icon, or when the label text is empty.
		return extending == extended || fab.getIcon() == null || TextUtils.isEmpty(fab.getText());
	}

	@Override
	public final void onBeforeAnimation() {
		fab.l0 = extending;
		ViewGroup.LayoutParams lp = fab.getLayoutParams();
		if (lp == null) return;
		if (!extending) {
			// The current layout size is saved into p0 and q0 only when collapsing, before the
			// spec's size overwrites it.
			fab.p0 = lp.width;
			fab.q0 = lp.height;
		}
		lp.width = sizeSpec.getLayoutParams().width;
		lp.height = sizeSpec.getLayoutParams().height;
		if (extending) {
			ColorStateList args = fab.o0;
			fab.l(args);
		} else {
			// Hide the label while collapsing by making the text transparent
			CharSequence charSequence = fab.getText();
			if (charSequence != null && charSequence != "") {
				ColorStateList args2 = ColorStateList.valueOf(0);
				fab.l(args2);
			}
		}
		fab.setPaddingRelative(
				sizeSpec.getPaddingStart(),
				fab.getPaddingTop(),
				sizeSpec.getPaddingEnd(),
				fab.getPaddingBottom());
		fab.requestLayout();
	}

	@Override
	public final void onAnimationStart(Animator a) {
		// Cancelling the animator still held in the shared holder means only one size change runs
		// at a time on this button.
		Animator animator = (Animator)holder.delegate;
		if (animator != null)
			animator.cancel();
		holder.delegate = a;
		fab.l0 = extending;
		fab.m0 = true;
		// Horizontal scrolling keeps the label on a single line while the width changes, so it
		// does not wrap mid-animation.
		fab.setHorizontallyScrolling(true);
	}

	@Override
	public final void onAnimationEnd() {
		holder.delegate = null;
		fab.m0 = false;
		fab.setHorizontallyScrolling(false);
		ViewGroup.LayoutParams lp = fab.getLayoutParams();
		if (lp == null) return;
		// The spec's layout size is written again once the animation finishes, so the button ends
		// at the target dimensions.
		lp.width = sizeSpec.getLayoutParams().width;
		lp.height = sizeSpec.getLayoutParams().height;
	}

	@Override
	public final AnimatorSet createAnimator() {
		AnimSpec motionSpec = this.motionSpec;
		// An explicitly set spec wins; otherwise the default is loaded from the resource once and
		// cached in defaultMotionSpec.
		if (motionSpec == null) {
			if (defaultMotionSpec == null) {
				defaultMotionSpec = AnimSpec.createFromResource(context, getMotionSpecId());
			}
			motionSpec = defaultMotionSpec;
			motionSpec.getClass();
		}
		if (motionSpec.hasPropertyValues("width")) {
			PropertyValuesHolder[] values = motionSpec.getPropertyValues("width");
			// Only the first holder of each track is rewritten, for example width from 56 to 200
			// when extending.
			values[0].setFloatValues(fab.getWidth(), sizeSpec.getWidth());
			motionSpec.setPropertyValues("width", values);
		}
		if (motionSpec.hasPropertyValues("height")) {
			PropertyValuesHolder[] values = motionSpec.getPropertyValues("height");
			values[0].setFloatValues(fab.getHeight(), sizeSpec.getHeight());
			motionSpec.setPropertyValues("height", values);
		}
		if (motionSpec.hasPropertyValues("paddingStart")) {
			PropertyValuesHolder[] values = motionSpec.getPropertyValues("paddingStart");
			values[0].setFloatValues(
					fab.getPaddingStart(),
					sizeSpec.getPaddingStart());
			motionSpec.setPropertyValues("paddingStart", values);
		}
		if (motionSpec.hasPropertyValues("paddingEnd")) {
			PropertyValuesHolder[] values = motionSpec.getPropertyValues("paddingEnd");
			values[0].setFloatValues(
					fab.getPaddingEnd(),
					sizeSpec.getPaddingEnd());
			motionSpec.setPropertyValues("paddingEnd", values);
		}
		if (motionSpec.hasPropertyValues("labelOpacity")) {
			PropertyValuesHolder[] values = motionSpec.getPropertyValues("labelOpacity");
			// Opacity runs 0 to 1 when extending and 1 to 0 when collapsing.
			values[0].setFloatValues(
					extending ? 0 : 1,
					extending ? 1 : 0);
			motionSpec.setPropertyValues("labelOpacity", values);
		}
		return buildAnimatorSet(motionSpec);
	}
}
