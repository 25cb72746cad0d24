/*
 * Holds the single outcome of a computation, either a Response2 value or an exception, and hands
 * it to success or failure listeners. The outcome comes from a ready value, from a callable run on
 * the calling thread, or from a callable run on a shared cached thread pool. setResult stores the
 * outcome once. It then notifies listeners directly when already on the main looper, or posts a
 * SwitchRunnable built with this task to the main-looper handler. Listeners added after completion
 * are called at once with the stored outcome and are also kept in their set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CompletableTask {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new TaskThreadFactory());

    public final LinkedHashSet<LottieListener> successListeners = new LinkedHashSet<>(1);
    public final LinkedHashSet<LottieListener> failureListeners = new LinkedHashSet<>(1);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public volatile TaskResult result = null;

    public CompletableTask(Response2 response2) {
        setResult(new TaskResult(response2));
    }

    public CompletableTask(Callable callable, boolean runSynchronously) {
        if (runSynchronously) {
            try {
                // Any throwable from call, including a ClassCastException when it returns
                // something other than a TaskResult, becomes a failure result.
                setResult((TaskResult) callable.call());
            } catch (Throwable e) {
                setResult(new TaskResult(e));
            }
        } else {
            TaskRunnable runnable = new TaskRunnable(callable);
            // The task is attached before execute, so the runnable already holds this task when a
            // pool thread runs it.
            runnable.task = this;
            EXECUTOR.execute(runnable);
        }
    }

    public final synchronized void addFailureListener(LottieListener failureListener) {
        TaskResult result = this.result;
        // When a failure is already stored, the new listener fires immediately on the caller's
        // thread before being registered.
        if (result != null && result.exception != null) {
            failureListener.onResult(result.exception);
        }
        failureListeners.add(failureListener);
    }

    public final synchronized void addSuccessListener(LottieListener successListener) {
        TaskResult result = this.result;
        if (result != null && result.value != null) {
            successListener.onResult(result.value);
        }
        successListeners.add(successListener);
    }

    public final void notifyListeners() {
        TaskResult result = this.result;
        if (result == null) {
            return;
        }
        Response2 value = result.value;
        if (value != null) {
            synchronized (this) {
                // Iterating a copy lets a listener add listeners to this task during the callback
                // without a ConcurrentModificationException, since the monitor is reentrant.
                List<LottieListener> listeners = new ArrayList<>(successListeners);
                for (LottieListener l :
                        listeners) {
                    l.onResult(value);
                }
            }
        } else {
            Throwable exception = result.exception;
            synchronized (this) {
                List<LottieListener> listeners = new ArrayList<>(failureListeners);
                // A failure with no registered failure listener is only logged, not rethrown.
                if (listeners.isEmpty()) {
                    TaskLogger.warning("Lottie encountered an error but no failure listener was added:", exception);
                } else {
                    for (LottieListener l :
                            listeners) {
                        l.onResult(exception);
                    }
                }
            }
        }
    }

    public final void setResult(TaskResult res) {
        // A second call throws even if the first result was a failure, so each task completes
        // exactly once.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        result = res;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyListeners();
        } else {
            handler.post(new SwitchRunnable(0, this));
        }
    }
}
