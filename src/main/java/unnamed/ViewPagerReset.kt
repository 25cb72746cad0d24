/*
 * Ends the page's busy state by clearing isBusy, hiding progress, re-enabling pager input and
 * calling selectText(null), then shows the tag editor for the given items.
 */
package unnamed

import app.beer.MainActivity
import app.beer.fragments.MainViewpager

class ViewPagerReset(
    private val fragment: MainPageFragment,
    private val viewPager: MainViewpager?,
    private val items: ArrayList<*>?
) {
    fun run() {
        fragment.isBusy = false
        fragment.progressView?.hide()
        viewPager?.enableUserInput()
        (fragment.hostActivity() as MainActivity).selectText(null)
        // Null or empty items skip the editor, and a null callback turns the call into a no-op.
        if (!items.isNullOrEmpty()) {
            fragment.getViewModelHolder()
            (fragment.callback as MainActivity?)?.showTagEditor(items)
        }
    }
}
