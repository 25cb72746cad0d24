/*
 * Wraps a class loader as a map key that holds it only weakly, so the key does not keep the loader
 * alive; its hash is the identity hash captured at construction.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {

    public final WeakReference loaderRef;

    public final int loaderHash;

    public ClassLoaderKey(ClassLoader loader) {
        super();
        this.loaderRef = new WeakReference(loader);
        this.loaderHash = System.identityHashCode(loader);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassLoaderKey otherKey) {
            // Compares loaders by identity; two keys whose loaders were both collected compare
            // equal.
            return this.loaderRef.get() == otherKey.loaderRef.get();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.loaderHash;
    }

    @Override
    public final String toString() {
        ClassLoader loader = (ClassLoader)this.loaderRef.get();
        String text;
        if (loader != null) {
            text = loader.toString();
            if (text != null) {
                return text;
            }
        }
        text = "<null>";
        return text;
    }
}
