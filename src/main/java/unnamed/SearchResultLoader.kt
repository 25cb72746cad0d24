/*
 * Finds the stored file whose path equals the title of the search result at the view holder's
 * position, then hands it to showSearchResults on the main thread.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultLoader(
    private val fragment: AlbumClickListener,
    private val viewHolder: ColorHolder,
) {
    suspend fun load() {
        // file is null when MyApplication.database is null, and title!! throws if that result has
        // no title.
        val file = MyApplication.database?.fileDao()
            ?.getFileByPathSuspend(
                fragment.searchResults[viewHolder.myViewHolder.itemPosition()].title!!
            )
        // A fresh scope launches the UI update without waiting for it, so load() returns before
        // the results are shown.
        CoroutineScope(Dispatchers.Main).launch {
            showSearchResults(file, fragment, viewHolder)
        }
    }
}
