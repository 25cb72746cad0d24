/*
 * Decodes a byte buffer in one of two layouts chosen by type. Type 0 reads a section with table id
 * 116 and builds a ChapterEntry for each entry that has both a name descriptor and a text
 * descriptor, returning null if none qualify. Any other type reads two strings, two longs and the
 * remaining bytes into a single TagRecord.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class TrackParser extends Check
{
	public final int type;

	public TrackParser(int i) {
		this.type = i;
	}

	@Override
	public final ParseResult decodeBuffer(dj0 input, ByteBuffer buffer) {
		switch (this.type) {
			case 0:
				// only tables with id 116 are parsed
				if (buffer.get() != 116) {
					return null;
				}
				byte[] bytes = buffer.array();
				BitReader reader = new BitReader(buffer.limit(), bytes);
				reader.skipBits(12);
				// end of the section, without its last 4 bytes
				int sectionEnd = (reader.readBits(12) + reader.getBytePosition()) - 4;
				reader.skipBits(44);
				// Skips a variable-length block whose byte count comes from the next 12 bits.
				reader.skipBytes(reader.readBits(12));
				reader.skipBits(16);
				ArrayList arrayList = new ArrayList();
				while (reader.getBytePosition() < sectionEnd) {
					reader.skipBits(48);
					// Each entry has 48 skipped bits, an 8-bit code, 4 skipped bits and a 12-bit
					// length for its descriptor loop.
					int code = reader.readBits(8);
					reader.skipBits(4);
					int loopLength = reader.readBits(12);
					int entryEnd = reader.getBytePosition() + loopLength;
					String str = null;
					String str2 = null;
					while (reader.getBytePosition() < entryEnd) {
						// Each descriptor is an 8-bit tag and an 8-bit byte length followed by its
						// body.
						int tag = reader.readBits(8);
						int length = reader.readBits(8);
						int descriptorEnd = reader.getBytePosition() + length;
						if (tag == 2) {
							int kind = reader.readBits(16);
							reader.skipBits(8);
							// Only kind 3 is read; if it repeats names, the last one wins, and
							// each name is followed by a count of length-prefixed byte strings
							// that are skipped.
							if (kind == 3) {
								while (reader.getBytePosition() < descriptorEnd) {
									int nameLength = reader.readBits(8);
									byte[] nameBytes = new byte[nameLength];
									reader.readBytes(nameLength, nameBytes);
									str = new String(nameBytes, StandardCharsets.US_ASCII);
									int count = reader.readBits(8);
									for (int i = 0; i < count; i++) {
										reader.skipBytes(reader.readBits(8));
									}
								}
							}
						} else if (tag == 21) {
							byte[] textBytes = new byte[length];
							reader.readBytes(length, textBytes);
							str2 = new String(textBytes, StandardCharsets.US_ASCII);
						}
						// Moves to the descriptor's end, in bits, whatever was consumed, so
						// unknown tags and short reads cannot shift later descriptors.
						reader.setPosition(descriptorEnd * 8);
					}
					reader.setPosition(entryEnd * 8);
					// Entries missing either string are dropped; the stored text is the name
					// followed directly by the text.
					if (str != null && str2 != null) {
						arrayList.add(new ChapterEntry(code, str + str2));
					}
				}
				// A section with no complete entry yields null rather than an empty result.
				if (arrayList.isEmpty()) {
					return null;
				}
				return new ParseResult(arrayList);
			default:
				ByteCursor cursor = new ByteCursor(buffer.limit(), buffer.array());
				// Both strings must be present, or requireNonNull throws NullPointerException.
				String name = Objects.requireNonNull(cursor.readString());
				String value = Objects.requireNonNull(cursor.readString());
				// After the two longs, every byte from the cursor's position up to its limit is
				// copied into the record.
				return new ParseResult(new ResultEntry[]{new TagRecord(name, value, cursor.readLong(), cursor.readLong(), Arrays.copyOfRange(cursor.data, cursor.position, cursor.limit))});
		}
	}
}
