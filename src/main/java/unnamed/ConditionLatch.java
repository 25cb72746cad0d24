package unnamed;

import android.os.SystemClock;

/**
 * An interruptible condition variable.
 */
public final class ConditionLatch {
  public final ClockSource clock;

  /**
   * Guarded by this object's monitor. Every access is in a synchronized method.
   */
  public boolean opened = false;

  /**
   * Creates an instance.
   */
  public ConditionLatch() {
    this(ClockSource.DEFAULT);
  }

  public ConditionLatch(ClockSource clock) {
    this.clock = clock;
  }

  /**
   * Opens the condition and releases all threads that are waiting for it.
   *
   * @return True if the condition variable was opened, false if it was already opened.
   */
  public final synchronized boolean open() {
    if (opened) {
      return false;
    }
    opened = true;
    notifyAll();
    return true;
  }

  /**
   * Closes the condition.
   */
  public final synchronized void close() {
    // Waiters are not woken. Later waits block until the next open.
    opened = false;
  }

  /**
   * Blocks the current thread until the condition is opened. Interruptions are propagated as
   * normal.
   *
   * @throws InterruptedException If the thread is interrupted while waiting.
   */
  public final synchronized void await() throws InterruptedException {
    // The loop re-checks after every wakeup, covering spurious wakeups and a close that happens
    // before a woken thread runs.
    while (!opened) {
      // The clock is only touched as a null check. Time is read from SystemClock.
      clock.getClass();

      this.wait();
    }
  }

  /**
   * Blocks the current thread until the condition is opened. Interruptions are deferred, with
   * interrupt() being called on the current thread prior to returning.
   */
  public final synchronized void awaitUninterruptibly() {
    boolean wasInterrupted = false;
    while (!opened) {
      try {
        clock.getClass();

        this.wait();
      } catch (InterruptedException e) {
        wasInterrupted = true;
      }
    }
    if (wasInterrupted) {
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Blocks the current thread until the condition is opened or until the specified time elapses.
   * Interruptions are deferred, with {@link Thread#interrupt()} being called on the current thread
   * prior to returning if the thread was interrupted during the wait.
   *
   * @param timeoutMs The maximum time to wait, in milliseconds.
   * @return True if the condition was opened, false if the call returned because of the timeout.
   */
  public final synchronized boolean awaitTimeout(long timeoutMs) {
    // A non-positive timeout just reports the current state without waiting.
    if (timeoutMs <= 0) {
      return opened;
    }
    clock.getClass();

    long now = SystemClock.elapsedRealtime();
    long end = now + timeoutMs;
    boolean wasInterrupted = false;
    if (end < now) {
      // timeoutMs is large enough for (now + timeoutMs) to overflow.
      awaitUninterruptibly();
    } else {
      while (!opened && now < end) {
        try {
          clock.getClass();

          // The remaining time is recomputed after each wakeup, so early wakeups do not extend the
          // deadline. A 500 ms wait from 1000 that is woken at 1200 waits 300 more.
          this.wait(end - now);
        } catch (InterruptedException e) {
          wasInterrupted = true;
        }
        clock.getClass();
        now = SystemClock.elapsedRealtime();
      }
      if (wasInterrupted) {
        Thread.currentThread().interrupt();
      }
    }
    // This can be true even when the deadline passed, if the latch opened meanwhile.
    return opened;
  }

}
