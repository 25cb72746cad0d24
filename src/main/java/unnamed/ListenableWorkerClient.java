/*
 * Binds to a service by ComponentName and runs a BindingCallback against it on a background
 * executor. One BinderConnection is created lazily under lock and shared by all later calls, so
 * the service is bound once per client. bindAndRun then returns the future from AsyncRunner, whose
 * work is a BinderAwaiter over the connection's holder and the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

public final class ListenableWorkerClient {

    public final ExecutorService executor;
    public final Context context;

    public final Object lock;
    public BinderConnection connection;

    public static final int NO_FLAGS = 0;

    static {
        CompatUtils.workerTag("ListenableWorkerImplClient");
    }

    public ListenableWorkerClient(Context context, ExecutorService executorService) {
        this.context = context;
        this.executor = executorService;
        this.lock = new Object();
    }

    public final BindingFuture bindAndRun(ComponentName componentName, BindingCallback mAction) {

        BinderHolder holder;
        // The lock makes concurrent first calls create and bind a single connection; later calls
        // just read the existing holder.
        synchronized(this.lock) {
            if (this.connection == null) {
                CompatUtils instance = CompatUtils.getInstance();
                componentName.getPackageName();
                componentName.getClassName();
                instance.getClass();
                this.connection = new BinderConnection();
                try {
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    // Flag 1 is Context.BIND_AUTO_CREATE; a false return means the system refused
                    // to bind, and the failure is recorded on the holder rather than thrown.
                    if (!this.context.bindService(intent, this.connection, 1)) {
                        BinderConnection conn = this.connection;
                        RuntimeException error = new RuntimeException("Unable to bind to service");
                        CompatUtils.getInstance().getClass();
                        conn.holder.setException(error);
                    }
                } catch (Throwable t) {
                    BinderConnection conn = this.connection;
                    CompatUtils.getInstance().getClass();
                    conn.holder.setException(t);
                }
            }
            holder = this.connection.holder;
        }

        ExecutorService executorService = this.executor;
        E10.i(executorService, "executor");
        E10.i(holder, "iInterface");
        CoroutineJob scope = AsyncRunner.scope;
        // Runs outside the lock on a context built from the executor, so the callback's work does
        // not hold the lock.
        return AsyncRunner.runAsync(ViewFinder.combine(CoroutineRoom.fromExecutor(executorService), ByteStringCodec.create()), false, new BinderAwaiter(holder, mAction, null));
    }
}
