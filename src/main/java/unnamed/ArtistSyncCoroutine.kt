package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads files for the given ids, then hands them to the main thread
suspend fun artistSyncCoroutine(fragment: FileBrowserFragment, ids: ArrayList<Any>) {
    val files = fragment.mainViewModel.loadFilesByIds(ids)
    // Loading stays on the caller's dispatcher; only the handoff to ArtistSyncAction runs on Main.
    withContext(Dispatchers.Main, ArtistSyncAction(files, fragment))
}
