/*
 * Continuation for LimitedCounterFlow.collect: on resume it stores the value, marks label and
 * calls collect again, passing itself.
 */
package unnamed;

public final class KContinuation extends Iv {
   public int label;
   public Object result;
   public final LimitedCounterFlow owner;

   public KContinuation(LimitedCounterFlow owner, Gv continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // OR with Integer.MIN_VALUE sets the top bit and keeps the low bits; for example label 1
      // becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
