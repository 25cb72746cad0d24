/*
 * Gives the host activity, which must be a MainActivity, FileBrowserFragment's cached file list.
 */
package unnamed

import app.beer.MainActivity

class MainActivityListLoader(private val host: PlaylistFragment) {
    suspend fun load() {
        val activity = host.hostActivity() as MainActivity
        activity.updateFileIds(FileBrowserFragment.cachedFiles)
    }
}
