/*
 * Measures how many bytes a string takes in UTF-8 and packs the bytes of an incomplete trailing
 * UTF-8 sequence into one int state, with -1 marking bytes that cannot start or continue one.
 */
package unnamed;

public abstract class Utf8Utils {

  // Implementation variant chosen by the platform's capabilities
  public static final Utf8Encoder ENCODER = UnsafeUtil.hasUnsafeArrayOperations
      && UnsafeUtil.hasUnsafeByteBufferOperations && !AndroidCheck.isOnAndroid()
      ? new Utf8EncoderImpl(1)
      : new Utf8EncoderImpl(0);

  public static int encodedLength(String sequence) {
    int utf16Length = sequence.length();
    int utf8Length = utf16Length;
    int i = 0;

    // This loop optimizes for pure ASCII.
    while (i < utf16Length && sequence.charAt(i) < 0x80) {
      i++;
    }

    // This loop optimizes for chars less than 0x800.
    for (; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        // For c below 0x80, 0x7f - c is not negative and the shift gives 0; for 0x80 to 0x7FF it
        // is negative and gives 1. For example, "aé€" gives 3 + 1 (é) + 2 (€) = 6.
        utf8Length += ((0x7f - c) >>> 31); // branch free!
      } else {
        int extra = 0;
        int length = sequence.length();
        for (; i < length; i++) {
          char ch = sequence.charAt(i);
          if (ch < 0x800) {
            extra += (0x7f - ch) >>> 31;
          } else {
            // Characters from 0x800 up take 3 bytes, 2 beyond the base count. Each half of a
            // surrogate pair is counted once in the base, so adding 2 and skipping the low half
            // gives 4 bytes for the pair.
            extra += 2;
            if (Character.MIN_SURROGATE <= ch && ch <= Character.MAX_SURROGATE) {
              // Check that we have a well-formed surrogate pair.
              if (Character.codePointAt(sequence, i) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                // A lone high surrogate, or a low surrogate seen first, makes codePointAt return a
                // value below 0x10000, so the string is rejected with its index.
                throw new UnpairedSurrogateException(i, length);
              }
              i++;
            }
          }
        }
        utf8Length += extra;
        break;
      }
    }

    if (utf8Length < utf16Length) {
      // Necessary and sufficient condition for overflow because of maximum 3x expansion
      throw new IllegalArgumentException(
          "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
    }
    return utf8Length;
  }

  public static int leftoverCodePoint(byte[] bytes, int i, int index) {
    // i is the position just after the lead byte and index is the end of the input, so index - i
    // is the number of continuation bytes already present (0 to 2). Any other count is an
    // AssertionError.
    int b = bytes[i - 1];
    switch (index - i) {
      case 0:
        // The bytes are signed Java values, so (byte) 0xF4 is -12; a lone lead byte is returned as
        // its own state unless it is above that limit.
        return b > (byte) 0xF4 ? -1 : b;
      case 1:
        return partialTwoByte(b, bytes[i]);
      case 2:
        return partialThreeByte(b, bytes[i], bytes[i + 1]);
      default:
        throw new AssertionError();
    }
  }

  public static int partialTwoByte(int b1, int b2) {
    // Lead byte must not exceed 0xF4 and the trailing byte must be a continuation byte.
    if (b1 <= (byte) 0xF4 && b2 <= (byte) 0xBF) {
      // The second byte goes into bits 8 to 15; since the bytes are sign-extended ints, XOR keeps
      // the packing reversible.
      return b1 ^ (b2 << 8);
    } else {
      return -1;
    }
  }

  public static int partialThreeByte(int b1, int b2, int b3) {
    // Lead byte must not exceed 0xF4 and both trailing bytes must be continuation bytes.
    if (b1 <= (byte) 0xF4 && b2 <= (byte) 0xBF && b3 <= (byte) 0xBF) {
      // Three bytes are packed at bit offsets 0, 8 and 16; a bad lead byte or continuation byte
      // yields -1 instead.
      return b1 ^ (b2 << 8) ^ (b3 << 16);
    } else {
      return -1;
    }
  }
}
