/*
 * Callback contract with three hooks: start, stop and reset.
 */
package unnamed;

public interface StateListener {
    void onStart();

    void onStop();

    void onReset();
}
