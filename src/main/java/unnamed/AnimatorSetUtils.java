package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetUtils {
    public static final AnimatorSetUtils INSTANCE = new AnimatorSetUtils();

    public final void reverse(AnimatorSet animatorSet) {
        E10.i(animatorSet, "animatorSet");
        // Plays from the current position back to the start.
        animatorSet.reverse();
    }

    public final void seek(AnimatorSet animatorSet, long j) {
        E10.i(animatorSet, "animatorSet");
        // Seeks to j milliseconds from the start.
        animatorSet.setCurrentPlayTime(j);
    }
}
