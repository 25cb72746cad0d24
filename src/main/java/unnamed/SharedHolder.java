/*
 * Exposes a single SharedState, created at class load, through a static field.
 */
package unnamed;

public abstract class SharedHolder {
    public static final SharedState shared = new SharedState();
}
