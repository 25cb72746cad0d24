/*
 * Acts as a one-argument suspend lambda that answers whether a number is positive. invokeWith uses
 * create to build a fresh copy holding the number in limit, then runs invokeSuspend on that copy.
 * invokeSuspend returns at once and never the suspended marker. For example, 3 gives true, and 0
 * or -1 gives false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ThresholdSuspendFunction extends SuspendLambda implements AsyncInvokeFunction {
   public int limit;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      MediaCompatUtils.checkResult(result);
      return this.limit > 0;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ThresholdSuspendFunction function = new ThresholdSuspendFunction(2, completion);
      function.limit = ((Number) value).intValue();
      return function;
   }

   @Override
   public final Object invokeWith(Object value, Object completion) {
      int intValue = ((Number) value).intValue();
      Continuation continuation = (Continuation) completion;
      return ((ThresholdSuspendFunction) this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public ThresholdSuspendFunction(int arity, Continuation completion) {
      super(arity, completion);
   }
}
