/*
 * Asks the hosting MainActivity to remove FileBrowserFragment's shared file list from its
 * database.
 */
package unnamed

import app.beer.MainActivity

class ActivityRefresher(private val host: AlbumGridFragment) {

    suspend fun refresh() {
        val activity = host.activity as MainActivity
        val fileList = FileBrowserFragment.fileList
        activity.removeFilesFromDb(fileList)
    }
}
