/*
 * Outline of a path: a start point, a closed flag and a list of curves. The full constructor
 * copies the given list, so later changes to the caller's list leave it alone.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;
    public PointF initialPoint;
    public boolean closed;

    public ShapeData(PointF pointF, boolean closed, List list) {
        this.initialPoint = pointF;
        this.closed = closed;
        this.curves = new ArrayList(list);
    }

    public ShapeData() {
        this.curves = new ArrayList();
    }

    public final void addPoint(float x, float y) {
        // The start point is created on the first call; later calls change it in place.
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + "}";
    }
}
