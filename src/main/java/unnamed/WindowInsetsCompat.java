/*
 * Wraps platform WindowInsets in a WindowInsetsImpl chosen by SDK level when the wrapper is built,
 * and reads system window insets, equality and hashing through it. The shared CONSUMED instance is
 * picked the same way when the class loads. g wraps insets and, for a view attached to a window,
 * copies the root insets, the root view and the system UI visibility into the impl. e shrinks each
 * side of an Insets, clamping at zero.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat CONSUMED;
    public final WindowInsetsImpl a;

    static {
        int i = Build.VERSION.SDK_INT;
        // Chosen once when the class loads, checking SDK levels from newest to oldest.
        if (i >= 34) {
            CONSUMED = WindowInsetsImpl34.CONSUMED;
        } else if (i >= 30) {
            CONSUMED = WindowInsetsImpl30.CONSUMED;
        } else {
            CONSUMED = WindowInsetsImpl.CONSUMED;
        }
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= 34) {
            this.a = new WindowInsetsImpl34(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.a = new WindowInsetsImpl30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.a = new WindowInsetsImpl29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.a = new WindowInsetsImpl28(this, windowInsets);
        } else {
            // SDK levels below 28 use the legacy impl.
            this.a = new LegacyWindowInsetsImpl(this, windowInsets);
        }
    }

    public WindowInsetsCompat() {
        // The no-argument form uses the base impl and wraps no platform insets.
        this.a = new WindowInsetsImpl(this);
    }

    /**
     * Example: insets (10,20,0,5) reduced by (4,30,0,0) give (6,0,0,5). The same instance comes
     * back when no side changes.
     */
    public static Insets e(Insets insets, int left, int top, int right, int bottom) {
        int max = Math.max(0, insets.left - left);
        int max2 = Math.max(0, insets.top - top);
        int max3 = Math.max(0, insets.right - right);
        int max4 = Math.max(0, insets.bottom - bottom);
        return (max == insets.left && max2 == insets.top && max3 == insets.right && max4 == insets.bottom) ? insets : Insets.of(max, max2, max3, max4);
    }

    public static WindowInsetsCompat g(View view, WindowInsets windowInsets) {
        // Fails fast with a NullPointerException on null insets.
        windowInsets.getClass();
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat(windowInsets);
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap viewMap = ViewRegistry.viewMap;
            WindowInsetsCompat rootWindowInsets = RootInsetsHelper.getRootWindowInsets(view);
            WindowInsetsImpl impl = windowInsetsCompat.a;
            impl.setRootWindowInsets(rootWindowInsets);
            impl.setRootViewData(view.getRootView());
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsCompat;
    }

    /**
     * Each side getter reads a single field of the impl's system window insets.
     */
    public final int getSystemWindowInsetBottom() {
        return this.a.getSystemWindowInsets().bottom;
    }

    public final int getSystemWindowInsetLeft() {
        return this.a.getSystemWindowInsets().left;
    }

    public final int getSystemWindowInsetRight() {
        return this.a.getSystemWindowInsets().right;
    }

    public final int getSystemWindowInsetTop() {
        return this.a.getSystemWindowInsets().top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two wrappers are equal when their impls are equal, so equality depends on the impl's own
        // equals.
        return (obj instanceof WindowInsetsCompat) && Objects.equals(this.a, ((WindowInsetsCompat) obj).a);
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsImpl impl = this.a;
        // Only an impl backed by platform insets can return a WindowInsets; every other impl gives
        // null.
        if (impl instanceof PlatformWindowInsetsImpl) {
            return ((PlatformWindowInsetsImpl) impl).platformInsets;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        WindowInsetsImpl impl = this.a;
        if (impl == null) {
            return 0;
        }
        return impl.hashCode();
    }
}
