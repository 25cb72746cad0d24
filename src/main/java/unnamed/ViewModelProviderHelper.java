/*
 * Creates a JsScope from a store, a factory and ux.EMPTY, and fetches view models from it by
 * class, keyed with a fixed prefix plus the class title.
 */
package unnamed;

public final class ViewModelProviderHelper {
    public static final nD0 KEY = new nD0(17);
    public final JsScope provider;

    public ViewModelProviderHelper(w81 viewModelStore, t81 factory) {
        E10.i(viewModelStore, "store");
        E10.i(factory, "factory");
        ux default_element_trap = ux.EMPTY;
        E10.i(viewModelStore, "store");
        E10.i(factory, "factory");
        E10.i(default_element_trap, "defaultCreationExtras");
        this.provider = new JsScope(viewModelStore, factory, default_element_trap);
    }

    public final ContinuationBase get(Class modelClass) {
        MediaItemInfo kotlinClass = ColorFormatter.getKotlinClass(modelClass);
        String title = kotlinClass.getTitle();
        // A class whose title is null is rejected before any lookup.
        if (title == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // For example, a title of Foo gives the key
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:Foo".
        return this.provider.getOrCreate(kotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + title);
    }
}
