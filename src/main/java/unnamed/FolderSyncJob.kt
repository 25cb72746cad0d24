/*
 * Refreshes one remote folder's stored file list by paging through a remote folder listing and
 * saving the audio files and subfolders it returns. run() first clears the folder's stored data
 * and runs a database query stamped with the current time. It then fetches the first page and
 * follows the cursor while the server reports more, adding every later page to the first page's
 * entry list. A listing error is logged, cancellation is checked, a handler runs on the main
 * dispatcher, and the job returns without saving. When no matching entries remain, it launches a
 * folder scan instead of saving.
 */
package unnamed

import app.beer.model.FileViewModel
import app.beer.model.dropbox.Cursor
import app.beer.model.dropbox.Entry
import app.beer.model.dropbox.ListFolderArg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Date
import kotlin.coroutines.coroutineContext
import timber.log.Timber

class FolderSyncJob(private val folderId: Int, private val service: FileBrowserFragment, private val folderPath: String, private val accountName: String) {
    suspend fun run() {
        // This runs before the listing request, so it has already happened when a request fails
        // and the job returns early.
        service.clearDriveData(folderId)

        // One timestamp feeds the millisecond arguments and the server-formatted string, so all
        // three describe the same instant.
        val end = System.currentTimeMillis()
        // The query runs only when a database instance exists; otherwise it is skipped with no
        // error.
        FileBrowserFragment.database?.fileDao()?.let {
            val serverEnd = FileViewModel.formatToServerDateTimeDefaults(Date(end))
            (
                it.countFilesByTime(
                    folderId,
                    end,
                    end,
                    serverEnd
                )
            )
        }
        val entries = ListFolderArg()
        // The first request asks for at most 100 entries; any further entries arrive through
        // continuation requests.
        entries.limit = 100
        val response = try {
            service.dropboxApiLazy.value.listFolder(folderPath + folderId, entries)
        } catch (ioe: IOException) {
            ioe.message?.let { c ->
                Timber.i("IOException: ")
                Timber.w(c)
            }
            // ensureActive throws CancellationException if the job was cancelled, so no error
            // handler runs for a cancelled job.
            coroutineContext.ensureActive()

            withContext(Dispatchers.Main) {
                handleIoError(service)
            }
            // Nothing is saved on this path.
            return
        } catch (exception: Exception) {
            exception.message?.let { c ->
                Timber.i("Exception: ")
                Timber.w(c)
            }
            coroutineContext.ensureActive()

            withContext(Dispatchers.Main) {
                handleError(service)
            }
            return
        }
        val folder = response?.body()
        // Entries from continuation pages are added to this same list; when the first page has no
        // entries, the list is null and later pages are not collected.
        val list = folder?.entries as ArrayList<Entry>?
        var previousResult = folder

        var cursor = folder?.cursor
        var more = previousResult?.hasMore

        // Page through the folder listing while the server reports more entries
        while (more == true) {
            // With hasMore true but a null cursor, the response is null, so previousResult and
            // more become null and the loop ends.
            val nextResponse = if (cursor == null) null else {
                try {
                    service.dropboxApiLazy.value.listFolderContinue(
                        folderPath + folderId,
                        Cursor(cursor)
                    )
                } catch (ioe: IOException) {
                    ioe.message?.let { c ->
                        Timber.i("IOException: ")
                        Timber.w(c)
                    }
                    coroutineContext.ensureActive()

                    withContext(Dispatchers.Main) {
                        handleContinueIoError(service)
                    }
                    return
                } catch (exception: Exception) {
                    exception.message?.let { c ->
                        Timber.i("Exception: ")
                        Timber.w(c)
                    }
                    coroutineContext.ensureActive()

                    withContext(Dispatchers.Main) {
                        handleContinueError(service)
                    }
                    return
                }
            }
            // Each page replaces the cursor, so after the loop it holds the last page's cursor, or
            // null when the last response had no body.
            previousResult = nextResponse?.body()
            more = previousResult?.hasMore
            cursor = previousResult?.cursor
            val result = previousResult?.entries
            if (result != null && list != null) {
                list.addAll(
                    result
                )
            }
        }

        // The DAO call runs only when a final cursor exists.
        cursor?.let {
            (
                FileBrowserFragment.database?.fileDao()!!.getPageIndexByToken(
                    folderId,
                    it
                )
            )
        }

        // Keep supported audio files and folders
        val files = list?.filter {
            (it.tag == "file" && (
                it.pathLower?.endsWith(".mp3") == true ||
                    it.pathLower?.endsWith(".flac") == true ||
                    it.pathLower?.endsWith(".m4a") == true ||
                    it.pathLower?.endsWith(".wav") == true ||
                    it.pathLower?.endsWith(".alac") == true ||
                    it.pathLower?.endsWith(".aac") == true ||
                    it.pathLower?.endsWith(".cue") == true
                )) || it.tag == "folder"
        }

        // A null or empty list, for example a folder holding only unsupported file types, goes to
        // the scan branch.
        if (files != null && files.isNotEmpty()) {
            service.saveFileModels(
                ArrayList(files.map {
                    FileBrowserFragment.toFileViewModel(it, service.dropboxCloudId, folderId, accountName, folderPath)
                }), folderId
            )
        } else {
            // Elements of service.workerContext override those of the Main scope for this launch;
            // run() returns without waiting for the scan.
            CoroutineScope(Dispatchers.Main).launch(service.workerContext) {
                scanFolder(folderId, service, folderPath)
            }
            return
        }
    }
}
