/*
 * Single-method callback that is handed an HttpClientHolder through onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(HttpClientHolder holder);
}
