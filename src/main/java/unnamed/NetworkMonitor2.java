/*
 * Keeps the application context, the settings, a fresh StreamManager, a timeoutMs of 15000 and
 * TimestampProvider.INSTANCE as starting state; callback stays null and both flags stay false
 * until assigned.
 */
package unnamed;

import android.content.Context;

public final class NetworkMonitor2 {

    public final Context appContext;
    public final StreamManager pendingQueue;
    public final VideoRenderer settings;

    public TimestampProvider state;
    public MonitorCallback callback;
    public long timeoutMs;

    public boolean isConnected;
    public boolean isPaused;

    public NetworkMonitor2(Context context, VideoRenderer settings) {
        // Keeps the application context rather than the one passed in, so the caller's own context
        // is not held.
        this.appContext = context.getApplicationContext();
        this.settings = settings;
        this.timeoutMs = 15000;
        this.pendingQueue = new StreamManager();
        this.state = TimestampProvider.INSTANCE;
    }
}
