/*
 * Callback interface with three no-argument hooks: start, stop and destroy.
 */
package unnamed;

public interface Listener {
    void onStart();
    void onStop();
    void onDestroy();
}
