/*
 * Coroutine handler that adds a dirty flag and shares one static ObjectPool, built with 20.
 */
package unnamed;

public final class CachedPoolHolder extends CoroutineHandlerBase {
    public static final ObjectPool POOL = new ObjectPool(20);
    public boolean dirty;

    public CachedPoolHolder(BaseContext baseContext) {
        super(baseContext);
    }
}
