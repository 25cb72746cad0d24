/*
 * Declares creating a ShapeModel from edge, corner and extra float values, validating a model, and
 * applying corners to a rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface ShapeBuilder {
    void applyCorners(RectF rect, float newRadius, ShapeModel shapeModel);

    ShapeModel createShape(float top, float bottom, float start, float end, float cornerRadius, float t, float b);

    boolean isShapeValid(ShapeModel shapeModel);
}
