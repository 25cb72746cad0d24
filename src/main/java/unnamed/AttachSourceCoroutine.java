/*
 * Coroutine body that calls mediator.j(observer) once and returns Z61.a. e builds a copy of the
 * block with the new completion and runs invokeSuspend on it at once, passing Z61.a. The call
 * therefore finishes without suspending, and the captured mediator and observer are reused
 * unchanged.
 */
package unnamed;

public final class AttachSourceCoroutine extends EY0 implements DT {
   public final Wg0 mediator;
   public final Ps0 observer;

   public AttachSourceCoroutine(Wg0 mediator, Ps0 observer, Ev completion) {
      super(2, completion);
      this.mediator = mediator;
      this.observer = observer;
   }

   @Override
   public final Ev create(Object value, Ev completion) {
      return new AttachSourceCoroutine(this.mediator, this.observer, completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      AttachSourceCoroutine coroutine = (AttachSourceCoroutine)this.create((hw)scope, (Ev)completion);
      Z61 unit = Z61.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      var suspended = iw.COROUTINE_SUSPENDED;
      iW.u(result);
      this.mediator.j(this.observer);
      return Z61.a;
   }
}
