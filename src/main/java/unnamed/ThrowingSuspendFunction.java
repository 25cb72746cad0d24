/*
 * Suspend function that always fails: every call to k throws the stored throwable and ignores its
 * arguments. sneakyThrow relies on T being erased, so checked exceptions escape unwrapped.
 */
package unnamed;

public final class ThrowingSuspendFunction implements TP {
   public final Throwable exception;

   public ThrowingSuspendFunction(Throwable exception) {
      super();
      this.exception = exception;
   }

   @Override
   public final Object k(Object value, Ev continuation) {
      throw ThrowingSuspendFunction.<RuntimeException>sneakyThrow(this.exception);
   }

   // Rethrows any throwable without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
