/*
 * One click listener serves several GenresFragment buttons and picks its behaviour from the action
 * code fixed at construction. Code 0 clears the genre selection at once. Codes 1 to 3 turn a
 * non-empty genre selection into genres and start a different task for each code. Code 6 starts
 * AlbumListLoader with the album selection's ids, and the other codes start a task that does not
 * read a selection. Each launch uses a new CoroutineScope on the IO dispatcher with the fragment's
 * exceptionHandler, so failures reach that handler and the jobs are not cancelled with the
 * fragment.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickDispatcher2(private val owner: GenresFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.genreSelectionTracker?.clearSelection()
            }
            1 -> {
                owner.genreSelectionTracker?.selection?.let {
                    // An empty selection does nothing, so no task starts with zero genres.
                    if (!it.isEmpty()) {
                        val genres = owner.collectSelectedGenres(it)
                        CoroutineScope(Dispatchers.IO).launch(owner.exceptionHandler) { GenreSelectionTask(owner, genres)() }
                    }
                }
            }
            2 -> {
                owner.genreSelectionTracker?.selection?.let {
                    if (!it.isEmpty()) {
                        val genres = owner.collectSelectedGenres(it)
                        CoroutineScope(Dispatchers.IO).launch(owner.exceptionHandler) { ProductIdsLoader(owner, genres)() }
                    }
                }
            }
            3 -> {
                owner.genreSelectionTracker?.selection?.let {
                    if (!it.isEmpty()) {
                        val genres = owner.collectSelectedGenres(it)
                        CoroutineScope(Dispatchers.IO).launch(owner.exceptionHandler) { GenreSelectionJob(owner, genres)() }
                    }
                }
            }
            4 -> {
                CoroutineScope(Dispatchers.IO).launch(owner.exceptionHandler) { GenresReloadTask(owner)() }
            }
            5 -> {
                CoroutineScope(Dispatchers.IO).launch(owner.exceptionHandler) { GenresSyncTask(owner)() }
            }
            6 -> {
                val albumIds = owner.albumSelectionTracker?.selection?.map { it.toInt() } as List<Int>
                CoroutineScope(Dispatchers.IO).launch(owner.exceptionHandler) { AlbumListLoader(owner, albumIds)() }
            }
            7 -> {
                CoroutineScope(Dispatchers.IO).launch(owner.exceptionHandler) { AlbumRefreshListener(owner)() }
            }
            8 -> {
                CoroutineScope(Dispatchers.IO).launch(owner.exceptionHandler) { ChannelDrainer2(owner)() }
            }
            else -> {
                CoroutineScope(Dispatchers.IO).launch(owner.exceptionHandler) { GenresUpdateTask(owner)() }
            }
        }
    }
}
