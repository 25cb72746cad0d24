package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    /**
     * This returns the live internal array, not a copy. Only the first size() bytes are written.
     */
    public final byte[] getBuffer() {
        byte[] buffer = this.buf;
        E10.h(buffer, "buf");
        return buffer;
    }

    public ExposedByteArrayOutputStream(int initialSize) {
        super(initialSize);
    }
}
