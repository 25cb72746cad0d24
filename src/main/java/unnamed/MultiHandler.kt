package unnamed

import app.beer.R

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Each method casts target to the one type it works on, so calling a method on a handler built
 * around a different target throws ClassCastException.
 * Only the search pager's tab titles (E, kind 7) are built here; the rest of the class waits in
 * MultiHandlerPending.kt.
 */
class MultiHandler : TabLayoutMediator.TabConfigurationStrategy {

    val kind: Int
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /** TabLayoutMediator's name for E. */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = E(tab, position)

    /**
     * Only ids 0 and 1 set a label; any other id leaves ay untouched.
     */
    fun E(ay: TabLayout.Tab, id: Int) {
        val fr = target as SearchPagerFragment
        when (id) {
            0 -> ay.setText(fr.getString(R.string.cloud_search))
            1 -> ay.setText(fr.getString(R.string.searcch_internet))
        }
    }
}
