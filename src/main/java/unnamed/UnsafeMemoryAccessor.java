/*
 * Reads and writes primitives at offset j within obj. Booleans and bytes go through UnsafeUtil's
 * single-byte helpers, which are chosen by UnsafeUtil.IS_BIG_ENDIAN. Doubles and floats are
 * carried as raw bit patterns through getLong/getInt and putLong/putInt. Argument order differs:
 * getters take (offset, obj), putBoolean, putByte and putDouble take (obj, offset), and putFloat
 * calls putInt(bits, offset, obj).
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {

    // Selects one of two merged accessor variants; both behave the same.
    public final int mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        // Any nonzero byte reads as true, so a stored 2 is also true.
        switch (mode) {
        case 0:
            if (UnsafeUtil.IS_BIG_ENDIAN) {
                return UnsafeUtil.getByteBigEndian(j, obj) != 0;
            } else {
                return UnsafeUtil.getByteLittleEndian(j, obj) != 0;
            }
        default:
            if (UnsafeUtil.IS_BIG_ENDIAN) {
                return UnsafeUtil.getByteBigEndian(j, obj) != 0;
            } else {
                return UnsafeUtil.getByteLittleEndian(j, obj) != 0;
            }
        }
    }

    @Override
    public final byte getByte(long j, Object obj) {
        switch (mode) {
        case 0:
            if (UnsafeUtil.IS_BIG_ENDIAN) {
                return UnsafeUtil.getByteBigEndian(j, obj);
            } else {
                return UnsafeUtil.getByteLittleEndian(j, obj);
            }
        default:
            if (UnsafeUtil.IS_BIG_ENDIAN) {
                return UnsafeUtil.getByteBigEndian(j, obj);
            } else {
                return UnsafeUtil.getByteLittleEndian(j, obj);
            }
        }
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (mode) {
        case 0:
            // Reinterprets the 8 raw bytes as a double without numeric conversion; e.g. bits
            // 0x3FF0000000000000 give 1.0.
            return Double.longBitsToDouble(getLong(j, obj));
        default:
            return Double.longBitsToDouble(getLong(j, obj));
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (mode) {
        case 0:
            // Same reinterpretation for 4 bytes; e.g. bits 0x3F800000 give 1.0f.
            return Float.intBitsToFloat(getInt(j, obj));
        default:
            return Float.intBitsToFloat(getInt(j, obj));
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (mode) {
        case 0:
            if (UnsafeUtil.IS_BIG_ENDIAN) {
                // true is stored as byte 1 and false as 0, which getBoolean's nonzero test reads
                // back correctly.
                UnsafeUtil.putByteBigEndian(obj, j, (byte) (z ? 1 : 0));
            } else {
                UnsafeUtil.putByteLittleEndian(obj, j, (byte) (z ? 1 : 0));
            }
            return;
        default:
            if (UnsafeUtil.IS_BIG_ENDIAN) {
                UnsafeUtil.putByteBigEndian(obj, j, (byte) (z ? 1 : 0));
            } else {
                UnsafeUtil.putByteLittleEndian(obj, j, (byte) (z ? 1 : 0));
            }
            return;
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        switch (mode) {
        case 0:
            if (UnsafeUtil.IS_BIG_ENDIAN) {
                UnsafeUtil.putByteBigEndian(obj, j, b);
            } else {
                UnsafeUtil.putByteLittleEndian(obj, j, b);
            }
            return;
        default:
            if (UnsafeUtil.IS_BIG_ENDIAN) {
                UnsafeUtil.putByteBigEndian(obj, j, b);
            } else {
                UnsafeUtil.putByteLittleEndian(obj, j, b);
            }
            return;
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (mode) {
        case 0:
            // doubleToLongBits maps every NaN to one canonical pattern, so a NaN's payload bits
            // are not kept; other values round-trip through getDouble unchanged.
            putLong(obj, j, Double.doubleToLongBits(d));
            return;
        default:
            putLong(obj, j, Double.doubleToLongBits(d));
            return;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (mode) {
        case 0:
            // putInt takes the value first, then the offset and object, unlike the put methods in
            // this class.
            putInt(Float.floatToIntBits(f), j, obj);
            return;
        default:
            putInt(Float.floatToIntBits(f), j, obj);
            return;
        }
    }
}
