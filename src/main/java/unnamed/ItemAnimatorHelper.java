/*
 * Base for item animators that keeps per-kind animation durations and listeners. Through its
 * callback's RecyclerView it removes a hidden item view and recycles that view's holder.
 * Subclasses supply the change, remove and run logic.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ItemAnimatorHelper {
    public AnimationCallback callback;
    public ArrayList listeners;
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;
    public long addDuration;

    public abstract boolean animateChange(ItemHolder oldHolder, ItemHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo);

    /**
     * Updates the holder's position only when the holder is not invalid and flag bit 4 is clear;
     * otherwise the holder is left untouched.
     */
    public static void endAnimationIfIdle(ItemHolder holder) {
        int flags = holder.flags;
        if (!holder.isInvalid() && (flags & 4) == 0) {
            holder.updatePosition();
        }
    }

    public final void removeViewIfHidden(ItemHolder holder) {
        // Without a callback there is no RecyclerView to act on, so the method does nothing.
        AnimationCallback animationCallback = callback;
        if (animationCallback != null) {
            boolean removed = true;
            holder.setRecyclable(true);
            // The shadowed link is dropped only when no shadowing holder exists; the shadowing
            // link is always cleared.
            if (holder.shadowedHolder != null && holder.shadowingHolder == null) {
                holder.shadowedHolder = null;
            }
            holder.shadowingHolder = null;
            // Holders with flag bit 16 set skip all view removal.
            if ((holder.flags & 16) == 0) {
                View itemView = holder.itemView;
                RecyclerView recyclerView = animationCallback.recyclerView;
                recyclerView.startInterceptRequestLayout();
                ChildViewHelper childHelper = recyclerView.mChildHelper;
                ChildBucket bucket = (ChildBucket) childHelper.bucket;
                ChildHostCallback hostCallback = (ChildHostCallback) childHelper.host;
                int removeStatus = childHelper.removeStatus;
                // removeStatus 1 means a removeView call is in progress: only that call's own view
                // is allowed, and it then counts as not removed here.
                if (removeStatus == 1) {
                    if (((View) childHelper.viewInRemoveView) != itemView) {
                        throw new IllegalStateException("Cannot call removeViewIfHidden within removeView(At) for a different view");
                    }
                    removed = false;
                } else {
                    // Status 2 means this method is already running, so re-entry is refused.
                    if (removeStatus == 2) {
                        throw new IllegalStateException("Cannot call removeViewIfHidden within removeViewIfHidden");
                    }
                    try {
                        childHelper.removeStatus = 2;
                        int indexOfChild = ((RecyclerView) hostCallback.recyclerView).indexOfChild(itemView);
                        // A view the parent no longer contains is only unhidden, yet it still
                        // counts as removed and is recycled below.
                        if (indexOfChild == -1) {
                            childHelper.unhideView(itemView);
                        } else if (bucket.get(indexOfChild)) {
                            bucket.remove(indexOfChild);
                            childHelper.unhideView(itemView);
                            hostCallback.removeViewAt(indexOfChild);
                        } else {
                            removed = false;
                        }
                        childHelper.removeStatus = 0;
                    } catch (Throwable th) {
                        // The status is reset on failure too, so a thrown error does not block
                        // later calls.
                        childHelper.removeStatus = 0;
                        throw th;
                    }
                }
                if (removed) {
                    ItemHolder removedHolder = RecyclerView.getChildViewHolderInt(itemView);
                    ViewRecycler recycler = recyclerView.mRecycler;
                    recycler.unscrapView(removedHolder);
                    recycler.recycleHolder(removedHolder);
                    if (RecyclerView.sVerboseLoggingEnabled) {
                        // only evaluated for verbose logging
                        Objects.toString(itemView);
                        recyclerView.toString();
                    }
                }
                recyclerView.stopInterceptRequestLayout(!removed);
                // A view that was kept in the parent but is temporarily detached is removed as a
                // detached view instead.
                if (removed || !holder.isTmpDetached()) {
                    return;
                }
                recyclerView.removeDetachedView(itemView, false);
            }
        }
    }

    public abstract void animateRemove(ItemHolder holder);

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();
}
