/*
 * Passes FileBrowserFragment.fileList to the host MainActivity's removeFilesFromDb; the cast
 * throws otherwise.
 */
package unnamed

import app.beer.MainActivity

class QueueLoadContinuation(private val owner: AlbumArtistFragment) {
    suspend fun invoke() {
        (owner.activity as MainActivity).removeFilesFromDb(FileBrowserFragment.fileList)
    }
}
