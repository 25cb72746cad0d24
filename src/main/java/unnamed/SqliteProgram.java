package unnamed;

import java.io.Closeable;

/**
 * Binds typed values to parameters by index, clears them with clearBindings, and must be closed
 * when finished.
 */
public interface SqliteProgram extends Closeable {
    void bindBlob(int i, byte[] bArr);

    void bindDouble(int i, double d);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindString(int i, String str);

    void clearBindings();
}
