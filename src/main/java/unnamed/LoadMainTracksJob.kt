/*
 * Fetches the files for the given song ids through findFilesByIds, then hands them, null without a
 * database, together with the view pager to loadMainTracksBody on the main dispatcher.
 */
package unnamed

import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlbumListFragment.loadMainTracksJob(
    allSongIDs: ArrayList<Int>,
    mainViewpager: MainViewpager) {
    val f = database?.fileDao()
    val fileList = f?.findFilesByIds(allSongIDs) as ArrayList<FileViewModel>?
    withContext(Dispatchers.Main) {
        loadMainTracksBody(this@loadMainTracksJob, mainViewpager, fileList)
    }
}
