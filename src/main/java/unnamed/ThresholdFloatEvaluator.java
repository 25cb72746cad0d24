/*
 * Interpolates floats in the same way as FloatEvaluator, except that small results snap to zero.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override
    public final Object evaluate(float animationProgress, Object startValue, Object endValue) {
        float animatedValue = floatEvaluator.evaluate(animationProgress, (Float) startValue, (Float) endValue);
        // Any value below 0.1, including negative ones, becomes exactly 0. For example, 0.05
        // becomes 0.0, while 0.1 stays 0.1.
        if (animatedValue < 0.1f) {
            animatedValue = 0.0f;
        }
        return animatedValue;
    }
}
