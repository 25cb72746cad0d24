package unnamed

import android.view.View

/**
 * One listener class serves many views: caseIndex picks the action, and target must be the
 * matching type or the cast throws ClassCastException.
 * Only kind 6 is built here; the others wait in ClickHandler2Pending.kt, and do nothing meanwhile.
 */
class ClickHandler2(val caseIndex: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            6 -> {
                val pager = target as FileBrowserPager
                val controller = pager.controller
                if (controller != null) {
                    PagerController.handle(controller)
                }
            }
        }
    }
}
