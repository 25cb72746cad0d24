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
    public final int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        // Loops because a single underlying read may return fewer bytes. For example, asking for
        // 10, getting 4 and then end of stream throws "6 more bytes expected.". A length of 0
        // returns 0 at once.
        int i4 = 0;
        while (i4 < i2) {
            int read = super.read(bArr, i + i4, i2 - i4);
            if (read >= 0) {
                i4 += read;
            }
            if (read == -1) {
                throw new IOException((i2 - i4) + " more bytes expected.");
            }
        }
        return i4;
    }

    @Override
    public final long skip(long j) throws IOException {
        // gives up after the second zero-length skip
        int i = 0;
        long j2 = 0;
        while (j2 < j) {
            long skip = super.skip(j - j2);
            if (skip != 0 || (i = i + 1) != 2) {
                j2 += skip;
            } else {
                return j2;
            }
        }
        return j2;
    }
}
