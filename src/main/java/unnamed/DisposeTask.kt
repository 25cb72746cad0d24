package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** Kind 2 runs just before the first draw of view: the fragment's postponed enter transition starts. */
class DisposeTask(private val view: View?, private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) (owner as Fragment).startPostponedEnterTransition()
    }
}
