/*
 * Blocks the calling thread until a Wq1 task finishes or a short timeout passes, then turns the
 * task's state into a return value or an exception. The latch is handed to a DispatchCallback
 * registered on a dedicated continuation executor, and await waits on that latch with a 3 second
 * limit on the main thread and 4 seconds elsewhere.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskAwaiter {
    public static final ExecutorService continuationExecutor = yz.c("awaitEvenIfOnMainThread task continuation executor");

    public static Object await(Wq1 task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.c(continuationExecutor, new DispatchCallback(28, latch));
        // Wait less on the main thread than on background threads.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(3, TimeUnit.SECONDS);
        } else {
            latch.await(4, TimeUnit.SECONDS);
        }
        // These checks run whether the latch opened or the wait timed out. A value from e() wins
        // first, then the canceled flag d, then f() with d() as the message. A task matching none
        // of these is reported as a timeout.
        if (task.g()) {
            return task.e();
        }

        if (task.d) {
            throw new CancellationException("Task is already canceled");
        }

        if (task.f()) {
            throw new IllegalStateException(task.d());
        }

        throw new TimeoutException();
    }
}
