/*
 * On every scroll, finds the playing track's row in the adapter's current list and checks it
 * against the layout manager's visible range to set the button's visibility.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.beer.model.FileViewModel
import app.beer.service.PlayerService

/** Shows PlayListTracksFragment's scroll-to-playing button while the playing track is off screen. */
class ScrolListener(kind: Int, private val fragment: PlayListTracksFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = fragment.linearLayoutManager ?: return
        val list = fragment.trackListAdapter?.currentList ?: return
        val index = list.indexOfFirst { (it as FileViewModel).fId == PlayerService.currentTrack?.fId }
        // A track that is not in the list gives index -1, which hides the button. Example: index
        // 40 with rows 10 to 25 visible counts as off screen and shows it.
        val offScreen = index >= 0 && (index < layoutManager.findFirstVisibleItemPosition() || index > layoutManager.findLastVisibleItemPosition())
        fragment.fabScrollToPlaying?.visibility = if (offScreen) View.VISIBLE else View.GONE
    }
}
