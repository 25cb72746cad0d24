/*
 * HolderWrapper subtype that passes its ModelHolder unchanged to the superclass constructor.
 */
package unnamed;

public abstract class DelegatingBase extends HolderWrapper {
    public DelegatingBase(ModelHolder modelHolder) {
        super(modelHolder);
    }
}
