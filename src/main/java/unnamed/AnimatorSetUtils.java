/*
 * Stateless singleton whose two methods null-check an AnimatorSet with Kotlin's parameter check
 * and then either reverse it or move it to a given play time.
 */
package unnamed;

import android.animation.AnimatorSet;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorSetUtils {
    public static final AnimatorSetUtils INSTANCE = new AnimatorSetUtils();

    public final void reverse(AnimatorSet animatorSet) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.reverse();
    }

    public final void seek(AnimatorSet animatorSet, long playTime) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        // Seeks to playTime milliseconds from the start.
        animatorSet.setCurrentPlayTime(playTime);
    }
}
