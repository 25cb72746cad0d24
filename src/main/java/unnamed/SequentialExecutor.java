/*
 * Feeds tasks into a shared queue and hands a single SequenceRunnable worker to the delegate
 * executor, instead of passing the tasks on directly. runState and runSequence are read and
 * written under the queue's lock and are shared with that worker. execute queues the task and
 * marks state 2 inside the lock, then submits the worker outside it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
   public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
   public final ArrayDeque queue = new ArrayDeque<>();
   public int runState = 1;
   public long runSequence = 0L;
   public final SequenceRunnable runner = new SequenceRunnable(this);
   public final Executor delegate;

   public SequentialExecutor(Executor delegate) {
      Objects2.checkNotNull(delegate);
      this.delegate = delegate;
   }

   @Override
   public final void execute(Runnable runnable) {
      try {
         Objects2.checkNotNull(runnable);
         long startSequence;
         RunnableWrapper task;
         synchronized (this.queue) {
            int state = this.runState;
            // In states 3 and 4 the task is queued as is, without resubmitting the worker.
            if (state == 4 || state == 3) {
               this.queue.add(runnable);
               return;
            }
            // The sequence read here is compared again after submission. State moves to 3 only if
            // neither runSequence nor runState changed in between.
            startSequence = this.runSequence;
            // The wrapper gives this call a distinct object that removeLastOccurrence can find if
            // submitting the worker fails.
            task = new RunnableWrapper(2, runnable);
            this.queue.add(task);
            this.runState = 2;
         }
         submit: {
            Throwable failure;
            try {
               this.delegate.execute(this.runner);
               break submit;
            } catch (RuntimeException e) {
               failure = e;
            } catch (Error e) {
               failure = e;
            }
            synchronized (this.queue) {
               int state = this.runState;
               // removed is 1 only when the state is still 1 or 2 and this call's own wrapper was
               // still in the queue.
               int removed = state != 1 && state != 2 || !this.queue.removeLastOccurrence(task) ? 0 : 1;
               // A rejection is swallowed only if the task could not be taken back out of the queue.
               if (!(failure instanceof RejectedExecutionException) || removed != 0) {
                  throw failure;
               }
               return;
            }
         }
         // This first read is outside the lock. The re-check inside the lock guards the actual
         // write.
         if (this.runState == 2) {
            synchronized (this.queue) {
               if (this.runSequence == startSequence && this.runState == 2) {
                  this.runState = 3;
               }
            }
            return;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public String toString() {
      return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
   }

   // Rethrows any throwable unchecked, so execute needs no throws clause.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
