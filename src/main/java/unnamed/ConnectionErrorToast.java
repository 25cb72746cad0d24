/*
 * Coroutine body that shows a long Toast reading "Connection error: " followed by the exception's
 * message, using the object from fragment.e0() as context. e rebuilds the block with the new
 * completion and calls invokeSuspend on it directly, so the call finishes without suspending and
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.widget.Toast;

import java.net.SocketTimeoutException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConnectionErrorToast extends SuspendLambda implements Function2 {
   public final AddDriveFragment fragment;
   public final SocketTimeoutException exception;

   public ConnectionErrorToast(AddDriveFragment fragment, SocketTimeoutException exception, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.exception = exception;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ConnectionErrorToast(this.fragment, this.exception, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ConnectionErrorToast toast = (ConnectionErrorToast)this.create((hw)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      toast.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      iW.u(result);
      // A null message is concatenated as the text null, giving "Connection error: null".
      Toast.makeText(this.fragment.e0(), "Connection error: " + this.exception.getMessage(), Toast.LENGTH_LONG).show();
      return Unit.INSTANCE;
   }
}
