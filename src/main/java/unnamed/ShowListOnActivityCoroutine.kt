/*
 * Hands FileBrowserFragment's cached files to the hosting MainActivity.
 */
package unnamed

import app.beer.MainActivity

suspend fun PlayListTracksFragment.showListOnActivity() {
    val activity = this.activity as MainActivity
    activity.updateFileIds(FileBrowserFragment.cachedFiles)
}
