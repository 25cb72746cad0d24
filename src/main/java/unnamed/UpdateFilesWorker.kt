/*
 * Refreshes one folder: unless a scan is running, it loads the folder's stored files and stamps
 * its last-seen time. Then, on the main thread, it finishes the update when the folder has no
 * files and otherwise starts a scan of the folder.
 */
package unnamed

import app.beer.model.FileViewModel
import java.util.Date
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the files of the given folder.
 */
suspend fun updateFilesWorker(caller: FileBrowserFragment, folderId: Int, scanFolders: Boolean) {
    run {
        // Returns early, only logging, when the caller reports a scan in progress.
        if (caller.isScanning())
            run {
                c01.a.h("work: ")
                c01.a.a(folderId.toString() + " IS runnning")
                return
            }

        var filesForScanFromFolder = ArrayList<FileViewModel>()

        // The cast throws when the DAO is missing or returns null, or when the list is not an
        // ArrayList.
        filesForScanFromFolder =
                FileBrowserFragment.database?.albumDao?.queryFilesByDrive(folderId) as ArrayList<FileViewModel>

        // The same instant is passed twice and again as a formatted date, so all three stored
        // values agree.
        val tm = System.currentTimeMillis()

        FileBrowserFragment.database?.albumDao?.let {

            DbUtils.check(
                it.updateLastSeen(folderId, tm, tm, FileViewModel.formatDate(Date(tm)))
            )
        }

        G41.w(coroutineContext)

        if (filesForScanFromFolder.size <= 0) {
            withContext(Dispatchers.Main) {
                finishUpdate(scanFolders, caller)
            }
            return
        }

        withContext(Dispatchers.Main) {
            scanFiles(folderId, caller)
        }
    }
}
