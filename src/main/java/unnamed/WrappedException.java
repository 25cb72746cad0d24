/*
 * Unchecked exception that carries any Throwable as its cause, so it can be thrown where checked
 * exceptions are not declared.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
   public WrappedException(Throwable cause) {
      super(cause);
   }
}
