/*
 * Byte output stream whose backing array can be read directly instead of being copied.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    /**
     * The array can be longer than size(); only the first size() bytes hold written data.
     */
    public final byte[] getBuffer() {
        byte[] buffer = this.buf;
        Intrinsics.checkNotNullExpressionValue(buffer, "buf");
        return buffer;
    }

    public ExposedByteArrayOutputStream(int initialSize) {
        super(initialSize);
    }
}
