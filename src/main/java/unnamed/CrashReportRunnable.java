/*
 * Deferred task that records a throwable as an "error" event through the controller's report
 * writer, unless the controller has an enabled session.
 */
package unnamed;

import android.util.Log;

public final class CrashReportRunnable implements Runnable {
    public final CrashReportingController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;

    public CrashReportRunnable(CrashReportingController crashReportingController, long timestamp, Throwable throwable, Thread thread) {
        this.controller = crashReportingController;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public final void run() {
        CrashReportingController crashReportingController = this.controller;
        Session session = crashReportingController.session;
        if (session == null || !session.enabled.get()) {
            // The millisecond timestamp becomes whole seconds by integer division, so 1999 gives
            // 1.
            long seconds = this.timestamp / 1000;
            String sessionId = crashReportingController.getSessionId();
            // Without a session id, nothing is written.
            if (sessionId != null) {
                ReportWriter reportWriter = crashReportingController.reportWriter;
                Log.isLoggable("FirebaseCrashlytics", 2);
                reportWriter.writeEvent(this.throwable, this.thread, sessionId, "error", seconds, false);
            }
        }
    }
}
