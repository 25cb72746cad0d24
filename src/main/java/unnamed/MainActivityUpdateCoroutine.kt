/*
 * Removes FileBrowserFragment's shared fileList from the database through the host's MainActivity.
 */
package unnamed

import app.beer.MainActivity

suspend fun updateMainActivity(host: TrackTagEditorFragment) {
    val mainActivity = host.activity as MainActivity
    mainActivity.removeFilesFromDb(FileBrowserFragment.fileList)
}
