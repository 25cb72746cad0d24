/*
 * A Processor that can map a rectangle through a matrix and draw onto a canvas with a given alpha
 * and shadow state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface PathDrawer extends Processor {
    void mapRect(RectF destMapRect, Matrix mappedMatrix, boolean displayAlpha);

    void drawWith(Canvas canvas, Matrix contentMappedMatrix, int alpha, ShadowState shadowState);
}
