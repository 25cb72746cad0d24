/*
 * Passes the shared FileBrowserFragment.fileList to the host activity's handleFileList.
 */
package unnamed

import app.beer.MainActivity

class StaticListUpdater(private val host: FileListFragment) {
    suspend fun update() {
        (host.hostActivity() as MainActivity).handleFileList(FileBrowserFragment.fileList)
    }
}
