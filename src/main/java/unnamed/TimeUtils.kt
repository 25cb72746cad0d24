package unnamed

import java.util.Locale

object TimeUtils {
    /** Milliseconds as m:ss, hours folded into minutes: 205400 gives "3:25". */
    @JvmStatic
    fun formatDuration(ms: Long): String = String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60)
}
