package unnamed;

public interface ResultCallback4 {
	/**
	 * Receives the result as a plain Object, so the receiver must cast it.
	 */
	void onResult(Object result);
}
