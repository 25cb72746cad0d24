/*
 * Runs one sync pass for an account. It first prepares state and passes a count query to
 * QueryResults, then starts four fetches at once on the repository's worker context and waits for
 * all of them. If every first response carries data, it stores the start page token and follows
 * next-page tokens to collect every file page. It then hands the folders, the files and the root
 * item to syncDriveFiles. A failed request logs the error, cancels the caller's scope and runs an
 * error handler on the main dispatcher, while missing data starts a fallback sync instead.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException
import java.util.Date
import timber.log.Timber

class DriveSyncTask(private val accountId: Int, private val syncRepository: FileBrowserFragment, private val tagPrefix: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val startTime = System.currentTimeMillis()
        val repository = syncRepository
        // runBlocking holds this coroutine until preparation finishes, so the fetches below never
        // start before it.
        runBlocking { repository.clearDriveData(accountId) }

        val now = System.currentTimeMillis()
        FileBrowserFragment.database?.fileDao()?.let {
            (
                it.countFilesByTime(
                    accountId, now, now,
                    FileViewModel.formatToServerDateTimeDefaults(Date(now))
                )
            )
        }

        // Shared by every fetcher; with prefix "drive_" and account 3 it is "drive_3".
        val tag = "$tagPrefix$accountId"
        val folderFetcher = scope.async(repository.workerContext) { DriveFolderFetcher(repository, tag).fetch() }
        val fileListFetcher = scope.async(repository.workerContext) { DriveFileSearch(repository, tag).search() }
        val folderItemsLoader = scope.async(repository.workerContext) { repository.rootPath(tag) }
        val albumNameSync = scope.async(repository.workerContext) { repository.searchCoroutine(tag) as retrofit2.Response<okhttp3.ResponseBody?> }

        try {
            // awaitAll rethrows the first failure from the four fetches, so one failed request
            // aborts the whole pass through the catches below.
            awaitAll(folderFetcher, fileListFetcher, folderItemsLoader, albumNameSync)
        } catch (e: IOException) {
            logAndCancel(scope, e.message, "IOException: ")
            withContext(Dispatchers.Main) { handleIoError(repository) }
            return
        } catch (e: Exception) {
            logAndCancel(scope, e.message, "Exception: ")
            withContext(Dispatchers.Main) { handleError(repository) }
            return
        }

        // Every initial response must carry data, otherwise the fallback runs
        if (folderFetcher.await()?.body()?.files != null
            && fileListFetcher.await()?.body()?.files != null
            && albumNameSync.await().body() != null
            && folderItemsLoader.await()?.body() != null
        ) {
            val firstPage = fileListFetcher.await()?.body()
            val fileDao = FileBrowserFragment.database?.fileDao()!!
            val rspData = albumNameSync.await().body()?.string()
            // The body is read once into rspData, and the startPageToken field is taken from that
            // JSON text.
            val latePageToken = JSONObject(rspData).get("startPageToken") as String
            fileDao.setStartPageToken(accountId, latePageToken)
            firstPage?.nextPageToken?.let {
                Timber.tag("nextPageToken: ")
                Timber.d(it)
            }
            var token: String? = firstPage?.nextPageToken

            val files = ArrayList<FileViewModel>()
            if (firstPage != null) {
                files.addAll(firstPage.files)
            }
            // Paging stops when the token is null, empty or one character long, since a null token
            // counts as length 0.
            while ((token?.length ?: 0) > 1) {
                // Pages are fetched one at a time, because each request needs the token returned
                // by the page before it.
                val nextPage = scope.async(repository.workerContext) { fetchFileList(repository, tag, token) }
                try {
                    nextPage.await()?.body()?.files?.let { files.addAll(it) }
                    // Calling await again on a finished Deferred returns the same response without
                    // another request.
                    token = nextPage.await()?.body()?.nextPageToken
                } catch (e: IOException) {
                    logAndCancel(scope, e.message, "IOException: ")
                    withContext(Dispatchers.Main) { handleContinueIoError(repository) }
                    return
                } catch (e: Exception) {
                    logAndCancel(scope, e.message, "Exception: ")
                    withContext(Dispatchers.Main) { handleContinueError(repository) }
                    return
                }

                val pageToken = token
                if (pageToken != null) {
                    val logger = Timber.Forest
                    logger.tag("nextPageToken: ")
                    logger.d(pageToken + " -- files" + nextPage.await()?.body()?.files?.size)
                }
            }

            // The earlier null checks on these bodies make the non-null assertions hold here.
            val folders = folderFetcher.await()?.body()!!.files
            val rootFolder = folderItemsLoader.await()?.body()!!
            repository.syncDriveFiles(folders, files, rootFolder, tagPrefix, accountId)
        } else {
            // The fallback runs in a new scope and is not awaited, so the timing below does not
            // include it.
            CoroutineScope(Dispatchers.Main).launch(repository.workerContext) {
                scanFolder(accountId, repository, tagPrefix)
            }
        }

        val endTime = System.currentTimeMillis()
        Timber.tag("Measure clean")
        // trimIndent drops the blank outer lines and the shared indent, leaving a line such as
        // "TASK took : 120mS".
        Timber.i("\n     TASK took : ${(endTime - startTime)}mS\n\n     ".trimIndent())
    }

    /**
     * Logs the error message under the given prefix and cancels the scope's context.
     *
     * @param e Error message.
     * @param prefix Prefix of the error message.
     */
    private fun logAndCancel(scope: CoroutineScope, e: String?, prefix: String) {
        // A null message skips logging, but the scope is still cancelled.
        if (e != null) {
            Timber.tag(prefix)
            Timber.i(e)
        }
        // This cancels the whole context of the caller's scope, so the other deferred fetches and
        // any sibling work in that scope stop as well.
        scope.coroutineContext.cancel()
    }
}
