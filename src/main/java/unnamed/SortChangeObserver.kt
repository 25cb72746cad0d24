package unnamed

import android.view.View
import androidx.lifecycle.Observer
import app.beer.R
import app.beer.service.PlayerService

/**
 * PlayListTracksFragment's view-model observers. Kind 0: the chart period changed, so the chip
 * shows it and the list reloads for its window. Kind 1: the sort order changed, so the list
 * reloads in it. Kind 2: new tracks, shown through the search text if one is typed.
 */
class SortChangeObserver(private val fragment: PlayListTracksFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val f = fragment
        when (kind) {
            0 -> {
                f.period?.text = (value as PeriodOption).name
                reload(f)
            }
            1 -> reload(f)
            else -> {
                f.progressBar?.visibility = View.GONE
                f.recyclerView?.visibility = View.VISIBLE
                f.pendingPosition = PlayerService.currentTrack?.fId
                TrackFilterCallback(f, 1).invoke(f.lastSearchQuery)
            }
        }
    }

    /** Type 1 is the chart; other types show the playlist by plays or by date added. */
    private fun reload(f: PlayListTracksFragment) {
        val vm = f.viewModel
        val window = vm.historyPositionMap[vm.sortOrder.value?.name]
        if (f.playListType == 1) {
            vm.loadChart(window)
        } else if (vm.isMostPlayedSort) {
            f.sorted.text = f.getString(R.string.most_played)
            vm.loadMostPlayed(f.playListId, window)
        } else {
            f.sorted.text = f.getString(R.string.by_date)
            vm.loadByDate(f.playListId, window)
        }
    }
}
