/*
 * Concrete BaseWrapper that only passes its WrapperConfig to the parent constructor.
 */
package unnamed;

public final class ShrunkSubclassWrapper extends BaseWrapper {

    public ShrunkSubclassWrapper(WrapperConfig wrapperConfig) {
        super(wrapperConfig);
    }
}
