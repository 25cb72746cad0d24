/*
 * Loads every file through RoomCalls.performBlocking on the calling coroutine, then adds all of
 * them to the queue for the given host on the main thread.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.addAllToQueue(host: FragmentHost) {
    val files = appDatabase?.v()?.let { fileViewModelDao ->
        RoomCalls.performBlocking(fileViewModelDao.database, true, false) {
            fileViewModelDao.loadAllFiles()
        }
    }

    val mutableFiles = files as ArrayList<FileViewModel>

    LogHolder.logger.info("Addin to queue...")
    LogHolder.logger.debug("onConnected")

    withContext(Dispatchers.Main) {
        addQueueItems(host, mutableFiles)
    }
}
