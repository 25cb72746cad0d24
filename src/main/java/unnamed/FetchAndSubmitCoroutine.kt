/*
 * Loads full records for the given files through mainViewModel, then runs AudioTracksSender with
 * that list on the main dispatcher.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun FileBrowserFragment.fetchAndSubmitCoroutine(files: ArrayList<FileViewModel>) {

    val list = mainViewModel.loadFilesByIds(files)

    withContext(Dispatchers.Main, AudioTracksSender(list, this@fetchAndSubmitCoroutine, null))
}
