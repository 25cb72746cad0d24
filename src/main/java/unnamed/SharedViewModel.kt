package unnamed

import androidx.lifecycle.ViewModel

/** The activity's state that outlives the Folders pager's views: its tabs, the first one at the root (id 0). */
class SharedViewModel : ViewModel() {
    @JvmField val tabs = arrayListOf(TabEntry(0, "root", null, null))
}
