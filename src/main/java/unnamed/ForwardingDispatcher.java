/*
 * Wraps another dispatcher under a fixed name. Dispatch, yield and dispatch-needed checks go
 * straight to the wrapped dispatcher, delayed resumption goes to its own Delay implementation when
 * it has one or to DefaultDelay otherwise, and toString returns the given name.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ForwardingDispatcher extends CacheKeyBase implements Delay {
   public final Delay delay;
   public final CacheKeyBase dispatcher;
   public final String name;

   public ForwardingDispatcher(CacheKeyBase cacheKeyBase, String str) {
      Delay candidate;
      // Chosen once here, so the delay source never changes after construction.
      if (cacheKeyBase instanceof Delay) {
         candidate = (Delay)cacheKeyBase;
      } else {
         candidate = null;
      }

      if (candidate == null) {
         candidate = DefaultDelay.INSTANCE;
      }

      this.delay = candidate;
      this.dispatcher = cacheKeyBase;
      this.name = str;
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      this.dispatcher.dispatch(context, block);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable block) {
      this.dispatcher.dispatchYield(context, block);
   }

   @Override
   public final boolean isDispatchNeeded(CoroutineContext context) {
      return this.dispatcher.isDispatchNeeded(context);
   }

   @Override
   public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
      this.delay.scheduleResumeAfterDelay(timeMillis, continuation);
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
