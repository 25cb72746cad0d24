package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * ByteArrayOutputStream that, in mode 0, takes its buffers from a {@link ValuePool}
 * and, in mode 1, decodes its content with the charset of a {@link LineReader}.
 */
public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {

    public final int mode;
    /** buffer pool in mode 0, line reader in mode 1 */
    public final Object pool;

    /**
     * Creates a pooled stream whose initial buffer holds at least 256 bytes.
     */
    public PooledByteArrayOutputStream(int size, ValuePool pool) {
        super();
        this.mode = 0;
        this.pool = pool;
        // Requests below 256 bytes still get at least 256. For example, size 10 asks the pool for
        // 256.
        this.buf = pool.acquire(Math.max(size, 256));
    }

    @Override
    public void write(final byte[] b, final int off, final int len) {
        switch (mode) {
            case 0:
                // ByteArrayOutputStream locks on this, so holding the lock here keeps growth and
                // copy as one step against other writers.
                synchronized (this) {
                    ensureCapacity(len);
                    super.write(b, off, len);
                }
                break;
            default:
                super.write(b, off, len);
        }
    }

    @Override
    public void write(final int b) {
        switch (mode) {
            case 0:
                synchronized (this) {
                    ensureCapacity(1);
                    super.write(b);
                }
                break;
            default:
                super.write(b);
        }
    }

    /**
     * Creates a stream for the line reader with the given initial size.
     */
    public PooledByteArrayOutputStream(final LineReader reader, final int initialSize) {
        super(initialSize);
        this.mode = 1;
        this.pool = reader;
    }

    public void ensureCapacity(final int len) {
        // re-grow the buffer if necessary
        if (count + len > buf.length) {
            final ValuePool pool1 = (ValuePool) pool;
            final byte[] newBuf = pool1.acquire((count + len) * 2);
            System.arraycopy(buf, 0, newBuf, 0, count);
            pool1.release(buf);
            buf = newBuf;
        }
    }

    @Override
    public void close() throws IOException {
        switch (mode) {
            case 0:
                final ValuePool pool = (ValuePool) this.pool;
                // The buffer goes back to the pool and is dropped here, so writing after close is
                // not supported in mode 0.
                pool.release(buf);
                buf = null;
                super.close();
                break;
            default:
                super.close();
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (mode) {
            case 0:
                ((ValuePool) pool).release(buf);
                break;
            default:
                super.finalize();
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1:
                // remove any ending CR from the data
                final int chopped = (count > 0 && buf[count - 1] == 0x0D) ? count - 1 : count;
                try {
                    return new String(buf, 0, chopped, ((LineReader) pool).charset.name());
                } catch (UnsupportedEncodingException e) {
                    // The name comes from the reader's own charset, so this exception is not
                    // expected.
                    throw new AssertionError(e);
                }
        }
        return super.toString();
    }
}
