/*
 * Drives one operation's animator-based effect on a fragment's view. prepareTransition builds the
 * AnimatorSet from the effect info, points it at the view and attaches an end listener. onStart
 * then plays the set, onProgress seeks it while a back gesture moves, and onCancel stops it. The
 * animatorSet field is their only shared state, so prepareTransition has to run first; while the
 * field is null, each of the other three callbacks just completes the operation for this effect.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

/**
 * Runs an operation's animator set, and seeks it while a back gesture is in progress.
 */
public final class AnimatorEffect extends Effect {
    /**
     * Left null when visibility is unchanged or when no animation info is created.
     */
    public AnimatorSet animatorSet;
    public final EffectInfo effectInfo;

    public AnimatorEffect(EffectInfo effectInfo) {
        this.effectInfo = effectInfo;
    }

    @Override
    public final void prepareTransition(ViewGroup container) {
        EffectInfo effectInfo = this.effectInfo;
        if(effectInfo.isVisibilityUnchanged()) {
            // Nothing is built here, so the set stays null and later callbacks complete the
            // operation right away.
            return;
        }
        Context context = container.getContext();
        AnimationInfo animationInfo = effectInfo.createAnimator(context);
        // The animator is cast to AnimatorSet, so an animation info holding a plain Animator would
        // throw ClassCastException here.
        animatorSet = animationInfo != null ? (AnimatorSet) animationInfo.animator : null;
        final Operation operation = (Operation) effectInfo.operation;
        final HostFragment fragment = operation.fragment;
        final boolean hideContainer = operation.type == 3;
        final View viewToAnimate = fragment.mView;
        // Lets the container keep drawing the view during the animation even if the view is
        // removed; the same container and view go to the end listener.
        container.startViewTransition(viewToAnimate);
        Animator animator = animatorSet;
        if(animator != null) {
            animator.addListener(new AnimatorEndListener(container, viewToAnimate, hideContainer, operation, this));
        }
        AnimatorSet targetSet = animatorSet;
        if(targetSet != null) {
            targetSet.setTarget(viewToAnimate);
        }
    }

    @Override
    public final void onStart(ViewGroup container) {
        final Operation operation = (Operation) effectInfo.operation;
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            // With no set to play, the operation is marked complete for this effect instead of
            // waiting for an animation end.
            operation.complete(this);
            return;
        }
        animatorSet.start();
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Objects.toString(operation);
        }
    }

    @Override
    public final void onProgress(BackEvent backEvent, ViewGroup container) {
        final OperationInfo effectInfo = this.effectInfo;
        final AnimatorSet animatorSet = this.animatorSet;
        final Operation operation = (Operation) effectInfo.operation;
        if (animatorSet == null) {
            operation.complete(this);
            return;
        }
        // Seeks only on API 34 and above, and only while the fragment's mPostponedTransition flag
        // is set; otherwise the gesture leaves the set untouched.
        if (Build.VERSION.SDK_INT >= 34 && operation.fragment.mPostponedTransition) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                operation.toString();
            }
            long duration = DurationApi.IMPL.getTotalDuration(animatorSet);
            // Progress scales the total duration, e.g. 0.5 of 300 ms gives 150. The clamps below
            // turn 0 into 1 and 300 into 299, so the seek never lands exactly on either end.
            long playTime = (long) (backEvent.progress * duration);
            if (playTime == 0) {
                // Make sure we start the Animator
                playTime = 1L;
            }
            if (playTime == duration) {
                // Make sure we don't end the Animator
                playTime = duration - 1L;
            }
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                animatorSet.toString();
                operation.toString();
            }
            AnimatorApi.IMPL.setCurrentPlayTime(animatorSet, playTime);
        }
    }

    @Override
    public final void onCancel(ViewGroup container) {
        final AnimatorSet animatorSet = this.animatorSet;
        final OperationInfo effectInfo = this.effectInfo;
        if (animatorSet == null) {
            ((Operation) effectInfo.operation).complete(this);
            return;
        }
        final Operation operation = (Operation) effectInfo.operation;
        // A canceled operation has the set cancelled where it stands; otherwise end() jumps it to
        // its final values.
        if (operation.isCanceled) {
            AnimatorApi.IMPL.cancel(animatorSet);
        } else {
            animatorSet.end();
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            operation.toString();
        }
    }
}
