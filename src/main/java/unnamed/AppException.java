/*
 * Unchecked exception that carries a message and, optionally, a cause.
 */
package unnamed;

public class AppException extends RuntimeException {
  public AppException(String msg) {
    super(msg);
  }
  public AppException(String msg, Throwable throwable) {
    super(msg, throwable);
  }
}
