/*
 * Applies a scaled progress value to a view. A MotionLayout gets it through setProgress directly.
 * Any other view gets it through a public setProgress(float) found by reflection, and a failed
 * lookup is remembered.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MotionProgressSetter extends ProgressSetter {
    /**
     * Set only when a view has no setProgress(float). Once set, every non-MotionLayout view is
     * skipped without another lookup.
     */
    public boolean reflectionFailed;

    @Override
    public final void applyProgress(View target, float progress) {
        if (target instanceof MotionLayout) {
            ((MotionLayout) target).setProgress(scaleProgress(progress));
            return;
        }
        if (reflectionFailed) return;
        Method method = null;
        try {
            method = target.getClass().getMethod("setProgress", float.class);
        } catch (NoSuchMethodException e) {
            reflectionFailed = true;
        }
        if (method != null) {
            try {
                // Access or invocation errors are ignored and not recorded, so the lookup is tried
                // again on the next call.
                method.invoke(target, scaleProgress(progress));
            } catch (IllegalAccessException | InvocationTargetException e) {
                // ignore
            }
        }
    }
}
