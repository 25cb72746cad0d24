/*
 * Static helpers for trimming a Path, closing a Closeable without checked exceptions, reading the
 * system display density and resizing bitmaps. trimPath borrows a PathMeasure and two scratch
 * Paths from the static pools, measures the caller's path and overwrites it with the trimmed
 * result.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class DrawingUtils {
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);
    public static final ThreadLocalPool measurePool = new ThreadLocalPool(3);
    public static final ThreadLocalPool path1Pool = new ThreadLocalPool(4);
    public static final ThreadLocalPool path2Pool = new ThreadLocalPool(5);
    public static final ThreadLocalPool tempPathPool = new ThreadLocalPool(6);
    public static final Matrix scratchMatrix = new Matrix();

    /**
     * Trims path in place to the part between fractions f and f2 of its length, shifted by f3 of
     * the length and wrapped past the end back to the start. Example with length 100, f 0.2, f2
     * 0.6, f3 0.5: the range 20 to 60 shifts to 70 to 110, which gives 70 to 100 plus 0 to 10.
     */
    public static void trimPath(Path path, float f, float f2, float f3) {
        PathMeasure pathMeasure = (PathMeasure) measurePool.get();
        Path path2 = (Path) path1Pool.get();
        Path path3 = (Path) path2Pool.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        if (f == 1.0f && f2 == 0.0f) {
            return;
        }
        if (length < 1.0f || Math.abs((f2 - f) - 1.0f) < 0.01d) {
            return;
        }
        float f4 = f * length;
        float f5 = f2 * length;
        float min = Math.min(f4, f5);
        float max = Math.max(f4, f5);
        float f6 = length * f3;
        float f7 = min + f6;
        float f8 = max + f6;
        if (f7 >= length && f8 >= length) {
            f7 = MathUtils.floorMod(f7, length);
            f8 = MathUtils.floorMod(f8, length);
        }
        if (f7 < 0.0f) {
            f7 = MathUtils.floorMod(f7, length);
        }
        if (f8 < 0.0f) {
            f8 = MathUtils.floorMod(f8, length);
        }
        if (f7 == f8) {
            path.reset();
            return;
        }
        // A start at or after the end means the range crosses the path's start: 80 to 30 becomes
        // -20 to 30, which getSegment pins to 0 to 30, and the tail 80 to 100 is added below.
        if (f7 >= f8) {
            f7 -= length;
        }
        path2.reset();
        pathMeasure.getSegment(f7, f8, path2, true);
        if (f8 > length) {
            path3.reset();
            pathMeasure.getSegment(0.0f, f8 % length, path3, true);
            path2.addPath(path3);
        } else if (f7 < 0.0f) {
            path3.reset();
            pathMeasure.getSegment(f7 + length, length, path3, true);
            path2.addPath(path3);
        }
        path.set(path2);
    }

    /**
     * Rethrows unchecked exceptions, including the NullPointerException from a null argument, and
     * swallows checked ones.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
        }
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Returns the input when it already has the target size; otherwise it returns a filtered
     * scaled copy and recycles the input, which the caller must not use afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
            return bitmap;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, i, i2, true);
        bitmap.recycle();
        return createScaledBitmap;
    }
}
