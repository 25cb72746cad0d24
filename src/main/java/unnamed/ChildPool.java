/*
 * Holds the PoolEntry array exactly as it was passed in, without copying.
 */
package unnamed;

public final class ChildPool implements EntrySource {
    public final PoolEntry[] children;

    public ChildPool(PoolEntry[] entries) {
        this.children = entries;
    }
}
