/*
 * Chooses the DefaultProvider once, during class initialization. It tries to create ServiceImpl
 * reflectively and cast it, and falls back to a plain DefaultProvider if instantiation or the cast
 * fails. The choice stays in factory for the life of the class.
 */
package unnamed;

public abstract class ImplementationLoader {

    public static final DefaultProvider factory;

    static {
        DefaultProvider loaded;

        try {
            // Keeps ClassNotFoundException catchable; newInstance may rethrow it from the constructor.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            Object instance = ServiceImpl.class.newInstance();
            loaded = (DefaultProvider) instance;
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            loaded = null;
        }

        if (loaded == null) {
            loaded = new DefaultProvider();
        }

        factory = loaded;
    }
}
