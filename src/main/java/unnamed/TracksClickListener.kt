package unnamed

import android.view.View
import app.beer.service.PlayerService

/**
 * PlayListTracksFragment's clicks. Kind 0: the page drops the search focus. Kind 1: the period
 * chip steps day, week, month, all. Kind 2: the sort chip switches between most played and date
 * added. Kind 3: the search box opens. Kind 4: the list scrolls to the playing track.
 */
class TracksClickListener(private val fragment: PlayListTracksFragment, private val view: View, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val f = fragment
        when (kind) {
            0 -> {
                f.playListSearch?.clearFocus()
                f.playListInfoTextView?.clearFocus()
            }
            1 -> {
                val periods = PeriodOption.values()
                val current = f.viewModel.sortOrder.value
                f.viewModel.sortOrder.value = if (current == null) PeriodOption.day else periods[(current.ordinal + 1) % periods.size]
            }
            2 -> f.viewModel.isMostPlayedSort = !f.viewModel.isMostPlayedSort
            3 -> f.lastSearchQuery = f.playListSearch?.query.toString()
            else -> {
                val list = f.trackListAdapter?.currentList ?: return
                val index = list.indexOfFirst { (it as app.beer.model.FileViewModel).fId == PlayerService.currentTrack?.fId }
                if (index >= 0) f.trackListAdapter?.scrollTo(index)
            }
        }
    }
}
