/*
 * A coroutine base whose context is always bI.n; the constructor rejects any non-null continuation
 * that carries another context.
 */
package unnamed;

public abstract class RestrictedCoroutine extends Wh {
   public RestrictedCoroutine(Gv continuation) {
      super(continuation);
      if (continuation != null && continuation.getContext() != bI.n) {
         throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
      }
   }

   @Override
   public final Yv getContext() {
      return bI.n;
   }
}
