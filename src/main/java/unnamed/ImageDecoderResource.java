/*
 * Decodes images into pooled bitmap resources in one of two modes. Mode 0, from the no-argument
 * constructor, decodes an ImageDecoder.Source through a ResizeListener for the target size and
 * uses its own BitmapPoolImpl(28). Mode 1 takes the caller's BitmapPool and wraps the bitmap
 * returned by cV0.b(). handles returns true in both modes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class ImageDecoderResource implements ResourceDecoder2 {
    public final int mode;
    public final BitmapPool bitmapPool;


    public ImageDecoderResource() {
        mode = 0;
        bitmapPool = new BitmapPoolImpl(28);
    }


    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        switch (this.mode) {
            case 0:
                return decodeSource((ImageDecoder.Source) obj, width, height, options);
            default:
                Bitmap bitmap = ((cV0) obj).b();
                return jj.c(bitmapPool, bitmap);
        }
    }

    public ImageDecoderResource(BitmapPool bitmapPool) {
        mode = 1;
        this.bitmapPool = bitmapPool;
    }


    @Override
    public final boolean handles(Object obj, Options options) {
        switch (this.mode) {
            case 0:
                j.u(obj);
                return true;
            default:
                cV0 frame = (cV0) obj;
                return true;
        }
    }

    public jj decodeSource(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // ImageDecoder is available only on API 28 and above.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new ResizeListener(width, height, options));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }
        // The cast means the pool must be a BitmapPoolImpl, as the no-argument constructor
        // supplies.
        return new jj((BitmapPoolImpl) bitmapPool, bitmap);
    }

}
