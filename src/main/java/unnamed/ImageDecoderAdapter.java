/*
 * Turns a ByteBuffer or an InputStream into a platform ImageDecoder source and passes it, with the
 * requested size and options, to an ImageDecoderResource that produces the Resource.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderAdapter implements ResourceDecoder2 {
    public final int variant;
    public final ImageDecoderResource decoder;

    // Variant 0 decodes a ByteBuffer, any other an InputStream
    public ImageDecoderAdapter(int variant) {
        this.variant = variant;
        // Both variants build the same kind of decoder; only decodeResource differs.
        switch (variant) {
            case 1:
                this.decoder = new ImageDecoderResource();
                return;
            default:
                this.decoder = new ImageDecoderResource();
                return;
        }
    }

    @Override
    public final Resource decodeResource(Object obj, int i, int i2, Options options) throws IOException {
        switch (this.variant) {
            case 0: {
                // The input must match the variant; any other type fails with ClassCastException
                // at this cast.
                ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) obj);
                return this.decoder.decodeResource(source, i, i2, options);
            }
            default: {
                ImageDecoder.Source source = ImageDecoder.createSource(StreamUtils.fromStream((InputStream) obj));
                return this.decoder.decodeResource(source, i, i2, options);
            }
        }
    }

    @Override
    public final boolean decodeResourceStub(Object obj, Options options) {
        // Returns true for every input and options, so this decoder never declines a source.
        return true;
    }
}
