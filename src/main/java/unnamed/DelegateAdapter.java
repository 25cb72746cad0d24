/*
 * Passes its owner straight to DelegateBase and adds no behaviour.
 */
package unnamed;

public final class DelegateAdapter extends DelegateBase {
    public DelegateAdapter(DelegateOwner owner) {
        super(owner);
    }
}
