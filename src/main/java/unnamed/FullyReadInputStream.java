/*
 * Makes reads fill the whole requested range or fail, and makes skips retry until the count is
 * reached or skipping stalls.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class FullyReadInputStream extends FilterInputStream {
    public FullyReadInputStream(BufferedInputStream bufferedInputStream) {
        super(bufferedInputStream);
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Loops because a single underlying read may return fewer bytes. For example, asking for
        // 10, getting 4 and then end of stream throws "6 more bytes expected.". A length of 0
        // returns 0 at once.
        int total = 0;
        while (total < length) {
            int read = super.read(buffer, offset + total, length - total);
            if (read >= 0) {
                total += read;
            }
            if (read == -1) {
                throw new IOException((length - total) + " more bytes expected.");
            }
        }
        return total;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        // gives up after the second zero-length skip
        int zeroSkips = 0;
        long skipped = 0;
        while (skipped < byteCount) {
            long skip = super.skip(byteCount - skipped);
            if (skip != 0 || (zeroSkips = zeroSkips + 1) != 2) {
                skipped += skip;
            } else {
                return skipped;
            }
        }
        return skipped;
    }
}
