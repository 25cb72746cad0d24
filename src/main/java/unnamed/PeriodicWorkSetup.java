/*
 * Static initialization prepares PeriodicRequestBuilder, then builds a default request and
 * discards it.
 */
package unnamed;

public final class PeriodicWorkSetup {
    static {
        PeriodicRequestBuilder.prepare();
        LogLevel tags = l00.r;
        PeriodicRequestBuilder.newBuilder(WorkerTypes.DEFAULT).build();
    }
}
