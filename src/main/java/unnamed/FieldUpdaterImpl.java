/*
 * Compare-and-set helpers for a future's listeners, value and waiters fields, done by locking the
 * future itself, plus plain unlocked writes for a waiter's next link and thread. Each cas method
 * compares by reference and returns false, leaving the field as it is, when the current value is
 * not the expected one.
 */
package unnamed;

public final class FieldUpdaterImpl extends AwaitAllKt {
   public final void setNext(Waiter this_setNext, Waiter next) {
      this_setNext.next = next;
   }

   public final void setThread(Waiter this_setThread, Thread thread) {
      this_setThread.thread = thread;
   }

   public final boolean casListeners(FutureState future, Listener expect, Listener update) {
      // Locking on the future makes the check and the write a single step for other callers that
      // lock the same object.
      synchronized (future) {
         if (future.listeners != expect) {
            return false;
         }
         future.listeners = update;
      }
      return true;
   }

   public final boolean casValue(FutureState future, Object expect, Object update) {
      synchronized (future) {
         if (future.value != expect) {
            return false;
         }
         future.value = update;
      }
      return true;
   }

   public final boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
      synchronized (future) {
         if (future.waiters != expect) {
            return false;
         }
         future.waiters = update;
      }
      return true;
   }

   public FieldUpdaterImpl(int kind) {
      super(kind);
   }
}
