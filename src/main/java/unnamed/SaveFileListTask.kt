/*
 * Looks up the files that match the given list through getFilesByGenresSuspend, then passes the
 * result to GenreFilesHandler on the main thread.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveFileList(
    owner: GenresFragment,
    list: ArrayList<FileViewModel>
) {
    val database = owner.appDatabase
    // The !! throws a NullPointerException when appDatabase is null.
    val fileDao = database!!.fileDao()
    val filesByGenresSuspend = fileDao?.getFilesByGenresSuspend(list) as ArrayList<FileViewModel>
    withContext(Dispatchers.Main) {
        GenreFilesHandler(owner, filesByGenresSuspend).invoke()
    }
}
