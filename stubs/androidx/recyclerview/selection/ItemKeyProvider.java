// Small stand-in for androidx.recyclerview:recyclerview-selection (not served here), written from the app's callers.
package androidx.recyclerview.selection;

/** Maps adapter positions to selection keys and back. */
public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    /** Returns RecyclerView.NO_POSITION (-1) when the key has no position. */
    public abstract int getPosition(K key);
}
