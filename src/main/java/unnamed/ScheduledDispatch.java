/*
 * A Runnable that, on each run, wraps itself in a TaskRunnable of kind 19 and sends that through
 * the session of the owner's service.
 */
package unnamed;

public final class ScheduledDispatch implements Runnable {
    public final long delayMillis;
    public final DispatchOwner owner;
    public final long periodMillis;

    public ScheduledDispatch(DispatchOwner owner, long delayMillis, long periodMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
    }

    @Override
    public final void run() {
        // owner.service must be an OwnerService, or run throws ClassCastException.
        OwnerService service = (OwnerService) this.owner.service;
        DispatchSession session = service.getSession();
        TaskRunnable task = new TaskRunnable(19);
        task.callback = this;
        session.send(task);
    }
}
