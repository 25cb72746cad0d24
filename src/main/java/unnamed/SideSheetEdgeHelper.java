/*
 * Supplies the edge-dependent geometry for a SideSheetBehavior. Every method switches on side,
 * giving one answer for a sheet on the left edge and another for the right. The values come from
 * the behavior's fields k, l, m, n and o and from the sheet view's bounds. The right-edge
 * collapsed offset, the halfway checks and the slide fraction are all built from the expanded and
 * hidden offsets, so changing one formula shifts the others.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeHelper extends LogUtil {
    // 0 for a sheet on the left edge, any other value for the right edge
    public final int side;
    public final SideSheetBehavior behavior;

    /**
     * side is stored as given; only 0 selects the left-edge branches.
     */
    public SideSheetEdgeHelper(SideSheetBehavior behavior, int i) {
        super();
        this.side = i;
        this.behavior = behavior;
    }

    @Override
    public final int getEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    /**
     * Left is n + o and right is m - l - o, both clamped at 0; for example m = 1080, l = 300 and o
     * = 16 give 764 on the right.
     */
    @Override
    public final int getExpandedOffset() {
        switch (this.side) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                SideSheetBehavior sideSheetBehavior2 = this.behavior;
                return Math.max(0, sideSheetBehavior2.m - sideSheetBehavior2.l - sideSheetBehavior2.o);
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (this.side) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return (-sideSheetBehavior.l) - sideSheetBehavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getInnerMargin() {
        switch (this.side) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    /**
     * On the right the collapsed and expanded offsets are the same; on the left it is -l, without
     * the o term that the hidden offset uses.
     */
    @Override
    public final int getCollapsedOffset() {
        switch (this.side) {
            case 0:
                return -this.behavior.l;
            default:
                return getExpandedOffset();
        }
    }

    @Override
    public final int getOuterEdge(View view) {
        switch (this.side) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    /**
     * Returns 1 for the left edge and 0, not -1, for the right.
     */
    @Override
    public final int getDirectionSign() {
        switch (this.side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * A positive value is true for the left edge and a negative one for the right; zero is false
     * for both.
     */
    @Override
    public final boolean isMovingOutward(float f) {
        switch (this.side) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final boolean isPastHalfway(View view) {
        switch (this.side) {
            case 0:
                // Uses integer division: with expanded 16 and hidden -316 the threshold is 166, so
                // a right edge at 165 counts as past halfway.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                // With m = 1080 and expanded 764 the threshold is 922, so a left edge at 923
                // counts.
                return view.getLeft() > (this.behavior.m + getExpandedOffset()) / 2;
        }
    }

    /**
     * Both sides apply the same test: the first value must exceed the second in magnitude and also
     * exceed 500. For example (-600, 100) is true and (400, 50) is false.
     */
    @Override
    public final boolean isFlingDismiss(float f, float f2) {
        switch (this.side) {
            case 0:
                if (Math.abs(f) > Math.abs(f2)) {
                    this.behavior.getClass();
                    if (Math.abs(f) > 500) {
                        return true;
                    }
                }
                break;
            default:
                if (Math.abs(f) > Math.abs(f2)) {
                    this.behavior.getClass();
                    if (Math.abs(f) > 500) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public final int getChildMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float getSlideOffset(int i) {
        switch (this.side) {
            case 0:
                float hiddenOffset = getHiddenOffset();
                // Gives a fraction from hidden (0) to expanded (1): hidden -316, expanded 16 and i
                // = -150 give 166 / 332 = 0.5. Equal offsets give a float Infinity or NaN rather
                // than an exception.
                return (i - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
            default:
                float i2 = this.behavior.m;
                // Measured from m: m = 1080, expanded 764 and i = 922 give 158 / 316 = 0.5.
                return (i2 - i) / (i2 - getExpandedOffset());
        }
    }

    @Override
    public final boolean shouldSettleHidden(View view, float f) {
        switch (this.side) {
            case 0:
                float left = view.getLeft();
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // The view's edge plus f scaled by k must exceed 0.5 in magnitude; both sides use
                // this test and differ only in which edge they take.
                if (Math.abs((f * sideSheetBehavior.k) + left) > 0.5f) {
                    sideSheetBehavior.getClass();
                    return true;
                }
                break;
            default:
                float right = view.getRight();
                SideSheetBehavior sideSheetBehavior2 = this.behavior;
                if (Math.abs((f * sideSheetBehavior2.k) + right) > 0.5f) {
                    sideSheetBehavior2.getClass();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.side) {
            case 0:
                marginLayoutParams.leftMargin = i;
                break;
            default:
                marginLayoutParams.rightMargin = i;
                break;
        }
    }

    @Override
    public final void setInnerMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.side) {
            case 0:
                // A value past m leaves the margins unchanged.
                if (i <= this.behavior.m) {
                    marginLayoutParams.leftMargin = i2;
                    break;
                }
                break;
            default:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                if (i <= sideSheetBehavior.m) {
                    // The right margin is the distance from i to m; for example i = 1000 and m =
                    // 1080 give 80.
                    marginLayoutParams.rightMargin = sideSheetBehavior.m - i;
                    break;
                }
                break;
        }
    }
}
