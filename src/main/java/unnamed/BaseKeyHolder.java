/*
 * Abstract closeable key type that calls E10.i with u and "baseKey" once, when the class is
 * initialized.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseKeyHolder extends CacheKeyBase implements Closeable, AutoCloseable {
    static {
        E10.i(u, "baseKey");
    }
}
