/*
 * Forwards adapter change notifications to a single handler. Every callback, whatever its range or
 * payload, goes to onChanged, which acts on the target chosen by kind. Kind 0 marks flags on a
 * ViewPager2; any other kind asks a Refreshable to refresh.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class DataObserverProxy extends AdapterChangeObserver {
    // 0: the target is a ViewPager2, otherwise a Refreshable
    public final int kind;
    public final Object target;

    public DataObserverProxy(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                // Kind 0 sets the pager's u flag and the l flag of its B field; target must really
                // be a ViewPager2 or the cast throws ClassCastException.
                viewPager2.u = true;
                viewPager2.B.l = true;
                break;
            default:
                ((Refreshable) this.target).refresh();
                break;
        }
    }

    @Override
    public final void onInvalidated() {
        onChanged();
    }

    /**
     * Positions, counts and payloads are ignored, so a one-item change costs the same full refresh
     * as a whole data-set change.
     */
    @Override
    public final void onItemRangeChanged(int start, int count, Object payload) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int start, int count) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int start, int count) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int start, int count) {
        onChanged();
    }
}
