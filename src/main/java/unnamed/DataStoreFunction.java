/*
 * Wraps a property source so that e forwards its two arguments, as a two-element array, to the
 * Invoker behind getSource; the constructor records the owner class, the name dataStore and its
 * JVM signature.
 */
package unnamed;

public final class DataStoreFunction extends TD0 implements SourceProvider {
    @Override
    public final PropertyLoader getSource() {
        return ((SourceProvider) k()).getSource();
    }

    public DataStoreFunction(Class ownerClass) {
        super(Owner.DEFAULT, ownerClass, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final Object e(Object o, Object o1) {
        PropertyLoader loader = getSource();
        Object[] args = {o, o1};
        return ((Invoker) loader).call(args);
    }

    @Override
    public final FunctionBase f() {
        return LI0.a.g(this);
    }
}
