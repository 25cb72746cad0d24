/*
 * Handles toolbar clicks in selection mode, picking an action from the integer code fixed at
 * construction. Codes 1–4 each launch an IO coroutine that receives both the selection fragment
 * and the pager. Failures in those coroutines go to the fragment's exception handler. Code 0 and
 * every unknown code leave selection mode: they clear the tracker, the pager's mode and the
 * activity's action mode.
 */
package unnamed

import android.view.View
import app.beer.MainActivity
import app.beer.fragments.MainViewpager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NavigationClickListener(
    val mainActivity: SelectionFragment,
    val mainFragment: MainViewpager?,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = mainFragment
        val activity = mainActivity
        when (actionType) {
            0 -> {
                activity.selectionActive = false
                activity.selectionTracker?.clearSelection()
                fragment?.exitSelectionMode()
                (activity.activity as MainActivity).setActionMode(null)
            }
            1 -> {
                val chartData = activity.selectionTracker?.selection
                // Selection keys become Ints; if the tracker is null, the null result fails the
                // non-null List cast here on the click thread, so no job launches.
                val favoriteIds = chartData?.let { chartList ->
                    chartList.map { item -> item.toInt() }
                } as List<Int>
                // A new scope is made on each click and not kept, so the launched job is not bound
                // to the fragment's lifecycle.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch(activity.exceptionHandler) {
                    loadFavoriteJob(activity, fragment, favoriteIds)
                }
            }
            2 -> {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch(activity.exceptionHandler) { playNextJob(activity, fragment) }
            }
            3 -> {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch(activity.exceptionHandler) { toggleUiJob(activity, fragment) }
            }
            4 -> {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch(activity.exceptionHandler) { gotoEndJob(activity, fragment) }
            }
            else -> {
                activity.selectionActive = false
                activity.selectionTracker?.clearSelection()
                fragment?.exitSelectionMode()
                (activity.activity as MainActivity).setActionMode(null)
            }
        }
    }
}
