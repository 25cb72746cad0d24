/*
 * Smooth scroller whose behaviour depends on type. With type 0 it targets a CarouselLayoutManager
 * and reports zero scroll distances and no scroll vector. With type 1 it works for a
 * PagingSnapper: speed scales with screen density, scroll times are capped, and when the target
 * view is found it scrolls by the snapper's computed distance with a decelerating interpolator.
 * Every other case falls back to the base scroller.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScroller extends SmoothScrollerBase {
    // A CarouselLayoutManager for type 0, a PagingSnapper for type 1.
    public final Object target;
    public final int type;

    public CarouselScroller(Object obj, Context context, int type) {
        super(context);
        this.type = type;
        this.target = obj;
    }

    @Override
    public int dxToMakeVisible(View view, int i) {
        switch (this.type) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.dxToMakeVisible(view, i);
        }
    }

    @Override
    public int dyToMakeVisible(View view, int i) {
        switch (this.type) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.dyToMakeVisible(view, i);
        }
    }

    @Override
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.type) {
            case 1:
                // At 320 dpi this gives 100 / 320 = 0.3125 per pixel.
                return 100.0f / ((float) displayMetrics.densityDpi);
            default:
                return super.speedPerPixel(displayMetrics);
        }
    }

    @Override
    public int scrollTime(int i) {
        switch (this.type) {
            case 1:
                // Caps the base time at 100, however long the distance is.
                return Math.min(100, super.scrollTime(i));
            default:
                return super.scrollTime(i);
        }
    }

    @Override
    public PointF scrollVectorFor(int i) {
        switch (this.type) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return null;
            default:
                return super.scrollVectorFor(i);
        }
    }

    @Override
    public void onTargetFound(View view, ScrollAction action) {
        switch (this.type) {
            case 1:
                PagingSnapper snapper = (PagingSnapper) this.target;
                int[] distances = snapper.distanceToSnap(snapper.recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // Takes the larger of the two distances, divides its capped time by 0.3356 and
                // rounds up, so a time of 100 gives a duration of 298.
                int duration = (int) Math.ceil(((double) scrollTime(Math.max(Math.abs(dx), Math.abs(dy)))) / 0.3356d);
                // A non-positive duration leaves action unchanged.
                if (duration > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.decelerateInterpolator;
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = duration;
                    action.interpolator = decelerateInterpolator;
                    action.changed = true;
                    return;
                }
                return;
            default:
                super.onTargetFound(view, action);
                return;
        }
    }
}
