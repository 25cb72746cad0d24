/*
 * Base for stream readers whose subclasses read samples and chunks, while this class holds the
 * parse position, state, chunk info and buffers.
 */
package unnamed;

public abstract class StreamReader {
    public ChunkReader chunkReader;
    public long startOffset;
    public long bytesRead;
    public long position;
    public StreamDecoder decoder;
    public int state;
    public int flags;
    public long timestamp;
    public boolean active;
    public boolean eof;
    public AnimationInfo chunk = new AnimationInfo();
    public final PacketBuffer buffer = new PacketBuffer();
    public SampleSink source;

    public abstract long readSample(ByteCursor byteCursor);

    public abstract boolean readChunk(ByteCursor input, long offset, AnimationInfo animationInfo) throws StreamParseException;

    public void reset(boolean fullReset) {
        // A full reset discards chunk info and the byte count and sets state 0; otherwise state is
        // 1 and both are kept.
        if (fullReset) {
            this.chunk = new AnimationInfo();
            this.bytesRead = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        // In both cases the start offset is marked unknown with -1 and the position goes back to
        // 0.
        this.startOffset = -1L;
        this.position = 0L;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
