/*
 * Passes a whole input stream through as a single sample on one track with a fixed MIME type.
 * sniff compares the first bytes with a signature. init declares the track and an unseekable map.
 * read copies data in chunks of up to 1024 bytes until end of input, then writes one sample's
 * metadata covering everything read. state is 1 while reading and 2 once finished.
 */
package unnamed;

import java.io.IOException;

public final class RawExtractor implements Extractor {
    public int bytesRead;
    public int state;
    public ExtractorOutput output;
    public TrackOutput trackOutput;
    public final int fileSignature;
    public final int fileSignatureLength;
    public final String mimeType;

    public RawExtractor(String str, int i, int i2) {
        this.fileSignature = i;
        this.fileSignatureLength = i2;
        this.mimeType = str;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        int i = this.fileSignatureLength;
        int i2 = this.fileSignature;
        // Both the signature and its length must be set, and -1 in either is rejected.
        Preconditions.checkArgument(i2 != -1 && i != -1);
        ByteCursor byteCursor = new ByteCursor(i);
        byte[] bArr = byteCursor.data;
        StreamInput streamInput = (StreamInput) extractorInput;
        streamInput.readFully(bArr, 0, i, false);
        // The bytes read here, taken as an int, must equal the configured signature.
        return byteCursor.readInt() == i2;
    }

    @Override
    public final void seek(long j, long j2) {
        // A seek to the start, or any seek while still reading, restarts the byte count. After
        // completion, a seek elsewhere keeps state 2.
        if (j == 0 || this.state == 1) {
            this.state = 1;
            this.bytesRead = 0;
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
        TrackOutput track = extractorOutput.track(1024, 4);
        this.trackOutput = track;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        String str = this.mimeType;
        paramsBuilder.sampleMimeType = AsciiDecoder.decode(str);
        paramsBuilder.codecs = AsciiDecoder.decode(str);
        Strings.apply(paramsBuilder, track);
        this.output.endTracks();
        this.output.seekMap(new UnseekableSeekMap());
        this.state = 1;
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        int i = this.state;
        if (i != 1) {
            if (i == 2) {
                return -1;
            }
            // State 0, before init, is rejected.
            throw new IllegalStateException();
        }
        TrackOutput trackOutput = this.trackOutput;
        trackOutput.getClass();
        int sampleData = trackOutput.sampleData(extractorInput, 1024, true);
        if (sampleData == -1) {
            this.state = 2;
            // For example, reads of 1024, 1024 and 500 bytes produce one sample of 2548 bytes at
            // time 0.
            this.trackOutput.sampleMetadata(0L, 1, this.bytesRead, 0, null);
            this.bytesRead = 0;
        } else {
            this.bytesRead += sampleData;
        }
        // Returning 0 tells the caller to keep reading. Once state is 2, the next call returns -1.
        return 0;
    }
}
