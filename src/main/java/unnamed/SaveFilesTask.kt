package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveFilesTask(caller: ArtistInfoFragment, artistFiles: List<Int>) {

    val publicFiles = caller.database!!.albumDao?.getFilesByIds(artistFiles)

    // The DAO lookup runs on the caller's context; only showing results switches to Main.
    withContext(Dispatchers.Main) {

        showSavedFiles(caller, publicFiles)
    }
}

/** Shows the about-file dialog for the selected tracks read back from the library; none shows nothing. */
private fun showSavedFiles(caller: ArtistInfoFragment, files: List<*>?) {
    val tracks = files?.filterIsInstance<FileViewModel>() ?: return
    showAboutFileDialog(ArrayList(tracks), caller)
}
