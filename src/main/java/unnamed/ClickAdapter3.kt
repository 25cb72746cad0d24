package unnamed

import android.view.View

/** Kind 0: the album grid's search icon was tapped, so the title and drive spinner make room for it. */
class ClickAdapter3(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (owner as AlbumGridFragment).let {
                it.titleSwitcher?.visibility = View.INVISIBLE
                it.driveSpinner?.visibility = View.INVISIBLE
            }
        }
    }
}
