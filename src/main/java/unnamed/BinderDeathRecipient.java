/*
 * Reacts to a remote binder dying, and the type code chooses how. Type 0 fails a suspended
 * continuation with a RuntimeException. Any other type makes a service connection manager fail its
 * pending tasks and reset its connection.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final int type;
    public final Object target;

    /**
     * The target must match the type: a ResumableContinuation for 0 and a ServiceConnectionManager
     * otherwise. A mismatch makes the cast in binderDied throw.
     */
    public BinderDeathRecipient(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void binderDied() {
        switch (this.type) {
            case 0: {
                FailureResult createFailure = KotlinHelpers.createFailure(new RuntimeException("Binder died"));
                ResumableContinuation resumableContinuation = (ResumableContinuation) this.target;
                resumableContinuation.resumeWith(createFailure);
                return;
            }
            default: {
                ServiceConnectionManager manager = (ServiceConnectionManager) this.target;
                manager.logger.log("reportBinderDeath");
                if (manager.listenerRef.get() != null) {
                    throw new ClassCastException();
                }
                manager.logger.log("%s : Binder has died.", manager.serviceName);
                // Each pending task that has a task source gets a RemoteException naming the
                // service, and tasks without one are skipped. The whole list is cleared
                // afterwards.
                for (PendingTask pendingTask : (ArrayList<PendingTask>) manager.pendingTasks) {
                    // String.valueOf turns a null service name into the text "null" rather than
                    // throwing.
                    String serviceName = String.valueOf(manager.serviceName);
                    RemoteException exception = new RemoteException(serviceName.concat(" : Binder has died."));
                    TaskSource taskSource = pendingTask.taskSource;
                    if (taskSource != null) {
                        taskSource.setException(exception);
                    }
                }
                manager.pendingTasks.clear();
                // The connection is reset while holding the manager's lock.
                synchronized (manager.lock) {
                    manager.resetConnection();
                    return;
                }
            }
        }
    }
}
