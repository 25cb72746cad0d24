/*
 * Loads the files for the given genres from the fragment's database, which must be non-null. It
 * then passes them, null if there is no DAO, to databaseSyncBlock on the main thread.
 */
package unnamed

import app.beer.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun databaseSync(
    resources: GenresFragment,
    categoryFragment: ArrayList<*>,
    rateItem: MainActivity
) {
    val database = resources.appDatabase!!
    val dao = database.fileDao()
    val files = dao?.getFilesByGenresSuspend(categoryFragment)
    withContext(Dispatchers.Main) { databaseSyncBlock(files, rateItem, resources) }
}
