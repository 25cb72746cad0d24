package unnamed;

/**
 * Reads PCR values from transport stream data.
 */
public final class TsExtractorState {

  public final int mode;

  public final TimestampOffset timestamp;

  public long firstPts;
  public long lastPts;
  public long pcrTimeUs;
  public boolean sawHeader;
  public boolean sawDiscontinuity;
  public boolean sawPayload;

  public final ByteCursor buffer;

  public TsExtractorState(int mode) {
    this.mode = mode;
    timestamp = new TimestampOffset(0L);
    // All three timestamps start at the same unset marker that readPcr returns when no value is
    // found.
    firstPts = -9223372036854775807L;
    lastPts = -9223372036854775807L;
    pcrTimeUs = -9223372036854775807L;
    buffer = new ByteCursor();
  }

  /** Reads a single 32-bit big-endian integer from a given {@code buffer} at {@code offset}. */
  public static int readInt(int offset, byte[] buffer) {
    // Masking with 0xFF stops sign extension. For example, bytes 00 00 01 02 give 258. offset + 3
    // must lie within the array.
    return ((buffer[offset] & 0xFF) << 24)
        | ((buffer[offset + 1] & 0xFF) << 16)
        | ((buffer[offset + 2] & 0xFF) << 8)
        | (buffer[offset + 3] & 0xFF);
  }

  /**
   * Reads 9 bytes from the provided {@link ByteCursor} without changing its position.
   *
   * @param byteCursor Source buffer from which to read the PCR value.
   * @return The PCR value, or -9223372036854775807 if the buffer does not contain a PCR value.
   */
  public static long readPcr(ByteCursor byteCursor) {
    int initialPosition = byteCursor.position;
    if (byteCursor.bytesLeft() < 9) {
      return -9223372036854775807L;
    }
    byte[] pcrBytes = new byte[9];
    byteCursor.readBytes(pcrBytes, 0, pcrBytes.length);
    byteCursor.setPosition(initialPosition); // Unread the read bytes to ensure that position is not mutated.

    // Marker bits must match in bytes 0, 2, 4, 5 and 8, otherwise the unset marker is returned.
    if ((pcrBytes[0] & 0xC4) != 0x44
        || (pcrBytes[2] & 0x04) != 0x04
        || (pcrBytes[4] & 0x04) != 0x04
        || (pcrBytes[5] & 0x01) != 0x01
        || (pcrBytes[8] & 0x03) != 0x03) {
      return -9223372036854775807L;
    }
    // Builds a 33-bit value from bytes 0 to 4; bytes 5 to 8 are only checked. For example, byte 1
    // set to 0x01 adds 1 << 20 = 1048576.
    long pcrWithoutExtension =
        (((long) pcrBytes[0] & 0x00000038) >> 3 << 30)
            | (((long) pcrBytes[0] & 0x00000003) << 28)
            | (((long) pcrBytes[1] & 0x000000FF) << 20)
            | (((long) pcrBytes[2] & 0x000000F8) >> 3 << 15)
            | (((long) pcrBytes[2] & 0x00000003) << 13)
            | (((long) pcrBytes[3] & 0x000000FF) << 5)
            | (((long) pcrBytes[4] & 0x000000F8) >> 3);
    return pcrWithoutExtension;
  }

  public final void readPadding(SeekPosition seekPosition) {
    byte[] padding = ByteArrays.EMPTY;
    ByteCursor cursor = this.buffer;
    // Leaves the cursor over an empty array, rewinds the seek position to 0 and marks the header
    // as seen.
    cursor.reset(padding.length, padding);
    seekPosition.position = 0;
    this.sawHeader = true;
  }
}
