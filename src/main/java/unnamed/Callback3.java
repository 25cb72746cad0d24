/*
 * A single-method callback that receives a BindResult when an operation completes.
 */
package unnamed;

public interface Callback3 {
    void onComplete(BindResult eventMetadata);
}
