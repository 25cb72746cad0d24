/*
 * Holds a mode number and one flag. The flag is set directly, as in the two shared mode-0
 * instances v and w, or in mode 2 by parsing the start of a chunk's payload. In g the flag decides
 * whether a descriptor is first replaced by its b() before its r() collection is returned. In mode
 * 0, toString prints the negated flag as the expected value.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Collection;

public final class G00 implements TT0, yy {
    public static final G00 v = new G00(0, true);
    public static final G00 w = new G00(0, false);
    public final int n;
    public final boolean u;

    public G00(int i, boolean z) {
        this.n = i;
        this.u = z;
    }

    public G00(Sk1 source, et0 chunk) throws dt0 {
        this.n = 2;
        // Only chunks whose type code a is 6 or 3 are accepted.
        Bk1.l(chunk.a == 6 || chunk.a == 3);
        ByteBuffer byteBuffer = chunk.b;
        // Only up to the first four bytes of the payload are inspected.
        int iMin = Math.min(4, byteBuffer.remaining());
        byte[] bArr = new byte[iMin];
        // The read goes through a read-only view, so the chunk buffer's own position stays
        // unchanged.
        byteBuffer.asReadOnlyBuffer().get(bArr);
        vn bitReader = new vn(iMin, bArr);
        source.getClass();
        // A set leading bit gives a false flag. Otherwise a two-bit field follows, and if the next
        // bit is also set the constructor ends in dt0, so the flag is true only when that bit is
        // clear.
        if (bitReader.h()) {
            this.u = false;
        } else {
            int i = bitReader.i(2);
            if (bitReader.h()) {
                if (i != 3 && i != 0) {
                    bitReader.h();
                }
                bitReader.t();
                throw new dt0();
            }
            this.u = true;
        }
    }

    @Override
    public Iterable g(Object obj) {
        bm descriptor = (bm) obj;
        Collection collection = null;
        if (this.u) {
            descriptor = descriptor != null ? descriptor.b() : null;
        }
        if (descriptor != null) {
            collection = descriptor.r();
        }
        // A null descriptor or null collection yields the fallback gI.n rather than null.
        return collection == null ? gI.n : (Iterable) collection;
    }

    @Override
    public String toString() {
        switch (this.n) {
            case 0:
                return "IncorrectFragmentation{expected=" + (!this.u) + '}';
            default:
                return super.toString();
        }
    }
}
