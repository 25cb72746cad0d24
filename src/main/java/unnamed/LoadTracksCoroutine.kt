package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the files for the given paths and hands them to the repository on the main thread */
class LoadTracksCoroutine(val repository: FileBrowserFragment, val paths: ArrayList<*>) {

    suspend fun load() {
        // Loading runs on the caller's dispatcher. Only the hand-off to the repository happens on
        // Main.
        val mediaFiles = repository.cacheHolder().loadFiles(paths)
        withContext(Dispatchers.Main) {
            repository.onFilesLoaded(mediaFiles)
        }
    }
}
