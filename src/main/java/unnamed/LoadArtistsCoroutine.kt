/*
 * Passes the cached file list to the main activity's file id update.
 */
package unnamed

import app.beer.MainActivity

suspend fun ScanOwner.loadArtists() {
    val activity = host as MainActivity
    val fileList = cachedFiles
    activity.updateFileIds(fileList)
}
