package unnamed;

import java.io.Closeable;

/**
 * Binds typed values to parameters by index, clears them with clearBindings, and must be closed
 * when finished.
 */
public interface SqliteProgram extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    void clearBindings();
}
