/*
 * Static helpers for the platform predictive-back API: finding a view's dispatcher, wrapping a
 * Runnable as a callback, and registering or unregistering it.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher findBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createBackCallback(final Runnable runnable) {
        // Fails when the callback is created, not later when back is invoked.
        Objects.requireNonNull(runnable);
        return new OnBackInvokedCallback() {
            public final void onBackInvoked() {
                runnable.run();
            }
        };
    }

    /**
     * Both arguments are typed Object and cast here, so they must be the values that
     * findBackDispatcher and createBackCallback return, or a ClassCastException follows.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
    }

    /**
     * Unregistering only works if it is given the same callback instance that was registered.
     */
    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
