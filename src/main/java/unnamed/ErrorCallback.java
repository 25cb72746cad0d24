/*
 * Callback that receives the exception raised when some operation fails.
 */
package unnamed;

public interface ErrorCallback {
	void onError(Exception e);
}
