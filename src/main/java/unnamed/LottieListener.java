/*
 * Callback interface with a single method that receives one untyped result object.
 */
package unnamed;

public interface LottieListener {
	void onResult(Object result);
}
