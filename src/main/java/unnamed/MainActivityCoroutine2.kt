package unnamed

import app.beer.MainActivity

/**
 * Throws if the fragment is detached or its activity is not MainActivity.
 */
suspend fun ArtistInfoFragment.mainActivityCoroutine2() {

    (activity as MainActivity).removeFilesFromDb(FileBrowserFragment.fileList)
}
