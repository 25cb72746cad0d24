/*
 * Tracks one nested-scrolling ancestor per input type, slot 0 for touch and slot 1 for non-touch,
 * and forwards the scrolling child's events to it. startNestedScroll walks up the parents to find
 * one that accepts and stores it. The dispatch methods then send pre-scroll, scroll and fling
 * events to that stored parent, and stopNestedScroll notifies it and clears the slot. Parents that
 * implement NestedScrollCallbacks get the type-aware calls; a plain ViewParent is used only for
 * touch, and an AbstractMethodError from it is caught and treated as a refusal.
 * nestedScrollEnabled gates starting and dispatching but not stopping.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Objects;

public final class NestedScrollHelper {
    public final ViewGroup view;
    /**
     * Stays null until a touch-type start is accepted, and stopNestedScroll(0) clears it again.
     */
    public ViewParent parentTouch;
    /**
     * Only a NestedScrollCallbacks parent can fill this slot, because plain parents are never
     * asked for non-touch scrolls.
     */
    public ViewParent parentNonTouch;
    /**
     * Defaults to false, which makes start and every dispatch return false until it is set.
     */
    public boolean nestedScrollEnabled;
    /**
     * A scratch consumed array, created on first use and shared by both scroll dispatches when the
     * caller passes null.
     */
    public int[] tmpOffset;

    public NestedScrollHelper(ViewGroup view) {
        this.view = view;
    }

    /**
     * Only the touch parent gets fling events, and its answer is returned as is.
     */
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (nestedScrollEnabled) {
            ViewParent parentForType = getParentForType(0);
            if (parentForType != null) {
                try {
                    return parentForType.onNestedPreFling(this.view, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    // The error is swallowed, so control falls through to return false.
                    Objects.toString(parentForType);
                }
            }
        }
        return false;
    }

    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (nestedScrollEnabled) {
            ViewParent parentForType = getParentForType(0);
            if (parentForType != null) {
                try {
                    return parentForType.onNestedFling(this.view, velocityX, velocityY, consumed);
                } catch (AbstractMethodError e) {
                    Objects.toString(parentForType);
                }
            }
        }
        return false;
    }

    /**
     * Any type other than 0 or 1 maps to null, so such types never start or dispatch.
     */
    public final ViewParent getParentForType(int type) {
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            return this.parentNonTouch;
        }
        return this.parentTouch;
    }

    public final boolean hasNestedScrollingParent(int type) {
        return getParentForType(type) != null;
    }

    /**
     * If a parent is already stored for this type, it returns true without asking or notifying
     * anyone again.
     */
    public final boolean startNestedScroll(int axes, int type) {
        if (hasNestedScrollingParent(type)) {
            return true;
        }
        if (nestedScrollEnabled) {
            View child = this.view;
            ViewParent parent = child.getParent();
            // Direct child of the parent currently being asked
            View view = child;
            for (; parent != null; parent = parent.getParent()) {
                boolean isCallbacks = parent instanceof NestedScrollCallbacks;
                boolean accepted;
                // A non-touch start on a plain ViewParent counts as rejected without calling it.
                if (isCallbacks) {
                    accepted = ((NestedScrollCallbacks) parent).shouldStartNestedScroll(view, child, axes, type);
                } else if (type == 0) {
                    try {
                        accepted = parent.onStartNestedScroll(view, child, axes);
                    } catch (AbstractMethodError e) {
                        Objects.toString(parent);
                        accepted = false;
                    }
                } else {
                    accepted = false;
                }
                if (accepted) {
                    // The slot is filled before the accept callback runs, so the parent already
                    // counts as active during that callback.
                    if (type != 0) {
                        if (type == 1) {
                            this.parentNonTouch = parent;
                        }
                    } else {
                        this.parentTouch = parent;
                    }
                    if (isCallbacks) {
                        ((NestedScrollCallbacks) parent).onStartNestedScroll(view, child, axes, type);
                    } else if (type == 0) {
                        try {
                            parent.onNestedScrollAccepted(view, child, axes);
                        } catch (AbstractMethodError e2) {
                            Objects.toString(parent);
                        }
                    }
                    return true;
                }
                // Example: this view sits under A, which rejects, and A sits under B; B is then
                // asked with view=A and child=this.view. A non-View parent leaves view unchanged.
                if (parent instanceof View) {
                    view = (View) parent;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing when no parent is stored; otherwise it notifies the parent and then clears only
     * that type's slot.
     */
    public final void stopNestedScroll(int type) {
        ViewParent parentForType = getParentForType(type);
        if (parentForType != null) {
            boolean z = parentForType instanceof NestedScrollCallbacks;
            ViewGroup child = this.view;
            if (z) {
                ((NestedScrollCallbacks) parentForType).onStopNestedScroll(child, type);
            } else if (type == 0) {
                try {
                    parentForType.onStopNestedScroll(child);
                } catch (AbstractMethodError e) {
                    Objects.toString(parentForType);
                }
            }
            if (type != 0) {
                if (type == 1) {
                    this.parentNonTouch = null;
                    return;
                }
                return;
            }
            this.parentTouch = null;
        }
    }

    /**
     * Returns true only if the parent consumed a non-zero distance on some axis. Example: dy=30,
     * and the parent consumes 10, so consumed becomes {0,10}, the method returns true, and the
     * child scrolls the remaining 20.
     */
    public final boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        int top;
        int left;
        int[] consumedOut;
        if (nestedScrollEnabled) {
            ViewParent parentForType = getParentForType(type);
            if (parentForType == null) {
                return false;
            }
            if (dx != 0 || dy != 0) {
                ViewGroup viewGroup = view;
                // The window position is recorded before the parent runs so that any shift the
                // parent causes can be reported.
                if (offsetInWindow != null) {
                    viewGroup.getLocationInWindow(offsetInWindow);
                    left = offsetInWindow[0];
                    top = offsetInWindow[1];
                } else {
                    top = 0;
                    left = 0;
                }
                if (consumed == null) {
                    if (this.tmpOffset == null) {
                        this.tmpOffset = new int[2];
                    }
                    consumedOut = this.tmpOffset;
                } else {
                    consumedOut = consumed;
                }
                // Zeroed so the result holds only what the parent consumed in this call.
                consumedOut[0] = 0;
                consumedOut[1] = 0;
                if (parentForType instanceof NestedScrollCallbacks) {
                    ((NestedScrollCallbacks) parentForType).onNestedPreScroll(viewGroup, dx, dy, consumedOut, type);
                } else if (type == 0) {
                    try {
                        parentForType.onNestedPreScroll(viewGroup, dx, dy, consumedOut);
                    } catch (AbstractMethodError e) {
                        Objects.toString(parentForType);
                    }
                }
                if (offsetInWindow != null) {
                    viewGroup.getLocationInWindow(offsetInWindow);
                    // Reports the movement as after minus before: a top that moves from 200 to 180
                    // gives offsetInWindow[1] = -20.
                    offsetInWindow[0] = offsetInWindow[0] - left;
                    offsetInWindow[1] = offsetInWindow[1] - top;
                }
                if (consumedOut[0] != 0 || consumedOut[1] != 0) {
                    return true;
                }
                return false;
            }
            // With a zero delta the parent is not called, the offset is zeroed and the result is
            // false.
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Unlike pre-scroll, this returns true whenever a parent exists and any delta is non-zero,
     * whatever was consumed.
     */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (nestedScrollEnabled) {
            ViewParent parentForType = getParentForType(type);
            if (parentForType == null) {
                return false;
            }
            // When all four deltas are zero nothing is dispatched, and the method falls through to
            // return false.
            if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            } else {
                ViewGroup viewGroup = view;
                int[] consumedOut = null;
                int top = 0;
                int left = 0;
                if (offsetInWindow != null) {
                    viewGroup.getLocationInWindow(offsetInWindow);
                    left = offsetInWindow[0];
                    top = offsetInWindow[1];
                }
                // Only the scratch array is reset; an array the caller passes in is not cleared,
                // so the parent adds onto its existing values.
                if (consumed == null) {
                    if (this.tmpOffset == null) {
                        this.tmpOffset = new int[2];
                    }
                    int[] tmp = this.tmpOffset;
                    tmp[0] = 0;
                    tmp[1] = 0;
                    consumedOut = tmp;
                } else {
                    consumedOut = consumed;
                }
                // Only a ConsumingNestedScrollCallbacks parent reports consumption itself. For any
                // other parent, all unconsumed distance is counted as consumed, so dyUnconsumed=15
                // adds 15 to consumed[1].
                if (parentForType instanceof ConsumingNestedScrollCallbacks) {
                    ((ConsumingNestedScrollCallbacks) parentForType).onNestedScroll(viewGroup, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedOut);
                } else {
                    consumedOut[0] = consumedOut[0] + dxUnconsumed;
                    consumedOut[1] = consumedOut[1] + dyUnconsumed;
                    if (parentForType instanceof NestedScrollCallbacks) {
                        ((NestedScrollCallbacks) parentForType).onNestedScroll(viewGroup, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                    } else if (type == 0) {
                        try {
                            parentForType.onNestedScroll(viewGroup, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parentForType);
                        }
                    }
                }
                // Same before and after window offset as in pre-scroll.
                if (offsetInWindow != null) {
                    viewGroup.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] = offsetInWindow[0] - left;
                    offsetInWindow[1] = offsetInWindow[1] - top;
                }
                return true;
            }
        }
        return false;
    }
}
