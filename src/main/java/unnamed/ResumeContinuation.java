/*
 * Each time it is resumed, it stores the result, sets the sign bit of resumeState, and calls
 * owner.migrate again with this same continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public Object resultValue;
   public Object pendingValue;
   public Object resumeValue;
   public int resumeState;
   public final MigrationStep owner;

   public ResumeContinuation(MigrationStep owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resumeValue = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits as they were.
      this.resumeState |= Integer.MIN_VALUE;
      return this.owner.migrate(this);
   }
}
