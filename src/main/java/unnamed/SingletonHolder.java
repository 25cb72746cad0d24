/*
 * Holds the one shared instance of this AppUtils subclass as INSTANCE.
 */
package unnamed;

public final class SingletonHolder extends AppUtils {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
