/*
 * Keeps a one-element array with the holder the factory makes for this class, built once at class
 * load.
 */
package unnamed;

public final class HolderRegistry {
    public static final Holder[] HOLDERS;

    static {
        ClassHandle handle = new ClassHandle(HolderRegistry.class);
        HOLDERS = new Holder[]{HolderFactory.instance.create(handle)};
    }
}
