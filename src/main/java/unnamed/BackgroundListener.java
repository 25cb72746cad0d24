/*
 * Mirrors the app's background state into analytics: going to the background records
 * "app_in_background" and coming back clears it.
 */
package unnamed;

public final class BackgroundListener implements AppStateListener {
    public final Analytics analytics;

    public BackgroundListener(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onBackgroundChanged(boolean z) {
        if (z) {
            this.analytics.record("app_in_background");
        } else {
            this.analytics.clear("app_in_background");
        }
    }
}
