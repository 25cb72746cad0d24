/*
 * Loads the files for the given album ids and hands the possibly null result to ShowLoadedFiles on
 * the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun PlaylistTrackAdapter.loadFilesCoroutine(ids: ArrayList<Int>) {
    database!!.getAlbumDao()?.getFilesByAlbumIds(ids).let {

        withContext(Dispatchers.Main, ShowLoadedFiles(null, this@loadFilesCoroutine, it))
    }
}
