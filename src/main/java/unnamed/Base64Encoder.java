/*
 * Encodes bytes as Base64 text using a caller-supplied 64-character alphabet, with '=' as the
 * padding character. The constructor wraps the alphabet for BaseEncoder. encodeBlock converts
 * whole three-byte groups itself and passes any one- or two-byte remainder to encodeChunk.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends BaseEncoder {
   public Base64Encoder(String name, String alphabet) {
      super(new Base64Alphabet(name, alphabet.toCharArray()), Character.valueOf('='));
      boolean validLength;
      // Only an alphabet of exactly 64 characters gives true, because each 6-bit value from 0 to
      // 63 needs its own character.
      if(alphabet.length() == 64) {
         validLength = true;
      } else {
         validLength = false;
      }

      Bk1.l(validLength);
   }

   // Every three input bytes become four characters; a shorter tail is handed to encodeChunk.
   @Override
   public final void encodeBlock(StringBuilder target, byte[] bytes, int length) throws IOException {
      int byteCount = bytes.length;
      int index = 0;
      Bk1.t(0, length, byteCount);

      char[] chars;
      for(int remaining = length; remaining >= 3; remaining -= 3) {
         // The three bytes are packed into one 24-bit value, and masking with 255 stops negative
         // bytes from sign-extending. Example: 0x4D 0x61 0x6E gives 0x4D616E, whose 6-bit groups
         // are 19, 22, 5 and 46.
         int high = (255 & bytes[index]) << 16;
         int middle = (255 & bytes[index + 1]) << 8;
         byte low = bytes[index + 2];
         int next = index + 3;
         int chunk = high | middle | 255 & low;
         Base64Alphabet currentAlphabet = super.alphabet;
         ((Appendable)target).append(currentAlphabet.chars[chunk >>> 18]);
         chars = super.alphabet.chars;
         ((Appendable)target).append(chars[63 & chunk >>> 12]);
         chars = super.alphabet.chars;
         ((Appendable)target).append(chars[63 & chunk >>> 6]);
         chars = super.alphabet.chars;
         ((Appendable)target).append(chars[63 & chunk]);
         index = next;
      }

      // The loop is bounded by length, not bytes.length, and leaves 1 or 2 bytes when length is
      // not a multiple of 3. Example: length 7 ends with index 6 and tail 1.
      if(index < length) {
         int tail = length - index;
         this.encodeChunk(target, bytes, index, tail);
      }

   }
}
