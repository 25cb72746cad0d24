/*
 * Immutable picture record. parse reads its fields from a stream in one fixed order, and writeTo
 * hands the type and raw bytes to an output sink. Equality covers every field, including the byte
 * content of the image data.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Picture implements Writable {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] pictureData;

    public Picture(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    /**
     * Field order is fixed: type; mime type and description, each prefixed by its length; width;
     * height; color depth; color count; then a data length and that many bytes. Reading out of
     * this order misaligns every later field.
     */
    public static Picture parse(InputStreamReader2 reader) {
        int pictureType = reader.readInt();
        // The length is read first, then that many ASCII bytes, and the resulting text is passed
        // through AsciiDecoder.decode.
        String mimeType = AsciiDecoder.decode(reader.readString(reader.readInt(), StandardCharsets.US_ASCII));
        String description = reader.readString(reader.readInt(), StandardCharsets.UTF_8);
        int width = reader.readInt();
        int height = reader.readInt();
        int colorDepth = reader.readInt();
        int colorCount = reader.readInt();
        // The data length sizes the buffer directly, so a negative length throws
        // NegativeArraySizeException before any bytes are read.
        byte[] pictureData = new byte[reader.readInt()];
        reader.readFully(pictureData, 0, pictureData.length);
        return new Picture(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    @Override
    public final void writeTo(OutputSink outputSink) {
        byte[] data = this.pictureData;
        // Only the picture type and the image bytes are passed on; the mime type, description and
        // dimensions are not written here.
        outputSink.write(this.pictureType, data);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Picture.class != obj.getClass()) {
            return false;
        }
        Picture picture = (Picture) obj;
        // Image data is compared by content with Arrays.equals, since equals on an array would
        // only compare references.
        return this.pictureType == picture.pictureType && this.mimeType.equals(picture.mimeType) && this.description.equals(picture.description) && this.width == picture.width && this.height == picture.height && this.colorDepth == picture.colorDepth && this.colorCount == picture.colorCount && Arrays.equals(this.pictureData, picture.pictureData);
    }

    @Override
    public final int hashCode() {
        // Starts from (pictureType + 527) * 31, folds in mimeType and description through
        // HashUtil, then adds width, height, colorDepth, colorCount and the data content,
        // multiplying by 31 between steps. Type 3 starts the chain at 16430.
        return ((((((((HashUtil.hash(this.description, HashUtil.hash(this.mimeType, (this.pictureType + 527) * 31, 31), 31) + this.width) * 31) + this.height) * 31) + this.colorDepth) * 31) + this.colorCount) * 31) + Arrays.hashCode(this.pictureData);
    }

    @Override
    public final String toString() {
        // Omits the dimensions and the data, so two unequal pictures can print the same text.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
