/*
 * Finds the files for the albums selected in a GenresFragment through its album DAO, then builds a
 * PlayTracksTask with those files on the main dispatcher.
 */
package unnamed

import app.beer.fragments.MainViewpager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTrackIds(fragment: GenresFragment, viewpager: MainViewpager) {
    val selectionTracker =
        fragment.albumSelectionTracker
    val ids: List<Int> = selectionTracker?.selection?.map { b -> b.toInt() } as List<Int>
    val kl: FileDao? = fragment.database!!.albumDao()
    var finalChecked = kl!!.getFilesByAlbumIds(ids)
    withContext(Dispatchers.Main) {
        PlayTracksTask(
            fragment,
            finalChecked,
            viewpager
        )
    }
}
