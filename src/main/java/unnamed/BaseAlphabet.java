/*
 * Describes a character alphabet for encoding: its characters, a reverse lookup table from ASCII
 * codes to indices, and sizes derived from the alphabet length. The two-argument constructor
 * builds and checks the lookup table itself and turns padding off.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Objects;

public final class BaseAlphabet {
    public final boolean usesPadding;
    public final char[] alphabetChars;
    public final int charsPerChunk;
    public final int maxCharIndex;

    public final String name;

    public final int mask;

    public final int paddingTableSize;

    public final byte[] decodeTable;

    public BaseAlphabet(String name, char[] alphabetChars, byte[] decodeTable, boolean usesPadding) {
        this.name = Objects.requireNonNull(name);
        this.alphabetChars = Objects.requireNonNull(alphabetChars);
        try {
            RoundingMode mode = RoundingMode.UNNECESSARY;
            // MathUtils.log2 signals an unusable length with ArithmeticException, which is
            // rethrown as IllegalArgumentException naming the length.
            this.mask = MathUtils.log2(alphabetChars.length);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Illegal alphabet length " + alphabetChars.length, e);
        }

        int bitsPerChar = Integer.numberOfTrailingZeros(mask);
        // Shift binds looser than minus, so this is 1 << (3 - bitsPerChar); for a mask of 6,
        // bitsPerChar is 1, this gives 4, and charsPerChunk below is 6 >> 1 = 3.
        this.paddingTableSize = 1 << 3 - bitsPerChar;
        this.charsPerChunk = mask >> bitsPerChar;
        this.maxCharIndex = alphabetChars.length - 1;

        this.decodeTable = decodeTable;

        boolean[] chunkBoundaries = new boolean[paddingTableSize];

        for (int i = 0; i < charsPerChunk; i++) {
            RoundingMode mode = RoundingMode.CEILING;
            chunkBoundaries[MathUtils.divide(i * 8, mask)] = true;
        }

        this.usesPadding = usesPadding;
    }

    public BaseAlphabet(String name, char[] alphabetChars) {
        this(name, alphabetChars, decodeTableOf(alphabetChars), false);
    }

    // Maps each ASCII character to its index in the alphabet, -1 where absent.
    private static byte[] decodeTableOf(char[] alphabetChars) {
        byte[] decodeTable = new byte[128];
        Arrays.fill(decodeTable, (byte) -1);
        for (int i = 0; i < alphabetChars.length; i++) {
            char c = alphabetChars[i];
            boolean isAscii = c < 128;
            if (!isAscii) {
                throw new IllegalArgumentException(MessageFormatter.format("Non-ASCII character: %s", c));
            }
            // Works because every slot starts at -1 and stored indices are never negative.
            boolean isDuplicate = decodeTable[c] != -1;
            if (isDuplicate) {
                throw new IllegalArgumentException(MessageFormatter.format("Duplicate character: %s", c));
            }
            // With duplicates and non-ASCII characters rejected there are at most 128 characters,
            // so every index (at most 127) fits in a byte.
            decodeTable[c] = (byte) i;
        }
        return decodeTable;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BaseAlphabet)) {
            return false;
        }
        BaseAlphabet that = (BaseAlphabet) other;
        // Name and decode table are ignored, so alphabets with the same characters and padding
        // flag are equal whatever they are called.
        return this.usesPadding == that.usesPadding && Arrays.equals(this.alphabetChars, that.alphabetChars);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(alphabetChars) + (usesPadding ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return name;
    }
}
