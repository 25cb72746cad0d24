/*
 * Pooled request with a type and two paths; obtain allocates only when the shared pool returns
 * null.
 */
package unnamed;

public final class PooledRequest {
    public static final ObjectPool POOL = new ObjectPool(20);
    public int type;
    public PathBuilder start;
    public PathBuilder end;

    public static PooledRequest obtain() {
        PooledRequest request = (PooledRequest) POOL.acquire();
        return request == null ? new PooledRequest() : request;
    }
}
