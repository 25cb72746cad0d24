package unnamed

import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout

/** The views of activity_main3 that MainActivity keeps: the drawer root, the delete bar and the volume bar. */
class ActivityMain3Binding(
    val root: DrawerLayout,
    val deleteContainer: RelativeLayout,
    val volumeContainer: RelativeLayout,
    kind: Int
)
