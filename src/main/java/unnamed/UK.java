/*
 * Accessibility node provider for a Chip's virtual views that hands node building and focus
 * bookkeeping to the helper lq. Ids are turned into node info through lq.n, and the focus query
 * reads the focused id from the helper's k or l field, where Integer.MIN_VALUE means no view holds
 * it. Actions for id -1 go to the host view; other ids change the helper's focus fields, redraw
 * the host and send accessibility events through lq.q.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class UK extends rm0 {
    public final lq w;

    public UK(lq helper) {
        super(2);
        w = helper;
    }

    @Override
    public final k2 s(int virtualViewId) {
        // obtain copies the helper's node info for this id, so the returned k2 wraps its own
        // instance.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(w.n(virtualViewId).a);
        return new k2(info);
    }

    @Override
    public final k2 t(int focusType) {
        lq helper = this.w;
        int focusedId;
        // Type 2 is accessibility focus and reads k; any other type reads l.
        if (focusType == 2) {
            focusedId = helper.k;
        } else {
            focusedId = helper.l;
        }
        // Integer.MIN_VALUE marks that no virtual view is focused, so no node is returned.
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return s(focusedId);
    }

    @Override
    public final boolean v(int virtualViewId, int action, Bundle arguments) {
        lq helper = this.w;
        View hostView = helper.i;
        boolean handled;
        // Id -1 stands for the host view itself, so the action goes straight to the platform view.
        if (virtualViewId != -1) {
            boolean changed = true;
            // Action 1 (focus) is handled by helper.p and 2 (clear focus) by helper.j; the
            // remaining actions are handled below.
            if (action != 1) {
                if (action != 2) {
                    handled = false;
                    if (action != 64) {
                        if (action != 128) {
                            // Click (16): id 0 clicks the chip itself, id 1 plays the click sound,
                            // calls listener A and, when L is set, calls K.q(1, 1); any other id
                            // is not handled.
                            if (action == 16) {
                                Chip chip = helper.n;
                                if (virtualViewId == 0) {
                                    return chip.performClick();
                                }
                                if (virtualViewId == 1) {
                                    chip.playSoundEffect(0);
                                    View.OnClickListener listener = chip.A;
                                    if (listener != null) {
                                        listener.onClick(chip);
                                        handled = true;
                                    }
                                    if (chip.L) {
                                        chip.K.q(1, 1);
                                    }
                                    return handled;
                                }
                            }
                            return handled;
                        }
                        // Clearing accessibility focus (128) succeeds only when this id holds it:
                        // the field is reset, the host redrawn and a focus-cleared event (65536)
                        // sent.
                        if (helper.k == virtualViewId) {
                            helper.k = Integer.MIN_VALUE;
                            hostView.invalidate();
                            helper.q(virtualViewId, 65536);
                        } else {
                            changed = false;
                        }
                    } else {
                        AccessibilityManager manager = helper.h;
                        // Accessibility focus (64) is granted only while touch exploration is on;
                        // an earlier holder is cleared first, so at most one virtual view has
                        // focus.
                        if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                            int focusedId = helper.k;
                            if (focusedId != virtualViewId) {
                                if (focusedId != Integer.MIN_VALUE) {
                                    helper.k = Integer.MIN_VALUE;
                                    helper.i.invalidate();
                                    helper.q(focusedId, 65536);
                                }
                                helper.k = virtualViewId;
                                hostView.invalidate();
                                helper.q(virtualViewId, 32768);
                            } else {
                                changed = false;
                            }
                        } else {
                            changed = false;
                        }
                    }
                    // Reports true only when focus actually moved or was cleared.
                    handled = changed;
                } else {
                    handled = helper.j(virtualViewId);
                }
            } else {
                handled = helper.p(virtualViewId);
            }
        } else {
            WeakHashMap viewTags = j81.a;
            handled = hostView.performAccessibilityAction(action, arguments);
        }
        return handled;
    }
}
