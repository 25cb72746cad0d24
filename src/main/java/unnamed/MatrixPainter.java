/*
 * Base for painters that draw dR0 data onto a Canvas through a Matrix. Subclasses implement draw,
 * and TEMP_MATRIX is a single Matrix shared by all instances.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixPainter {
   public static final Matrix TEMP_MATRIX = new Matrix();
   public final Matrix matrix = new Matrix();

   public abstract void draw(Matrix drawMatrix, dR0 data, int value, Canvas canvas);
}
