/*
 * Dispatches one Android attach/detach callback pair to one of several owner kinds, chosen by the
 * int type and cast from target. Type 0 and any value above 4 are layout watchers: on detach they
 * remove their global layout listener and unregister this listener. Type 1 registers the layout's
 * touch-exploration listener on attach and removes it on detach. Type 2 unregisters itself on its
 * first attach and then hands the view to ViewAttachCompat. Types 3 and 4 are scroll behaviors
 * whose touch-exploration callback is removed and cleared on detach.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Its runtime class must match type, since each branch casts it unchecked and throws
     * ClassCastException on a mismatch.
     */
    public final Object target;
    // Selects which kind of owner the target is and how it reacts
    public final int type;

    /**
     * Only types 1 and 2 act here; type 0 and every other value return without doing anything.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                break;
            case 1: {
                AccessibilityAwareLayout layout = (AccessibilityAwareLayout) target;
                // Registration needs both a listener and a manager, and it checks the layout's own
                // attach state rather than the view argument.
                if (layout.touchExplorationListener != null) {
                    AccessibilityManager accessibilityManager = layout.accessibilityManager;
                    if (accessibilityManager != null && layout.isAttachedToWindow()) {
                        accessibilityManager.addTouchExplorationStateChangeListener(layout.touchExplorationListener);
                    }
                }
                break;
            }
            case 2: {
                View attachedView = (View) target;
                // Removing itself first makes this a one-shot listener, so onAttached runs once
                // per registration.
                attachedView.removeOnAttachStateChangeListener(this);
                WeakHashMap viewMap = ViewCompatRegistry.viewMap;
                ViewAttachCompat.onAttached(attachedView);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Detach is where each owner unregisters; type 2 does nothing here.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.type) {
            case 0: {
                MenuLayoutWatcher watcher = (MenuLayoutWatcher) this.target;
                ViewTreeObserver viewTreeObserver = watcher.treeObserver;
                if (viewTreeObserver != null) {
                    // A stale observer would make removeGlobalOnLayoutListener throw
                    // IllegalStateException, so the view's current observer replaces it first.
                    if (!viewTreeObserver.isAlive()) {
                        watcher.treeObserver = view.getViewTreeObserver();
                    }
                    watcher.treeObserver.removeGlobalOnLayoutListener(watcher.globalLayoutListener);
                }
                // After cleanup the watcher stops tracking attach state, so it cleans up only
                // once.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 1: {
                // The listener field is kept, so a later attach of the same layout can register it
                // again.
                AccessibilityAwareLayout layout = (AccessibilityAwareLayout) this.target;
                AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener = layout.touchExplorationListener;
                if (touchExplorationStateChangeListener != null) {
                    AccessibilityManager accessibilityManager = layout.accessibilityManager;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                    }
                }
                return;
            }
            case 2:
                break;
            case 3: {
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.target;
                TouchExplorationCallback callback = hideBottomViewOnScrollBehavior.h;
                if (callback != null) {
                    AccessibilityManager accessibilityManager = hideBottomViewOnScrollBehavior.g;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(callback);
                        // The field is nulled only when a manager existed, so a later detach skips
                        // the removal.
                        hideBottomViewOnScrollBehavior.h = null;
                    }
                }
                break;
            }
            case 4: {
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.target;
                TouchExplorationCallback callback = hideViewOnScrollBehavior.c;
                if (callback != null) {
                    AccessibilityManager accessibilityManager = hideViewOnScrollBehavior.b;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(callback);
                        hideViewOnScrollBehavior.c = null;
                    }
                }
                return;
            }
            // Any type other than 0 to 4 lands here and must carry a PopupLayoutWatcher target.
            default: {
                PopupLayoutWatcher watcher = (PopupLayoutWatcher) this.target;
                ViewTreeObserver viewTreeObserver = watcher.treeObserver;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        watcher.treeObserver = view.getViewTreeObserver();
                    }
                    watcher.treeObserver.removeGlobalOnLayoutListener(watcher.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }

    private void onAttachStub0(View view) {
    }

    private void onAttachStub1(View view) {
    }

    private void onAttachStub2(View view) {
    }

    private void onAttachStub3(View view) {
    }

    private void onAttachStub4(View view) {
    }

    /**
     * Nothing checks that type and target agree; a bad pair only fails when a callback runs.
     */
    public AttachStateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
