/*
 * Decoder that wraps an already decoded File, Bitmap or Drawable in a resource without
 * transforming it. kind selects which of the three the instance expects: 0 for File, 1 for Bitmap,
 * anything else for Drawable. Width, height and options are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class PassthroughDecoder implements SourceDecoder {
    public final int kind;

    public PassthroughDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) {
        switch (this.kind) {
            case 0:
                File file = (File) source;
                return new ObjectResource(file);
            case 1:
                Bitmap bitmap = (Bitmap) source;
                return new ObjectResource(3, bitmap);
            default:
                Drawable drawable = (Drawable) source;
                // Only the Drawable branch checks for null, and it returns null instead of a
                // resource.
                if (drawable != null) {
                    return new DrawableResource(drawable, 1);
                }
                return null;
        }
    }

    @Override
    public final boolean canDecode(Object source, DecodeOptions options) {
        // Every source is accepted. The only failure is the cast, which throws ClassCastException
        // for a non-null source of the wrong type.
        switch (this.kind) {
            case 0:
                File file = (File) source;
                return true;
            case 1:
                Bitmap bitmap = (Bitmap) source;
                return true;
            default:
                Drawable drawable = (Drawable) source;
                return true;
        }
    }
}
