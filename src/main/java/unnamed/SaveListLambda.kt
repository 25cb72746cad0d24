/*
 * Loads file view models for the given ids via mainViewModel and returns them.
 */
package unnamed

import app.beer.model.FileViewModel
import java.util.ArrayList

private suspend fun FileBrowserFragment.saveListLambda(it: ArrayList<*>): List<FileViewModel> {
    val result = mainViewModel.loadFilesByIds(it)

    return result
}
