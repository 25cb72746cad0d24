/*
 * Loads the file models for the ids in the album selection tracker's selection and passes them to
 * showFiles on the main thread.
 */
package unnamed

import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GenresFragment.loadSelectedFiles(viewpager: MainViewpager) {
    val selected = albumSelectionTracker?.selection?.map { it.toInt() }

    var mainFiles = appDatabase.fileDao().loadFileModels(selected as List<Int>) as ArrayList<FileViewModel>
    withContext(Dispatchers.Main) {
        showFiles(mainFiles, viewpager)
    }
}
