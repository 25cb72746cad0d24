/*
 * Acts as a one-argument suspend lambda that answers whether a number is positive. invokeWith uses
 * create to build a fresh copy holding the number in limit, then runs invokeSuspend on that copy.
 * invokeSuspend returns at once and never the suspended marker. For example, 3 gives true, and 0
 * or -1 gives false.
 */
package unnamed;

public final class ThresholdSuspendFunction extends EY0 implements AsyncInvokeFunction {
   public int limit;

   @Override
   public final Object invokeSuspend(Object result) {
      iw suspended = iw.COROUTINE_SUSPENDED;
      MediaCompatUtils.checkResult(result);
      return this.limit > 0;
   }

   @Override
   public final Ev create(Object value, Ev completion) {
      ThresholdSuspendFunction function = new ThresholdSuspendFunction(2, completion);
      function.limit = ((Number) value).intValue();
      return function;
   }

   @Override
   public final Object invokeWith(Object value, Object completion) {
      int intValue = ((Number) value).intValue();
      Ev continuation = (Ev) completion;
      return ((ThresholdSuspendFunction) this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(Z61.a);
   }

   public ThresholdSuspendFunction(int arity, Ev completion) {
      super(arity, completion);
   }
}
