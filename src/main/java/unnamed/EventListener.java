/*
 * Callback interface that receives an integer kind and a value per event.
 */
package unnamed;

public interface EventListener {
    public void onEvent(int kind, Object value);
}
