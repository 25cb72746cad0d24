/*
 * Interpolates a custom attribute across keyframes keyed by percent and applies the result to a
 * view. setup must run before applyTo. It builds one time and one row of points per keyframe,
 * creates the curve fit and sizes the shared values buffer. applyTo then fills that buffer on each
 * call and passes it to the first keyframe's attribute.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class PointKeyframeSet extends AttributeSpline {
    public SparseArray keyframes;
    public float[] values;

    @Override
    public final void applyTo(View view, float position) {
        curveFit.interpolate(position, this.values);
        CustomAttributeApplier.apply((CustomAttribute) this.keyframes.valueAt(0), view, this.values);
    }

    @Override
    public final void setFloatValue(int i, float value) {
        throw new RuntimeException("call of custom attribute setPoint");
    }

    @Override
    public final void setup(int i) {
        int size = this.keyframes.size();
        // The value count comes from the first keyframe, so every other keyframe must report at
        // least that many values.
        int c = ((CustomAttribute) this.keyframes.valueAt(0)).valueCount();
        double[][] points = (double[][]) Array.newInstance(double.class, new int[]{size, c});
        double[] times = new double[size];
        this.values = new float[c];
        for (int index = 0; index < size; index++) {
            int keyAt = this.keyframes.keyAt(index);
            CustomAttribute attribute = (CustomAttribute) this.keyframes.valueAt(index);
            // Keys are percentages, so key 50 becomes time 0.5.
            times[index] = keyAt * 0.01d;
            // The shared values buffer serves as scratch space while each keyframe's values are
            // copied into its row of points.
            attribute.getValues(this.values);
            int j = 0;
            while (true) {
                float[] current = this.values;
                if (j >= current.length) {
                    break;
                }
                points[index][j] = current[j];
                j++;
            }
        }
        this.curveFit = AppUtils.createInterpolator(i, times, points);
    }
}
