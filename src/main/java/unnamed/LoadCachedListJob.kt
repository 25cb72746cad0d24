/*
 * Loads the stored files for the given album ids on the calling coroutine's dispatcher, then
 * switches to the main thread to display them.
 */
package unnamed

import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCachedListJob(
    private val host: GenresFragment,
    private val ids: ArrayList<String>,
    private val viewpager: MainViewpager
) {

    suspend fun invokeWith() {
        val cached = host.appDatabase!!.fileDao()?.getFilesByAlbumIds(ids) as ArrayList<FileViewModel>?
        withContext(Dispatchers.Main) {
            showCachedList(host, viewpager, cached)
        }
    }
}
