/*
 * Removes FileBrowserFragment's shared file list from the database through the owner's
 * MainActivity.
 */
package unnamed

import app.beer.MainActivity

class ActivityListUpdater(private val owner: AlbumArtistFragment2) {

    suspend fun update() {
        val activity = owner.activity as MainActivity
        val fileList = FileBrowserFragment.fileList
        activity.removeFilesFromDb(fileList)
    }
}
