/*
 * Looks up child views inside a fragment's current root view and reports whether that fragment has
 * a root view at all.
 */
package unnamed;

import android.view.View;

public final class FragmentViewProvider extends DbUtils {
    public final BaseFragment fragment;

    public FragmentViewProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override // unnamed.DbUtils
    public final View findView(int i) {
        BaseFragment baseFragment = this.fragment;
        View view = baseFragment.view;
        if (view != null) {
            return view.findViewById(i);
        }
        // Callers must check hasView first: with no root view, findView throws instead of
        // returning null.
        throw new IllegalStateException("Fragment " + baseFragment + " does not have a view");
    }

    @Override // unnamed.DbUtils
    public final boolean hasView() {
        return this.fragment.view != null;
    }
}
