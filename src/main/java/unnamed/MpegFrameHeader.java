/*
 * Decodes a 32-bit MPEG audio frame header into this object's fields and returns false for bad
 * sync or a rejected version, layer, bitrate or sample-rate code. Every check runs before any
 * field is written, so a false result leaves the previous values untouched.
 */
package unnamed;

import java.io.Serializable;

public final class MpegFrameHeader {

    public int bitrateKbps;

    public int channelCount;

    public int frameSize;

    public int samplesPerFrame;

    public int sampleRateHz;

    public int layerIndex;

    public Serializable mimeType;

    public boolean parseHeader(int header) {
        // The top 11 bits are the frame sync and must all be set
        if ((header & -2097152) != -2097152) {
            return false;
        }
        final int version = header >>> 19 & 0x3;
        if (version == 1) {
            return false;
        }
        final int layer = header >>> 17 & 0x3;
        if (layer == 0) {
            return false;
        }
        final int bitrateIndex = header >>> 12 & 0xF;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false;
        }
        final int sampleRateIndex = header >>> 10 & 0x3;
        if (sampleRateIndex == 3) {
            return false;
        }
        this.layerIndex = version;
        // Layer codes count down, so 3 - layer maps codes 3, 2 and 1 to table indices 0, 1 and 2.
        this.mimeType = MpegAudioTables.MIME_TYPES[3 - layer];
        this.sampleRateHz = MpegAudioTables.SAMPLE_RATES[sampleRateIndex];
        // Version code 3 keeps the table rate, 2 halves it and 0 quarters it.
        if (version == 2) {
            this.sampleRateHz /= 2;
        } else if (version == 0) {
            this.sampleRateHz /= 4;
        }
        final int padding = header >>> 9 & 1;
        if (layer == 1) {
            this.samplesPerFrame = version == 3 ? 1152 : 576;
        } else if (layer == 2) {
            this.samplesPerFrame = 1152;
        } else if (layer == 3) {
            this.samplesPerFrame = 384;
        } else {
            throw new IllegalArgumentException();
        }
        if (layer == 3) {
            if (version == 3) {
                this.bitrateKbps = MpegAudioTables.BITRATES_V1_LAYER1[bitrateIndex - 1];
            } else {
                this.bitrateKbps = MpegAudioTables.BITRATES_V2_LAYER1[bitrateIndex - 1];
            }
            // Layer code 3 frames are counted in four-byte slots, so the padding bit adds one slot
            // rather than one byte.
            this.frameSize = (this.bitrateKbps * 12 / this.sampleRateHz + padding) * 4;
        } else if (version == 3) {
            if (layer == 2) {
                this.bitrateKbps = MpegAudioTables.BITRATES_V1_LAYER2[bitrateIndex - 1];
            } else {
                this.bitrateKbps = MpegAudioTables.BITRATES_V1_LAYER3[bitrateIndex - 1];
            }
            // Here padding adds one byte; a table entry of 128000 at 44100 Hz gives 128000 * 144 /
            // 44100 = 417, or 418 with padding.
            this.frameSize = this.bitrateKbps * 144 / this.sampleRateHz + padding;
        } else {
            // Version codes other than 3 share one bitrate table and use factor 72 for layer code
            // 1 instead of 144.
            this.bitrateKbps = MpegAudioTables.BITRATES_V2[bitrateIndex - 1];
            this.frameSize = (layer == 1 ? 72 : 144) * this.bitrateKbps / this.sampleRateHz + padding;
        }
        // Channel-mode bits 6-7 equal to 3 mean one channel; every other mode counts as two.
        this.channelCount = (header >> 6 & 3) == 3 ? 1 : 2;
        return true;
    }
}
