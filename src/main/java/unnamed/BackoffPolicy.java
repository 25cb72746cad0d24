/*
 * Decides whether a request may be sent, based on the HTTP status codes reported to it.
 * onHttpResponse counts failures and stores the earliest time at which the next request is
 * allowed. canRequest compares the wall clock with that time. Both methods run under the instance
 * monitor, so the counter and the deadline are read and written together across threads.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class BackoffPolicy {
    public static final long DEFAULT_DELAY_MILLIS;
    public static final long MAX_DELAY_MILLIS;
    public long nextAllowedTime;
    public int failureCount;
    public final ServiceUtils clock;

    static {
        // The 24-hour default applies to failing codes that are neither 429 nor 5xx. The 30-minute
        // value caps the exponential delay used for 429 and 5xx.
        DEFAULT_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
        MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    }

    public BackoffPolicy() {
        // Creates the shared ClockSource and ServiceUtils singletons on first use; later instances
        // reuse them.
        if (ClockSource.instance == null) {
            Pattern pattern = ServiceUtils.pattern;
            ClockSource.instance = new ClockSource(12);
        }
        ClockSource store = ClockSource.instance;
        if (ServiceUtils.instance == null) {
            ServiceUtils.instance = new ServiceUtils(store);
        }
        this.clock = ServiceUtils.instance;
    }

    public final synchronized boolean canRequest() {
        if (this.failureCount != 0) {
            this.clock.clockSource.getClass();
            // With no recorded failures, requests are always allowed. Otherwise a request is
            // allowed only once the current time is strictly later than nextAllowedTime.
            if (System.currentTimeMillis() <= this.nextAllowedTime) {
                return false;
            }
        }
        return true;
    }

    public final void onHttpResponse(int statusCode) {
        synchronized (this) {
            Throwable error;
            // Success and the non-retryable 401/404 reset the failure count.
            if (statusCode >= 200 && statusCode < 300 || statusCode == 401 || statusCode == 404) {
                synchronized (this) {
                    this.failureCount = 0;
                }
                try {
                    return;
                } catch (Throwable caught) {
                    error = caught;
                }
            } else {
                this.failureCount += 1;
                long delay;
                synchronized (this) {
                    // Any failing code other than 429 or 500–599 waits the full default; for
                    // example, a 403 blocks requests for a day.
                    if (statusCode != 429 && (statusCode < 500 || statusCode >= 600)) {
                        delay = BackoffPolicy.DEFAULT_DELAY_MILLIS;
                    } else {
                        // The delay is 2^failureCount plus 0–999 random milliseconds, capped at
                        // 1,800,000. On the third failure it is 8 plus up to 999 ms. From the 21st
                        // failure on, 2^21 = 2,097,152 exceeds the cap, so the cap applies.
                        double pow = Math.pow(2.0d, this.failureCount);
                        this.clock.getClass();
                        delay = (long) Math.min(pow + (long) (Math.random() * 1000.0d), BackoffPolicy.MAX_DELAY_MILLIS);
                    }
                }
                this.clock.clockSource.getClass();
                this.nextAllowedTime = System.currentTimeMillis() + delay;
                try {
                    return;
                } catch (Throwable caught) {
                    error = caught;
                }
            }
            throw new IllegalMonitorStateException();
        }
    }
}
