/*
 * Drives a RecyclerView smooth scroll toward an adapter position, one step at a time.
 * onSeekTargetStep receives the distance just scrolled and counts it down from a budget. When the
 * budget runs out, it asks the layout manager for a direction and loads a new 10000-unit run into
 * the shared action. Once the target's view turns up, onTargetFound computes the offset that
 * brings it into view with a decelerating animation, and stop() clears all state and detaches the
 * scroller from its layout manager. Scroll instructions are written into action and applied by
 * action.a(recyclerView).
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class SmoothScroller {
    /**
     * Remaining budget of the current run. It is counted down in onSeekTargetStep and set to 0
     * when it would reach or cross zero.
     */
    public int dx;
    public int dy;
    public float millisPerPixel;
    public boolean millisPerPixelCalculated;
    public final LinearInterpolator linearInterpolator;
    public final DecelerateInterpolator decelerateInterpolator;
    /**
     * -1 means no target. The constructor and stop() both set this value.
     */
    public int targetPosition;
    public RecyclerView recyclerView;
    public wH0 layoutManager;
    public boolean running;
    /**
     * Set when a jump position was queued, so that the next step nudges toward the target before
     * searching for its view.
     */
    public boolean pendingInitialRun;
    public View targetView;
    public final Wz action;
    public PointF targetVector;
    public final DisplayMetrics displayMetrics;

    public final void onSeekTargetStep(int dx, int dy) {
        RecyclerView recyclerView = this.recyclerView;
        if (this.targetPosition == -1 || recyclerView == null) {
            this.stop();
        }

        // On the first step after a jump, if the target view is not known yet, recyclerView.p0 is
        // given only the sign (-1, 0 or 1) of each direction component.
        if (this.pendingInitialRun && this.targetView == null && this.layoutManager != null) {
            PointF target = this.computeScrollVectorForPosition(this.targetPosition);
            if (target != null && (target.x != 0.0F || target.y != 0.0F)) {
                recyclerView.p0((int)Math.signum(target.x), (int)Math.signum(target.y), (int[])null);
            }
        }

        this.pendingInitialRun = false;
        Wz action = this.action;
        if (this.targetView != null) {
            MH0 targetHolder = RecyclerView.Q(this.targetView);
            int position = targetHolder != null ? targetHolder.d() : -1;
            // The remembered view may now be bound to another position. Only a match finishes the
            // scroll; otherwise the view is dropped and the search goes on.
            if (position == this.targetPosition) {
                View foundView = this.targetView;
                IH0 state = recyclerView.x0;
                this.onTargetFound(foundView, action);
                action.a(recyclerView);
                this.stop();
            } else {
                this.targetView = null;
            }
        }

        if (this.running) {
            IH0 state = recyclerView.x0;
            // When recyclerView.D.v() returns 0, there is nothing to scroll toward and the
            // scroller stops.
            if (this.recyclerView.D.v() == 0) {
                this.stop();
            } else {
                int previousDx = this.dx;
                this.dx = previousDx - dx;
                // Example: a budget of 30 with 40 scrolled gives -10; the product 30*-10 is
                // negative, so the budget clamps to 0 instead of reversing direction. Scrolling
                // exactly 30 also lands on 0.
                if (previousDx * this.dx <= 0) {
                    this.dx = 0;
                }

                int previousDy = this.dy;
                this.dy = previousDy - dy;
                if (previousDy * this.dy <= 0) {
                    this.dy = 0;
                }

                if (this.dx == 0 && this.dy == 0) {
                    PointF scrollVector = this.computeScrollVectorForPosition(this.targetPosition);
                    if (scrollVector != null && (scrollVector.x != 0.0F || scrollVector.y != 0.0F)) {
                        // Normalizes the direction to unit length. For example, (3,4) has length 5
                        // and becomes (0.6,0.8), which gives a dx of 6000 and a dy of 8000.
                        float length = (float)Math.sqrt((double)(scrollVector.y * scrollVector.y + scrollVector.x * scrollVector.x));
                        scrollVector.x /= length;
                        scrollVector.y /= length;
                        this.targetVector = scrollVector;
                        this.dx = (int)(scrollVector.x * 10000.0F);
                        this.dy = (int)(scrollVector.y * 10000.0F);
                        // At 160 dpi the speed is 25/160 = 0.15625 per unit, so 10000 units take
                        // ceil(1562.5) = 1563. The action then receives dx, dy and that time, each
                        // multiplied by 1.2 (1563 becomes 1875), with the linear interpolator.
                        int time = this.calculateTimeForDeceleration(10000);
                        LinearInterpolator linearInterpolator = this.linearInterpolator;
                        action.n = (int)((float)this.dx * 1.2F);
                        action.r = (int)((float)this.dy * 1.2F);
                        action.s = (int)((float)time * 1.2F);
                        action.v = linearInterpolator;
                        action.u = true;
                    } else {
                        // With no direction available, the target position is stored in action.t
                        // for a jump and the scroll stops.
                        action.t = this.targetPosition;
                        this.stop();
                    }
                }
            }

            // Read before action.a runs. If a jump was queued and the scroll is still running, the
            // next step is marked as an initial run and recyclerView.u0.b() is called.
            boolean hasJumpTarget = action.t >= 0;
            action.a(recyclerView);
            if (hasJumpTarget && this.running) {
                this.pendingInitialRun = true;
                recyclerView.u0.b();
            }
        }
    }

    /**
     * The running flag makes repeated calls harmless. The layout manager's reference is cleared
     * only if it still points at this scroller, so a newer scroller registered there is kept.
     */
    public final void stop() {
        if (this.running) {
            this.running = false;
            this.dy = 0;
            this.dx = 0;
            this.targetVector = null;
            this.recyclerView.x0.a = -1;
            this.targetView = null;
            this.targetPosition = -1;
            this.pendingInitialRun = false;
            wH0 manager = this.layoutManager;
            if (manager.e == this) {
                manager.e = null;
            }

            this.layoutManager = null;
            this.recyclerView = null;
        }
    }

    /**
     * Only an HH0 layout manager can supply a direction. Any other type yields null, which makes
     * onSeekTargetStep stop or skip the nudge.
     */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        wH0 layoutManager = this.layoutManager;
        if (layoutManager instanceof HH0) {
            return  ((HH0)layoutManager).a(targetPosition);
        } else {
            return null;
        }
    }

    /**
     * Offset that fits the view, margins included, between the layout manager's H() and n minus
     * I(). It is 0 when there is no layout manager or its d() is false.
     */
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        wH0 layoutManager = this.layoutManager;
        if (layoutManager != null && layoutManager.d()) {
            xH0 params = (xH0) view.getLayoutParams();
            int left = wH0.A(view);
            int right = wH0.D(view);
            int start = layoutManager.H();
            int end = layoutManager.n;
            int paddingStart = layoutManager.I();
            return calculateDtToFit(left - params.leftMargin, right + params.rightMargin, start, end - paddingStart, snapPreference);
        } else {
            return 0;
        }
    }

    /**
     * Result is the absolute distance times the speed, rounded up. The speed is computed from
     * displayMetrics only once.
     */
    public int calculateTimeForDeceleration(int dx) {
        float absDt = Math.abs(dx);
        if (!millisPerPixelCalculated) {
            millisPerPixel = calculateSpeedPerPixel(this.displayMetrics);
            millisPerPixelCalculated = true;
        }
        return (int) Math.ceil(absDt * millisPerPixel);
    }

    /**
     * The sign of each component of targetVector picks the snap side on that axis, and 0 means the
     * smallest move. Example at 160 dpi: a distance of 300 takes ceil(46.875) = 47, and 47/0.3356
     * is about 140.05, which rounds up to 141. The negated offsets are stored only when that time
     * is positive.
     */
    public void onTargetFound(View view, Wz action) {
        PointF direction = this.targetVector;
        int horizontalDirection;
        if (direction != null && direction.x != 0.0f) {
            horizontalDirection = direction.x > 0.0f ? 1 : -1;
        } else {
            horizontalDirection = 0;
        }
        int dx = this.calculateDxToMakeVisible(view, horizontalDirection);
        int dy = this.calculateDyToMakeVisible(view, this.getVerticalDirection());
        int distance = (int) Math.sqrt((double) (dy * dy + dx * dx));
        double time = this.calculateTimeForDeceleration(distance) / 0.3356;
        if ((int) Math.ceil(time) > 0) {
            DecelerateInterpolator interpolator = this.decelerateInterpolator;
            action.n = -dx;
            action.r = -dy;
            action.s = (int) Math.ceil(time);
            action.v = interpolator;
            action.u = true;
        }
    }

    /**
     * -1 aligns the starts, 1 aligns the ends, and 0 moves as little as possible. Example: a view
     * spanning 50..150 in a box of 0..100 gives dtStart = -50, which is not positive, so dtEnd =
     * -50 is returned. A view already inside the box gives 0.
     */
    public static int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case -1 -> {
                return boxStart - viewStart;
            }
            case 0 -> {
                int dtStart = boxStart - viewStart;
                if (dtStart > 0) {
                    return dtStart;
                } else {
                    int dtEnd = boxEnd - viewEnd;
                    return dtEnd < 0 ? dtEnd : 0;
                }
            }
            case 1 -> {
                return boxEnd - viewEnd;
            }
            default -> throw new IllegalArgumentException("snap preference should be one of the"
                    + " constants defined in SmoothScroller, starting with SNAP_");
        }
    }

    /**
     * 25 divided by densityDpi. For example, 160 dpi gives 0.15625 per pixel and 480 dpi gives
     * about 0.052.
     */
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25.0F / (float) displayMetrics.densityDpi;
    }

    /**
     * Vertical counterpart of calculateDxToMakeVisible. The box runs from J() to o minus G(), and
     * the result is 0 without a layout manager or when its e() is false.
     */
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        wH0 helper = layoutManager;
        if (helper == null || !helper.e()) {
            return 0;
        } else {
            xH0 params = (xH0) view.getLayoutParams();
            int top = wH0.E(view) - params.topMargin;
            int bottom = wH0.y(view);
            bottom += params.bottomMargin;
            int boxTop = helper.J();
            int boxBottom = helper.o - helper.G();
            return calculateDtToFit(top, bottom, boxTop, boxBottom, snapPreference);
        }
    }

    public int getVerticalDirection() {
        PointF target = this.targetVector;
        return target != null && target.y != 0.0F ? (target.y > 0.0F ? 1 : -1) : 0;
    }

    /**
     * The action starts with t = -1 (no jump queued) and s = Integer.MIN_VALUE. Display metrics
     * are read once, here.
     */
    public SmoothScroller(Context context) {
        this.targetPosition = -1;
        Wz action = new Wz();
        action.t = -1;
        action.u = false;
        action.n = 0;
        action.r = 0;
        action.s = Integer.MIN_VALUE;
        action.v = null;
        this.action = action;
        linearInterpolator = new LinearInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();
        millisPerPixelCalculated = false;
        dx = 0;
        dy = 0;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

}
