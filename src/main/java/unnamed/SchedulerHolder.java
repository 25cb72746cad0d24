/*
 * Resolves the main dispatcher once during class initialization and exposes it as a constant.
 */
package unnamed;

/** Accessor for the scheduler instance. */
public abstract class SchedulerHolder {

    /** The scheduler instance. */
    public static final Scheduler SCHEDULER;

    static
    {
        Scheduler scheduler;
        try {
            scheduler = MainDispatcherHolder.mainDispatcher;
            if (null == scheduler)
                throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable e) {
            // A null dispatcher or any other failure here aborts class initialization, leaving
            // SchedulerHolder unusable.
            throw Exceptions.propagate(e);
        }
        SCHEDULER = scheduler;
    }
}
