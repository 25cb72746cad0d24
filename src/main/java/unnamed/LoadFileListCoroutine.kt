/*
 * Looks up files for the given genres in the fragment's album database, then passes them to
 * playTracksAction on the main thread; a missing database or DAO throws first.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFileListCoroutine(fragment: GenresFragment, genres: ArrayList<Int>) {
    val db = fragment.database
    val albumDao = db!!.getAlbumDao()
    val fileList = albumDao?.findFilesByGenres(genres) as ArrayList<FileViewModel>

    withContext(Dispatchers.Main) {
        playTracksAction(fragment, fileList)
    }
}
