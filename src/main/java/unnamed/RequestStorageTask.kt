/*
 * Sends FileBrowserFragment's cached files to the host MainActivity's updateFileIds.
 */
package unnamed

import app.beer.MainActivity

suspend fun requestStorageTask(host: AlbumListFragment) {
    (host.getActivity() as MainActivity).updateFileIds(
        FileBrowserFragment.cachedFiles
    )
}
