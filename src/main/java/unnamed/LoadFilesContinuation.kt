/*
 * Builds a coroutine block that saves the filtered files as file models, then shows them on the
 * main thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun FileBrowserFragment.loadFiles(filtered: ArrayList<AudioFile>): suspend CoroutineScope.() -> Unit = {
    val files = playbackViewModel.saveFileModels(filtered)
    withContext(Dispatchers.Main) {
        showFiles(files)
    }
}
