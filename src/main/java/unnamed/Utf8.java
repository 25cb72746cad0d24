/*
 * Measures, writes and validates UTF-8 for Java strings and byte arrays. encodedLength counts
 * bytes, and encode writes into a caller's array and returns the next free position. isValidUtf8
 * checks well-formedness, using partialCodePoint for a sequence cut off by the limit. Each routine
 * first skips over a leading ASCII run, and unpaired surrogates raise UnpairedSurrogateException.
 */
package unnamed;

public abstract class Utf8 {

    public static final Utf8Processor utf8Helper;
    static {
        if (UnsafeAccess.arrayAccessAvailable) {
            boolean bufferAccess = UnsafeAccess.bufferAccessAvailable;
        }
        utf8Helper = new Utf8Processor(23);
    }

    public static int encodedLength(String str) {
        int length = str.length();
        int i = 0;
        while (i < length && str.charAt(i) < 128) {
            i++;
        }
        int utf8Length = length;
        while (true) {
            if (i >= length) {
                break;
            }
            char c = str.charAt(i);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 exactly when c exceeds 127: for c = 233, 127 - 233 = -106,
                // and its sign bit gives 1, making that char two bytes.
                utf8Length += (127 - c) >>> 31;
                i++;
            } else {
                // From the first char at or above 2048, this inner loop takes over the rest of the
                // string and adds 2 extra bytes for each three-byte char.
                int remaining = str.length();
                int extra = 0;
                while (i < remaining) {
                    char current = str.charAt(i);
                    if (current < 2048) {
                        extra += (127 - current) >>> 31;
                    } else {
                        extra += 2;
                        // A surrogate pair is two chars plus 2 extra bytes, four bytes in all, and
                        // the loop skips the low half. A codePointAt result below 65536 means the
                        // surrogate is unpaired.
                        if (55296 <= current && current <= 57343) {
                            if (Character.codePointAt(str, i) < 65536) {
                                throw new UnpairedSurrogateException(i, remaining);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                utf8Length += extra;
            }
        }
        // The sum can only drop below length by overflowing int; adding 2^32 to the wrapped value
        // gives the real count in the message.
        if (utf8Length >= length) {
            return utf8Length;
        }
        throw new IllegalArgumentException(JoinUtilKt.concat("UTF-8 length does not fit in int: ", ((long) utf8Length) + 4294967296L));
    }

    public static int encode(String str, byte[] bytes, int offset, int length) {
        utf8Helper.getClass();
        int charCount = str.length();
        int limit = length + offset;
        int i;
        // ASCII prefix is copied directly
        for (i = 0; i < charCount; i++) {
            int index = i + offset;
            if (index >= limit) {
                break;
            }
            char c = str.charAt(i);
            if (c >= 128) {
                break;
            }
            bytes[index] = (byte) c;
        }
        int position;
        // The fast path finishes the job only when every char was ASCII and fitted; if the buffer
        // fills first, control drops into the general loop, which then throws.
        if (i == charCount) {
            position = offset + charCount;
        } else {
            position = offset + i;
            for (; i < charCount; i++) {
                char c = str.charAt(i);
                if (c < 128 && position < limit) {
                    bytes[position] = (byte) c;
                    position++;
                } else if (c < 2048 && position <= limit - 2) {
                    // Two-byte form: 960 supplies the 0xC0 lead bits, so é (0xE9) becomes 0xC3
                    // then 0xA9.
                    bytes[position] = (byte) ((c >>> 6) | 960);
                    bytes[position + 1] = (byte) ((c & 63) | 128);
                    position += 2;
                } else if ((55296 <= c && c <= 57343) || position > limit - 3) {
                    if (position <= limit - 4) {
                        int next = i + 1;
                        if (next != str.length()) {
                            char low = str.charAt(next);
                            if (Character.isSurrogatePair(c, low)) {
                                int codePoint = Character.toCodePoint(c, low);
                                bytes[position] = (byte) ((codePoint >>> 18) | 240);
                                bytes[position + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                                bytes[position + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                                bytes[position + 3] = (byte) ((codePoint & 63) | 128);
                                position += 4;
                                i = next;
                                continue;
                            }
                            i = next;
                        }
                        throw new UnpairedSurrogateException(--i, charCount);
                    }
                    // Without four bytes of room, an unpaired surrogate is reported as unpaired
                    // and anything else as a full buffer.
                    if (55296 <= c && c <= 57343) {
                        int next = i + 1;
                        if (next == str.length() || !Character.isSurrogatePair(c, str.charAt(next))) {
                            throw new UnpairedSurrogateException(i, charCount);
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + position);
                } else {
                    // Three-byte form: the euro sign 0x20AC becomes E2 82 AC.
                    bytes[position] = (byte) ((c >>> 12) | 480);
                    bytes[position + 1] = (byte) (((c >>> 6) & 63) | 128);
                    bytes[position + 2] = (byte) ((c & 63) | 128);
                    position += 3;
                }
            }
        }
        return position;
    }

    /**
     * Given the index just past a lead byte and the limit, returns -1 when the lead is above 0xF4
     * or any byte present after it is not a continuation byte. Otherwise it returns the lead XORed
     * with the following bytes shifted by 8 and 16 bits, which is nonzero, so a truncated sequence
     * is never valid.
     */
    public static int partialCodePoint(byte[] bytes, int i, int i2) {
        byte b = bytes[i - 1];
        switch (i2 - i) {
            case 0:
                return b > -12 ? -1 : b;
            case 1:
                byte second = bytes[i];
                if (b > -12 || second > -65) {
                    return -1;
                }
                return (b ^ (second << 8));
            case 2:
                byte next = bytes[i];
                byte last = bytes[i + 1];
                if (b > -12 || next > -65 || last > -65) {
                    return -1;
                }
                return ((b ^ (next << 8)) ^ (last << 16));
            default:
                throw new AssertionError();
        }
    }

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        utf8Helper.getClass();
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        int state;
        check: {
            if (index < limit) {
                while (index < limit) {
                    int next = index + 1;
                    state = bytes[index];
                    if (state < 0) {
                        // Leads below 0xE0 take the two-byte check. 0xC2 is the smallest allowed
                        // lead, which rejects the overlong 0xC0 and 0xC1 and also stray
                        // continuation bytes.
                        if (state < -32) {
                            if (next >= limit) {
                                // A two-byte lead at the very end breaks out with the lead itself
                                // as state, which is nonzero, so the result is false.
                                break check;
                            }
                            if (state >= -62) {
                                index += 2;
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (state < -16) {
                            if (next >= limit - 1) {
                                state = partialCodePoint(bytes, next, limit);
                                break check;
                            }
                            int thirdIndex = index + 2;
                            byte second = bytes[next];
                            // After 0xE0 the second byte must be at least 0xA0, ruling out
                            // overlong forms; after 0xED it must be below 0xA0, ruling out encoded
                            // surrogates.
                            if (second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                                index += 3;
                                if (bytes[thirdIndex] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            if (next >= limit - 2) {
                                state = partialCodePoint(bytes, next, limit);
                                break check;
                            }
                            int thirdIndex = index + 2;
                            int second = bytes[next];
                            if (second <= -65) {
                                second += 112;
                                // The check rejects 0xF0 with a second byte under 0x90, 0xF4 with
                                // one over 0x8F, and every lead from 0xF5 up. For example, F4 90
                                // gives 0x40000000, which shifts right by 30 to 1.
                                if (second + (state << 28) >> 30 == 0) {
                                    int fourthIndex = index + 3;
                                    if (bytes[thirdIndex] <= -65) {
                                        index += 4;
                                        if (bytes[fourthIndex] <= -65) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        state = -1;
                        break check;
                    }
                    index = next;
                }
            }
            state = 0;
        }
        return state == 0;
    }
}
