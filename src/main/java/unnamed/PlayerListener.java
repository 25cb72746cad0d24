/*
 * Callbacks for stop and start events and for xh items being added or removed.
 */
package unnamed;

public interface PlayerListener {
    void onStop();
    void onStart();
    void onItemRemoved(xh newRemoved);
    void onItemAdded(xh newItem);
}
