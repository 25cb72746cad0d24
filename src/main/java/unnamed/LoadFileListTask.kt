/*
 * Loads the audio files for the given ids from the fragment's database, then passes them to
 * displayResults on the main thread; with no database, null is passed.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFileListTask(viewModel: AlbumArtistFragment, trackIds: ArrayList<*>?) {
    val fileDao: FileDao? = viewModel.database?.fileDao()
    val tempList = fileDao?.getAudioFilesByIds(trackIds)
    val allFiles: ArrayList<FileViewModel>? = tempList as ArrayList<FileViewModel>?
    withContext(Dispatchers.Main) {
        displayResults(viewModel, allFiles)
    }
}
