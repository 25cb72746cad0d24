/*
 * ViewPager2 page callback with two kinds. Kind 0 calls pager.d() when the scroll state becomes 0;
 * on selection of a different index it stores that index in pager.t and calls J.e(). Other kinds
 * ignore state changes, and on selection clear the pager's focus and, if focus stays inside the
 * pager, move it to z.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerCallback extends Y91 {
    public final int kind;
    public final ViewPager2 pager;

    public PagerCallback(ViewPager2 pager, int kind) {
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public void a(int state) {
        switch (kind) {
            case 0:
                if (state == 0) {
                    pager.d();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void c(int selectedIdx) {
        switch (kind) {
            case 0:
                ViewPager2 viewPager2 = pager;
                // Skips both the store and J.e() when the index is unchanged, so reselecting the
                // same page does nothing.
                if (viewPager2.t != selectedIdx) {
                    viewPager2.t = selectedIdx;
                    viewPager2.J.e();
                    return;
                }
                return;
            default:
                ViewPager2 viewPager2a = pager;
                viewPager2a.clearFocus();
                // clearFocus can leave focus inside the pager. In that case z requests it with
                // direction 2, which is View.FOCUS_FORWARD.
                if (viewPager2a.hasFocus()) {
                    viewPager2a.z.requestFocus(2);
                    return;
                }
        }

    }
}
