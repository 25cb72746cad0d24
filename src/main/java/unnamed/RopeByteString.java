/*
 * Represents a byte string as the concatenation of two other ol strings, without copying their
 * bytes. The ranged operations g, t, u and y split the requested range at leftLength. They recurse
 * into the left child, the right child, or both, and for t and u the result from the left part
 * becomes the starting argument for the right. Size and depth are fixed at construction, and the
 * hash is computed on first use and cached. The Fibonacci table gives, for each depth, the length
 * j() requires before it returns true.
 */
package unnamed;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public final class RopeByteString extends ol {

    public final ol left;

    public final ol right;

    public final int leftLength;

    public final int totalLength;

    public final int depth;

    /**
     * Zero means not yet computed; hashCode never stores 0.
     */
    public int cachedHash = 0;

    // Minimum total length of a balanced rope per depth: Fibonacci numbers, ending with Integer.MAX_VALUE
    public static final int[] fibonacciDepths;

    static {
        // Produces 1, 2, 3, 5, 8 and so on until the next sum overflows to a negative int.
        // Integer.MAX_VALUE is then appended as the final bound.
        ArrayList arrayList = new ArrayList();
        int i = 1;
        int i2 = 1;
        while (true) {
            if (i <= 0) {
                break;
            }
            arrayList.add(Integer.valueOf(i));
            int i3 = i2 + i;
            i2 = i;
            i = i3;
        }
        arrayList.add(Integer.MAX_VALUE);
        int[] lengths = new int[arrayList.size()];
        fibonacciDepths = lengths;
        for (int i5 = 0; i5 < lengths.length; i5++) {
            lengths[i5] = ((Integer) arrayList.get(i5)).intValue();
        }
    }

    public RopeByteString(ol left, ol right) {
        this.left=left;
        this.right=right;
        int leftSize = left.size();
        this.leftLength=leftSize;
        this.totalLength = right.size() + leftSize;
        // Depth is one more than the deeper child's depth; for example, children of depth 2 and 0
        // give 3.
        this.depth= Math.max(left.h(), right.h()) + 1;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj==this) {
            return true;
        }
        if (!(obj instanceof ol)) {
            return false;
        }
        ol other = (ol) obj;
        int otherSize = other.size();
        int totalLength = this.totalLength;
        // Lengths must match first; two empty strings are equal without comparing any bytes.
        if (totalLength!=otherSize) {
            return false;
        }
        if (totalLength==0) {
            return true;
        }
        // A quick rejection that applies only when both hashes are already cached, that is
        // non-zero, and they differ.
        if (this.cachedHash != 0) {
            int otherHash = other.v();
            if (otherHash != 0 && this.cachedHash != otherHash) {
                return false;
            }
        }
        // Walk both strings piece by piece and compare the overlapping ranges
        FieldIterator thisPieces=new FieldIterator(this);
        R90 thisPiece=thisPieces.a();
        FieldIterator otherPieces=new FieldIterator(other);
        R90 otherPiece=otherPieces.a();
        int thisOffset = 0;
        int otherOffset = 0;
        int compared = 0;
        while (true) {
            int thisRemaining = thisPiece.r.length - thisOffset;
            int otherRemaining = otherPiece.r.length - otherOffset;
            int length = Math.min(thisRemaining, otherRemaining);
            // At least one offset is always 0, because each pass consumes all of the shorter
            // remainder. z is called on the piece at offset 0. For example, pieces of 3 and 5
            // bytes against one 8-byte piece first compare 3 bytes, then the 5-byte piece against
            // offset 3.
            if (thisOffset==0) {
                if (!thisPiece.z(otherPiece, otherOffset, length)) {
                    return false;
                }
            } else {
                if (!otherPiece.z(thisPiece, thisOffset, length)) {
                    return false;
                }
            }
            compared += length;
            if (compared >= totalLength) {
                if (compared == totalLength) {
                    return true;
                }
                // Overshooting the total means the pieces sum to more than the declared size, and
                // this is treated as an illegal state.
                throw new IllegalStateException();
            }
            if (length == thisRemaining) {
                thisOffset = 0;
                thisPiece = thisPieces.a();
            } else {
                thisOffset += length;
            }
            if (length == otherRemaining) {
                otherOffset = 0;
                otherPiece = otherPieces.a();
            } else {
                otherOffset += length;
            }
        }
    }

    @Override 
    public final void g(int i, int i2, int i3, byte[] bytes) {
        // The range [i, i+i3) is split at leftLength, and the target position i2 advances by the
        // bytes taken from the left. With leftLength 4, i 2 and i3 5, the left gets (2, i2, 2) and
        // the right gets (0, i2+2, 3).
        ol left = this.left;
        int leftLength = this.leftLength;
        int end = i + i3;
        if (end <= leftLength) {
            left.g(i, i2, i3, bytes);
        } else {
            ol right = this.right;
            if (i >= leftLength) {
                right.g(i - leftLength, i2, i3, bytes);
            } else {
                int leftPart = leftLength - i;
                left.g(i, i2, leftPart, bytes);
                right.g(0, i2 + leftPart, i3 - leftPart, bytes);
            }
        }
    }

    @Override
    public final int h() {
        return this.depth;
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHash;
        if (i == 0) {
            int i2 = this.totalLength;
            // t is called with the length as its first argument, over the full range. A result of
            // 0 becomes 1, so that 0 keeps meaning not yet computed.
            i = t(i2, 0, i2);
            if (i == 0) {
                i = 1;
            }
            this.cachedHash = i;
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        return new uM0(this);
    }

    @Override
    public final boolean j() {
        // True when the length reaches the table entry for this depth; depth 3, for example, needs
        // at least 5 bytes.
        return this.totalLength >= fibonacciDepths[this.depth];
    }

    @Override
    public final boolean o() {
        int i = this.leftLength;
        ol left = this.left;
        // The left child's result is the starting state for the right child, and o() is true only
        // if the final state is 0.
        int leftState = left.u(0, 0, i);
        ol right = this.right;
        return right.u(leftState, 0, right.size()) == 0;
    }



    @Override
    public final int size() {
        return this.totalLength;
    }

    @Override
    public final int t(int i, int i2, int i3) {
        ol left = this.left;
        int leftLength = this.leftLength;
        int end = i2 + i3;
        if (end <= leftLength) {
            return left.t(i, i2, i3);
        }
        ol right = this.right;
        if (i2 >= leftLength) {
            return right.t(i, i2 - leftLength, i3);
        }
        int leftPart = leftLength - i2;
        // For a range that crosses the boundary, the left part's result becomes the first argument
        // for the right part.
        return right.t(left.t(i, i2, leftPart), 0, i3 - leftPart);
    }

    @Override
    public final int u(int i, int i2, int i3) {
        ol left = this.left;
        int leftLength = this.leftLength;
        int end = i2 + i3;
        if (end <= leftLength) {
            return left.u(i, i2, i3);
        }
        ol right = this.right;
        if (i2 >= leftLength) {
            return right.u(i, i2 - leftLength, i3);
        }
        int leftPart = leftLength - i2;
        // Same splitting and chaining as t.
        return right.u(left.u(i, i2, leftPart), 0, i3 - leftPart);
    }

    @Override
    public final int v() {
        return this.cachedHash;
    }

    @Override
    public final String w() throws UnsupportedEncodingException {
        byte[] bytes;
        int i = this.totalLength;
        if (i == 0) {
            // An empty rope skips the copy and decodes h10.a instead.
            bytes = h10.a;
        } else {
            byte[] copy = new byte[i];
            g(0, 0, i, copy);
            bytes = copy;
        }
        // The checked exception is declared, but the platform always supports UTF-8.
        return new String(bytes, "UTF-8");
    }

    @Override
    public final void y(OutputStream outputStream, int i, int i2) {
        ol left = this.left;
        int leftLength = this.leftLength;
        int end = i + i2;
        if (end <= leftLength) {
            left.y(outputStream, i, i2);
            return;
        }
        ol right = this.right;
        if (i >= leftLength) {
            right.y(outputStream, i - leftLength, i2);
            return;
        }
        int leftPart = leftLength - i;
        left.y(outputStream, i, leftPart);
        // end - leftLength equals i2 - leftPart, the bytes left after the left part; i 2, i2 5 and
        // leftLength 4 give 3.
        right.y(outputStream, 0, end - leftLength);
    }

}
