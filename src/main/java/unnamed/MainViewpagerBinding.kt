package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.tabs.TabLayout

/** The views of main_viewpager that MainViewpager keeps: its root and the tab bar. */
class MainViewpagerBinding(val root: CoordinatorLayout, val tabs: TabLayout)
