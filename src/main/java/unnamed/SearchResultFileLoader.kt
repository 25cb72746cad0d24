/*
 * Looks up stored files by the title of the search result at the holder's current position, then
 * passes them to AboutFileListCoroutine on the main dispatcher.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultFileLoader(
    private val list: AlbumClickListener,
    private val holder: ColorHolder,
) {
    suspend fun load() {
        val files =
            MyApplication.database?.let { appDb ->
                appDb.fileDao()?.getFileByPathSuspend(
                    list.results[holder.myViewHolder.position()].getTitle()!!,
                )
            } as ArrayList<FileViewModel>

        // The coroutine runs in a new scope, so load returns without waiting for
        // AboutFileListCoroutine.
        CoroutineScope(Dispatchers.Main).launch {
            AboutFileListCoroutine(files, list)
        }
    }
}
