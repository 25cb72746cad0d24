/*
 * Answers container and attachment queries from the delegate, always reports no caller, and uses
 * isPending only to trigger refresh.
 */
package unnamed;

/**
 * Answers container and state queries through the element returned by {@link #getDelegate()}.
 */
public abstract class DelegatingBaseFragment extends BaseElement implements ElementAccessor, ElementFunction {
    public abstract DelegateElement getDelegate();

    @Override
    public final ElementContainer getContainer() {
        return getDelegate().container;
    }

    @Override
    public final ElementCaller getCaller() {
        return null;
    }

    public abstract ElementDescriptor refresh();

    @Override
    public final boolean isPending() {
        // Called only for its effect: the returned descriptor is ignored, and isPending always
        // returns false.
        refresh();
        return false;
    }

    @Override
    public final boolean isAttached() {
        return getDelegate().isAttached();
    }
}
