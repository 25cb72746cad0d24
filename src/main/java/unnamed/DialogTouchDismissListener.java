/*
 * Turns touches outside the dialog's content area, offset by the given insets, into events passed
 * to Dialog.onTouchEvent, while touches inside are left unhandled so the view processes them
 * normally.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchDismissListener implements View.OnTouchListener {
    public final int leftInset;
    public final int topInset;
    public final int touchSlop;
    public final Dialog dialog;

    public DialogTouchDismissListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.leftInset = rect.left;
        this.topInset = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        // Content bounds are shifted by the rect's left and top; e.g. content at (0,0) sized
        // 300x200 with insets 24 and 24 gives (24,24)-(324,224).
        int left = findViewById.getLeft() + this.leftInset;
        int top = findViewById.getTop() + this.topInset;
        RectF rectF = new RectF(left, top, findViewById.getWidth() + left, findViewById.getHeight() + top);
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        // Action 1 is ACTION_UP, rewritten on the copy as ACTION_OUTSIDE (4).
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            obtain.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before API 28 the copy becomes ACTION_DOWN (0) at (-slop-1, -slop-1), e.g. (-17,-17) for
        // a slop of 16, a point beyond the window edge by more than the slop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            obtain.setAction(MotionEvent.ACTION_DOWN);
            int i = this.touchSlop;
            obtain.setLocation((-i) - 1, (-i) - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
