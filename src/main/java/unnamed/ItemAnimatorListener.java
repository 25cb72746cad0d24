/*
 * Finishes one side of a change animation for a list item: mode 0 handles the old holder and any
 * other mode the new holder. When the animation ends, it detaches itself from the property
 * animator and restores the view's alpha and translations. It then reports the holder finished to
 * ProductItemAnimator, removes the holder from oldChangedHolders and calls
 * dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final ProductItemAnimator animator;
    public final HolderInfo holderInfo;
    public final View itemView;
    /**
     * 0 selects the old holder, and every other value selects the new holder.
     */
    public final int mode;
    public final ViewPropertyAnimator propertyAnimator;

    public ItemAnimatorListener(ProductItemAnimator productItemAnimator, HolderInfo holderInfo, ViewPropertyAnimator viewPropertyAnimator, View view, int i) {
        this.mode = i;
        this.animator = productItemAnimator;
        this.holderInfo = holderInfo;
        this.propertyAnimator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0: {
                // A ViewPropertyAnimator keeps its listener across later animations, so it is
                // cleared first to stop this listener from firing for the next animation on the
                // same view.
                this.propertyAnimator.setListener(null);
                View view = this.itemView;
                // Resetting to alpha 1 and zero translation leaves the view in its resting state
                // before the holder is reported finished.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                HolderInfo holderInfo = this.holderInfo;
                BaseViewHolder oldHolder = holderInfo.oldHolder;
                ProductItemAnimator productItemAnimator = this.animator;
                productItemAnimator.dispatchAnimationFinished(oldHolder);
                // The holder is removed only after the finish dispatch, so
                // dispatchFinishedWhenDone runs against the updated set.
                productItemAnimator.oldChangedHolders.remove(holderInfo.oldHolder);
                productItemAnimator.dispatchFinishedWhenDone();
                return;
            }
            // For the new holder this branch also removes from oldChangedHolders.
            default: {
                this.propertyAnimator.setListener(null);
                View view2 = this.itemView;
                view2.setAlpha(1.0f);
                view2.setTranslationX(0.0f);
                view2.setTranslationY(0.0f);
                HolderInfo holderInfo2 = this.holderInfo;
                BaseViewHolder newHolder = holderInfo2.newHolder;
                ProductItemAnimator productItemAnimator2 = this.animator;
                productItemAnimator2.dispatchAnimationFinished(newHolder);
                productItemAnimator2.oldChangedHolders.remove(holderInfo2.newHolder);
                productItemAnimator2.dispatchFinishedWhenDone();
                return;
            }
        }
    }

    /**
     * Chooses the holder by mode in the same way as onAnimationEnd.
     */
    @Override
    public final void onAnimationStart(Animator unused) {
        BaseViewHolder baseViewHolder;
        switch (this.mode) {
            case 0:
                baseViewHolder = this.holderInfo.oldHolder;
                this.animator.getClass();
                return;
            default:
                baseViewHolder = this.holderInfo.newHolder;
                this.animator.getClass();
                return;
        }
    }
}
