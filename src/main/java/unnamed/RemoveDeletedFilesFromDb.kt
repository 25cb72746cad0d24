package unnamed

import app.beer.MainActivity

/**
 * Passes FileBrowserFragment's shared fileList to the host MainActivity; any other or missing host
 * makes the cast throw.
 */
suspend fun ArtistInfoFragment.removeDeletedFilesFromDb() {

    (activity as MainActivity).removeFilesFromDb(FileBrowserFragment.fileList)
}
