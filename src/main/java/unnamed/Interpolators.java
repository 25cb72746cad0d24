/*
 * Shared interpolator instances plus float and int interpolation helpers; the instances are
 * created once when the class loads and are reused by every caller.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final EasingInterpolator accelerateInterpolator = new EasingInterpolator(1);
    public static final EasingInterpolator anticipateInterpolator = new EasingInterpolator(0);
    public static final EasingInterpolator overshootInterpolator = new EasingInterpolator(2);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float startValue, float endValue, float fraction) {
        return HashUtil.interpolate(endValue, startValue, fraction, startValue);
    }

    /**
     * Maps value from the range lowerBound to upperBound onto startValue to endValue, pinned at
     * both ends. Example: bounds 0 and 10 with value 5 give fraction 0.5; value -1 returns
     * startValue. Equal bounds never divide, since one of the two checks always returns first.
     */
    public static float clampedLerp(float startValue, float endValue, float lowerBound, float upperBound, float value) {
        if (value <= lowerBound) {
            return startValue;
        }
        if (value >= upperBound) {
            return endValue;
        }
        return lerp(startValue, endValue, (value - lowerBound) / (upperBound - lowerBound));
    }

    /**
     * Example: start 10, end 20, fraction 0.25 gives Math.round(2.5) = 3, so the result is 13.
     */
    public static int lerpInt(int startValue, float fraction, int endValue) {
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }
}
