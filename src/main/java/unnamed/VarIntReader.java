package unnamed;

/**
 * Reads variable-length integers whose byte length is marked by a bit in the first byte.
 */
public final class VarIntReader {

    public static final long[] lengthMasks = {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};

    public final byte[] buffer;

    public int position;
    public int length;

    public VarIntReader() {
        buffer = new byte[8];
    }

    public VarIntReader(byte[] buffer, int position, int length) {
        this.buffer = buffer;
        this.position = position;
        this.length = length;
    }

    /**
     * Returns the value of `bytes`, up to `length`, interpreting the bytes as an unsigned integer
     * with the first byte being the most significant byte. If `removeMask`, the length mask bit
     * is cleared from the first byte first.
     */
    public static long decodeValue(int length, boolean removeMask, byte[] bytes) {
        long value = bytes[0] & 0xFF;
        if (removeMask) {
            // Remove the bit that indicates the length of the VarInt.
            value &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value <<= 8;
            value |= bytes[i] & 0xFF;
        }
        return value;
    }

    /**
     * Returns the length whose mask matches the provided first byte, or `-1` if none does.
     */
    public static int findLengthMask(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((lengthMasks[i] & firstByte) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Reads a VarInt from the provided input.
     *
     * @param input input from which varints should be read
     * @param isEndOfInputExpected true if it is not an error to reach the end of the input while the
     *     first varint byte is being read. False otherwise.
     * @param removeLengthMask true if the bit that indicates the length of the varint should be
     *     removed to determine the long value of the varint.
     * @param maxLength the maximum allowed length of the varint in bytes
     * @return the VarInt decoded as long, -1 if the input ended, or -2 if the length exceeds
     *     maxLength
     */
    public long readVarint(
            ExtractorInput input, boolean isEndOfInputExpected, boolean removeLengthMask, int maxLength) {
        if (position == 0) {
            if (!input.readFully(buffer, 0, 1, isEndOfInputExpected)) {
                return -1;
            }

            length = findLengthMask(buffer[0] & 0xFF);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            position = 1;
        }

        if (length > maxLength) {
            position = 0;
            return -2;
        }
        if (length != 1) {
            // If length == 1, the varint is just the value in the first byte, so we don't need to read
            // any more bytes.
            input.readFully(buffer, 1, length - 1, false);
        }

        position = 0;
        return decodeValue(length, removeLengthMask, buffer);
    }

}
