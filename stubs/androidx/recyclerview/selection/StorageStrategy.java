// Small stand-in for androidx.recyclerview:recyclerview-selection (not served here), written from the app's callers.
package androidx.recyclerview.selection;

/** The type of the selection keys. */
public abstract class StorageStrategy<K> {
    public StorageStrategy(Class<K> type) {
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>(Long.class) {
        };
    }
}
