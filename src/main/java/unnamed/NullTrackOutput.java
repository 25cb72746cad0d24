/*
 * Consumes sample input without keeping it. The sample-metadata and format calls do nothing, b
 * skips bytes in a ByteArrayHolder, and c reads from a cz into a reused scratch buffer whose
 * contents are then ignored.
 */
package unnamed;

import java.io.EOFException;

public final class NullTrackOutput implements g31 {
    /**
     * Shared by every c call; its length caps how much one call reads.
     */
    public final byte[] buffer = new byte[4096];

    @Override
    public final void a(long time, int flags, int size, int offset, TrackSampleInfo trackSampleInfo) {
    }

    @Override
    public final void b(ByteArrayHolder byteArrayHolder, int size, int part) {
        byteArrayHolder.skipBytes(size);
    }

    @Override
    public final int c(cz dataReader, int size, boolean allowEndOfInput) {

        try {
            byte[] buffer = this.buffer;
            int length = buffer.length;
            // At most 4096 bytes per call, so skipping 10000 bytes takes at least three calls
            // (4096, 4096, 1808). It takes more if n returns fewer bytes.
            int toRead = Math.min(length, size);
            int bytesRead = dataReader.n(buffer, 0, toRead);

            // A result of -1 from n means end of input. It is passed on only when allowEndOfInput
            // is set; otherwise EOFException is thrown.
            if (bytesRead != -1) {
                return bytesRead;
            } else if (!allowEndOfInput) {
                throw new EOFException();
            } else {
                return -1;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void d(JR format) {
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
