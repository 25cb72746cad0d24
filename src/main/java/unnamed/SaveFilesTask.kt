package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveFilesTask(caller: ArtistInfoFragment, artistFiles: java.util.ArrayList<FileViewModel>) {

    val publicFiles = caller.database!!.albumDao?.getFilesByIds(artistFiles)

    // The DAO lookup runs on the caller's context; only showing results switches to Main.
    withContext(Dispatchers.Main) {

        showSavedFiles(caller, publicFiles)
    }
}
