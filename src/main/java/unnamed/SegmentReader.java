/*
 * Holds the state for reading from a BufferSource and reporting to a SegmentCallback. It owns a
 * 64-byte SegmentBuffer and tracks a position and the finished, failed and closed flags, which all
 * start false or zero.
 */
package unnamed;

public final class SegmentReader {

  public final BufferSource source;
  public final SegmentCallback callback;
  public final SegmentBuffer buffer;
  public boolean finished;
  public boolean failed;
  public long position;
  public boolean closed;

  public SegmentReader(BufferSource source, SegmentCallback callback) {
    this.source = source;
    this.callback = callback;
    this.buffer = new SegmentBuffer(64, new byte[64]);
  }
}
