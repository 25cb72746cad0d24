/*
 * Passes FileTaskManager's pending file list to the hosting MainActivity.
 */
package unnamed

import app.beer.MainActivity

class LoadMainActivityCoroutine(val owner: PendingFilesFragment) {

    suspend fun run() {

        val files = FileTaskManager.pendingFiles
        (owner.activity as MainActivity).updateFileIds(files)
    }
}
