package unnamed

import app.beer.fragments.MainViewpager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The album grid's tag action: leaves selection mode and opens the tag editor on every track of the selected albums. */
class SelectedAlbumsTask(private val owner: AlbumGridFragment, private val viewpager: MainViewpager?, private val ids: List<Int>) {
    suspend fun run() {
        // ViewpagerLoadLambda loads the albums' files, then runs ViewPagerUpdateCoroutine on the main thread.
        val load = ViewpagerLoadLambda(owner, null, viewpager, ArrayList(ids)) as suspend CoroutineScope.() -> Unit
        coroutineScope { load() }
    }
}
