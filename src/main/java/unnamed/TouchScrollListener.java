/*
 * Turns touches near a view's edges into auto-scroll starts for a list. Down and move events go to
 * computeDelta, which gives a signed speed per axis from how deep the touch sits in the edge zone.
 * Both speeds are stored in the shared ScrollStateData, and canScrollFurther checks the list's
 * children before a DelayedScrollRunnable is started. The first start after a down waits one tap
 * timeout; later starts run at once. Up and cancel go to updateScroll, and every event is passed
 * on by returning false.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public final class TouchScrollListener implements View.OnTouchListener {
    /**
     * Read once when the class loads; the constructor copies it into tapTimeout.
     */
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public final ScrollStateData scrollState;
    public final ListAccessor scrollableList;
    public final ListView listView;
    public DelayedScrollRunnable scrollRunnable;
    public final AccelerateInterpolator interpolator;
    /**
     * Per-axis arrays, index 0 for x and 1 for y. edgeRatio sizes the edge zone as a share of the
     * view and maxValues caps that zone. normalVelocity, minScale and maxVelocity shape and bound
     * the speed that computeDelta returns.
     */
    public final float[] edgeRatio;
    public final float[] maxValues;
    public final float[] normalVelocity;
    public final float[] minScale;
    public final float[] maxVelocity;
    public final int direction;
    public final int tapTimeout;
    public boolean scrolling;
    public boolean edgeActive;
    public boolean animating;
    public boolean touchDown;
    /**
     * Java's default is false, so onTouch ignores every event until a caller sets this to true.
     */
    public boolean enabled;

    public TouchScrollListener(ListAccessor listAccessor) {
        ScrollStateData scrollStateData = new ScrollStateData();
        scrollStateData.startTime = Long.MIN_VALUE;
        scrollStateData.lastTime = -1L;
        scrollStateData.totalTime = 0L;
        this.scrollState = scrollStateData;
        this.interpolator = new AccelerateInterpolator();
        this.edgeRatio = new float[]{0.0f, 0.0f};
        this.maxValues = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.normalVelocity = new float[]{0.0f, 0.0f};
        this.minScale = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        // ListAccessor is assignable to ListView, so listView and scrollableList are the same
        // object held under two types.
        this.listView = listAccessor;
        float f = Resources.getSystem().getDisplayMetrics().density;
        // Rounds 1575 × density to a whole number, then divides by 1000; at density 2 this gives
        // 3150 / 1000 = 3.15. The minimum below uses 315 the same way and gives 0.63.
        float f2 = (int) ((1575.0f * f) + 0.5f) / 1000.0f;
        float[] fArr = this.maxVelocity;
        fArr[0] = f2;
        fArr[1] = f2;
        float f3 = (int) ((315.0f * f) + 0.5f) / 1000.0f;
        float[] fArr2 = this.normalVelocity;
        fArr2[0] = f3;
        fArr2[1] = f3;
        this.direction = 1;
        float[] fArr3 = this.maxValues;
        fArr3[0] = Float.MAX_VALUE;
        fArr3[1] = Float.MAX_VALUE;
        float[] fArr4 = this.edgeRatio;
        fArr4[0] = 0.2f;
        fArr4[1] = 0.2f;
        float[] fArr5 = this.minScale;
        fArr5[0] = 0.001f;
        fArr5[1] = 0.001f;
        this.tapTimeout = TAP_TIMEOUT;
        this.scrollState.duration = 500;
        this.scrollState.maxDuration = 500;
        this.scrollableList = listAccessor;
    }

    /**
     * Clamps f into [f2, f3]; the upper bound is tested first.
     */
    public static float clamp(float f, float f2, float f3) {
        if (f > f3) {
            return f3;
        }
        return f < f2 ? f2 : f;
    }

    // Scroll velocity for one axis, scaled by how deep the touch is inside the edge zone
    public final float computeDelta(float measured, float bounds, float vel, int i) {
        // Edge zone size is 20% of the view extent and never above maxValues; for a 1000 px view
        // it is 200.
        float value = clamp(this.edgeRatio[i] * bounds, 0.0f, this.maxValues[i]);
        float edge1 = computeEdge(measured, value);
        float edge2 = computeEdge(bounds - measured, value);
        AccelerateInterpolator interpolator = this.interpolator;
        float clampedValue;
        // edge2 - edge1 is positive near the far edge and negative near the near edge, so the
        // interpolator gets the magnitude and the sign is put back. Example: view 1000, touch at x
        // = 50 gives edge1 = 1 − 50/200 = 0.75 and edge2 = 0. The default AccelerateInterpolator
        // turns 0.75 into 0.5625, so clampedValue is −0.5625.
        if (edge2 - edge1 < 0.0f) {
            float interpolation = interpolator.getInterpolation(-(edge2 - edge1));
            clampedValue = clamp(-interpolation, -1.0f, 1.0f);
        } else if (edge2 - edge1 > 0.0f) {
            float interpolation = interpolator.getInterpolation(edge2 - edge1);
            clampedValue = clamp(interpolation, -1.0f, 1.0f);
        } else {
            clampedValue = 0.0f;
        }
        if (clampedValue == 0.0f) {
            return 0.0f;
        }
        float f = this.minScale[i];
        float f2 = this.normalVelocity[i];
        float f3 = this.maxVelocity[i];
        // The strength is multiplied by minScale × list size, then the magnitude is held between
        // the minimum and maximum speeds. Continuing the example with a 1000 px list at density 2:
        // 0.5625 × 1.0 = 0.5625 is raised to the 0.63 minimum, so −0.63 is returned.
        float scaled = f * vel;
        if (clampedValue > 0.0f) {
            return clamp(clampedValue * scaled, f2, f3);
        }
        return -clamp((-clampedValue) * scaled, f2, f3);
    }

    /**
     * Returns 1 at the view border, falling linearly to 0 at the inner limit of a zone of size f2;
     * f = 50, f2 = 200 gives 0.75. A negative f (touch beyond the view) counts as full strength
     * only while edgeActive is set, otherwise 0. The constructor fixes direction at 1, so the
     * first branch is the one taken.
     */
    public final float computeEdge(float f, float f2) {
        // A zero zone, as from a zero-size view, means no edge and also avoids dividing by zero.
        if (f2 == 0.0f) {
            return 0.0f;
        }
        int i = this.direction;
        if (i == 0 || i == 1) {
            if (f < (f2)) {
                if (f >= 0.0f) {
                    return 1.0f - (f / f2);
                }
                if (this.edgeActive && this.direction == 1) {
                    return 1.0f;
                }
            }
            return 0.0f;
        }
        if (i != 2 || f >= 0.0f) {
            return 0.0f;
        }
        return f / (-f2);
    }

    /**
     * Runs on up or cancel. If a scroll was started (animating), it only clears edgeActive so a
     * later touch can start another. Otherwise it records in scrollState the time since startTime,
     * clamped to 0..maxDuration, the value getValueAt gives for now, and now as lastTime.
     */
    public final void updateScroll() {
        if (this.animating) {
            this.edgeActive = false;
            return;
        }
        ScrollStateData scrollStateData = this.scrollState;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        int i = (int) (currentAnimationTimeMillis - scrollStateData.startTime);
        int maxDuration = scrollStateData.maxDuration;
        scrollStateData.elapsed = i > maxDuration ? maxDuration : i < 0 ? 0 : i;
        scrollStateData.offset = scrollStateData.getValueAt(currentAnimationTimeMillis);
        scrollStateData.lastTime = currentAnimationTimeMillis;
    }

    /**
     * Answers whether the list has content beyond its visible area in the direction of the
     * vertical delta; a count of 0 always gives false.
     */
    public final boolean canScrollFurther() {
        boolean z = false;
        ScrollStateData scrollStateData = this.scrollState;
        // Sign of deltaY as −1, 0 or 1. When deltaY is 0 the division gives NaN, which the int
        // cast turns into 0, so no scrolling is reported.
        int abs = (int) (scrollStateData.deltaY / Math.abs(scrollStateData.deltaY));
        Math.abs(scrollStateData.deltaX);
        if (abs != 0) {
            ListAccessor listAccessor = this.scrollableList;
            int count = listAccessor.getCount();
            if (count != 0) {
                int childCount = listAccessor.getChildCount();
                int firstVisiblePosition = listAccessor.getFirstVisiblePosition();
                if (abs > 0) {
                    // Downward: true if items lie past the last visible child or the last child's
                    // bottom extends below the list's height.
                    if (firstVisiblePosition + childCount < count || listAccessor.getChildAt(childCount - 1).getBottom() > listAccessor.getHeight()) {
                        z = true;
                    }
                } else if (abs < 0 && (firstVisiblePosition > 0 || listAccessor.getChildAt(0).getTop() < 0)) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Action codes are the MotionEvent constants 0 down, 1 up, 2 move and 3 cancel. Down and
        // move fall through to the delta computation; any other action is ignored.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        return false;
                    }
                    updateScroll();
                    return false;
                }
            } else {
                updateScroll();
                return false;
            }
        } else {
            this.touchDown = true;
            this.scrolling = false;
        }
        // Each axis uses the touched view's size for the edge zone, and the list's width or height
        // as the scale for speed.
        float computeDelta = computeDelta(motionEvent.getX(), view.getWidth(), this.listView.getWidth(), 0);
        float computeDelta2 = computeDelta(motionEvent.getY(), view.getHeight(), this.listView.getHeight(), 1);
        ScrollStateData scrollStateData = this.scrollState;
        scrollStateData.deltaX = computeDelta;
        scrollStateData.deltaY = computeDelta2;
        // Starts a scroll only when none is active and the list has room in the direction of
        // deltaY; deltaX plays no part in this check.
        if (!this.edgeActive && canScrollFurther()) {
            // The runnable is created once and reused for every later start.
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new DelayedScrollRunnable(4, this);
            }
            this.edgeActive = true;
            this.animating = true;
            int i;
            // The first start after a down waits one tap timeout on the animation timeline, so a
            // quick tap does not scroll. Once scrolling is true, starts run at once.
            if (!this.scrolling && (i = this.tapTimeout) > 0) {
                WeakHashMap viewMap = ViewStateHelper.viewMap;
                this.listView.postOnAnimationDelayed(this.scrollRunnable, i);
            } else {
                this.scrollRunnable.run();
            }
            this.scrolling = true;
        }
        // Always false, so the view still receives and handles the event itself.
        return false;
    }
}
