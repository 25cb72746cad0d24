/*
 * Animates between two matrices. It reads both into float arrays, combines the nine entries
 * pairwise through Interpolation.lerp with the current fraction, and writes the result into one
 * reusable Matrix. Each call also stores the fraction on the owning animator.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final MatrixAnimator animator;
    public final float[] startValues;
    public final float[] endValues;
    /**
     * evaluate returns this same instance on every call, so a caller holding it sees it change on
     * the next frame.
     */
    public final Matrix resultMatrix = new Matrix();

    public MatrixEvaluator(MatrixAnimator matrixAnimator) {
        this.animator = matrixAnimator;
        this.startValues = new float[9];
        this.endValues = new float[9];
    }

    @Override
    public final Object evaluate(float f, Object startValue, Object endValue) {
        Matrix matrix = (Matrix) startValue;
        Matrix matrix2 = (Matrix) endValue;
        this.animator.fraction = f;
        float[] fArr = this.startValues;
        matrix.getValues(fArr);
        float[] fArr2 = this.endValues;
        // The end array is overwritten in place with the blended values. Both arrays are scratch
        // space, refilled on each call.
        matrix2.getValues(fArr2);
        int length = fArr2.length;
        for (int i = 0; i < length; i++) {
            fArr2[i] = Interpolation.lerp(fArr2[i], fArr[i], f, fArr[i]);
        }
        this.resultMatrix.setValues(fArr2);
        return this.resultMatrix;
    }
}
