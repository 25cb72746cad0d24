/*
 * Coroutine body that shows a long Toast reading "Connection error: " followed by the exception's
 * message, using the object from fragment.e0() as context. e rebuilds the block with the new
 * completion and calls invokeSuspend on it directly, so the call finishes without suspending and
 * returns Z61.a.
 */
package unnamed;

import android.widget.Toast;

import java.net.SocketTimeoutException;

public final class ConnectionErrorToast extends EY0 implements DT {
   public final AddDriveFragment fragment;
   public final SocketTimeoutException exception;

   public ConnectionErrorToast(AddDriveFragment fragment, SocketTimeoutException exception, Ev completion) {
      super(2, completion);
      this.fragment = fragment;
      this.exception = exception;
   }

   @Override
   public final Ev create(Object value, Ev completion) {
      return new ConnectionErrorToast(this.fragment, this.exception, completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      ConnectionErrorToast toast = (ConnectionErrorToast)this.create((hw)scope, (Ev)completion);
      Z61 unit = Z61.a;
      toast.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      var suspended = iw.COROUTINE_SUSPENDED;
      iW.u(result);
      // A null message is concatenated as the text null, giving "Connection error: null".
      Toast.makeText(this.fragment.e0(), "Connection error: " + this.exception.getMessage(), Toast.LENGTH_LONG).show();
      return Z61.a;
   }
}
