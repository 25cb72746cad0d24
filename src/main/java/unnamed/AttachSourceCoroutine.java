/*
 * Coroutine body that calls mediator.j(observer) once and returns Unit.INSTANCE. e builds a copy of the
 * block with the new completion and runs invokeSuspend on it at once, passing Unit.INSTANCE. The call
 * therefore finishes without suspending, and the captured mediator and observer are reused
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AttachSourceCoroutine extends SuspendLambda implements Function2 {
   public final Wg0 mediator;
   public final Ps0 observer;

   public AttachSourceCoroutine(Wg0 mediator, Ps0 observer, Continuation completion) {
      super(2, completion);
      this.mediator = mediator;
      this.observer = observer;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AttachSourceCoroutine(this.mediator, this.observer, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      AttachSourceCoroutine coroutine = (AttachSourceCoroutine)this.create((hw)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      iW.u(result);
      this.mediator.j(this.observer);
      return Unit.INSTANCE;
   }
}
