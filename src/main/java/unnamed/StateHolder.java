/*
 * Holds three mutable counters and an active flag, with no behaviour.
 */
package unnamed;

public final class StateHolder {
    public int size;
    public int position;
    public int count;
    public boolean isActive;
}
