package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A class with utilities to wait for a task with timeout, even on the
 * main thread.
 */
public abstract class TaskUtils {

  /**
   * Completion listeners run on this executor and not on the waiting thread, so a blocked main
   * thread can still be released.
   */
  public static final ExecutorService continuationExecutor =
    ConcurrencyUtil.namedExecutor("awaitEvenIfOnMainThread task continuation executor");

  /**
   * Waits for the task to finish, at most 3 seconds on the main thread and
   * 4 seconds on any other thread.
   *
   * @param task task to await for it to complete or fail or it to be
   *                         canceled.
   * @return the result of the task.
   * @throws InterruptedException if the current thread was interrupted.
   * @throws TimeoutException if the task was not finished by the timeout limit.
   */
  public static Object awaitEvenIfOnMainThread(PendingTask task)
    throws InterruptedException, TimeoutException {
    CountDownLatch latch = new CountDownLatch(1);

    task.addCompletionListener(continuationExecutor,
      // Counts down the latch once the task completes.
      new ActionDispatcher(29, latch));

    // The main thread gets the shorter wait.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      // The result of await is ignored; the state checks below decide the outcome.
      latch.await(3, TimeUnit.SECONDS);
    } else {
      latch.await(4, TimeUnit.SECONDS);
    }

    // Now let's try to retrieve some answer.
    if (task.isSuccessful()) {
      return task.getResult();
    } else if (task.canceled) {
      throw new CancellationException("Task is already canceled");
    } else if (task.isComplete()) {
      throw new IllegalStateException(task.getException());
    } else {
      throw new TimeoutException();
    }
  }
}
