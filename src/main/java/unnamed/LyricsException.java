/*
 * Abstract checked exception whose three constructors pass the message, the cause or both straight
 * to Exception.
 */
package unnamed;

public abstract class LyricsException extends Exception {
   public LyricsException(String message) {
      super(message);
   }

   public LyricsException(String message, Throwable cause) {
      super(message, cause);
   }

   public LyricsException(Throwable cause) {
      super(cause);
   }
}
