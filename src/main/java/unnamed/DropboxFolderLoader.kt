/*
 * Clears stored drive data for one folder, stamps its last-seen time, then lists the folder
 * through the Dropbox service page by page, following the cursor while hasMore is true. Once
 * paging ends, the last cursor is saved, entries are narrowed to audio files and folders, mapped
 * to file models and stored under cacheId. Any exception from a list call is logged, the coroutine
 * is checked for cancellation, an error is shown on the main context and the load stops without
 * storing anything.
 */
package unnamed

import app.beer.model.FileViewModel
import app.beer.model.dropbox.Cursor
import app.beer.model.dropbox.Entry
import app.beer.model.dropbox.ListFolderArg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Date

/**
 * Loads a Dropbox folder's listing (paginating `listFolder`/`listFolderContinue`),
 * filters it to audio files + folders, stores the result and posts back to the UI.
 */
class DropboxFolderLoader(
    private val cacheId: Int,
    private val repository: FileBrowserFragment,
    private val folderPrefix: String,
    private val rootPath: String,
) {

    suspend fun load(scope: CoroutineScope) {
        // The request path joins the prefix and the id, so prefix "p/" with cacheId 42 lists
        // "p/42".
        val path = folderPrefix + cacheId
        val parentId = cacheId
        // This runs before any request, so it happens even when the listing later fails.
        repository.clearDriveData(parentId)

        val now = System.currentTimeMillis()
        // With no database the last-seen update is skipped.
        FileBrowserFragment.database?.albumDao()?.let { albumDao ->
            consumeResult(
                albumDao.updateLastSeen(
                    parentId, now, now,
                    FileViewModel.formatDate(Date(now))
                )
            )
        }

        // fetch data
        val requestBody = ListFolderArg()
        // This requests pages of up to 100 entries, so larger folders go through the continue loop
        // below.
        requestBody.limit = 100
        var folderItems: ArrayList<Entry>?
        var folderApiCursor: String?
        var hasMore: Boolean?

        try {
            val listFolderResult =
                repository.dropboxServiceLazy.value.listFolder(path, requestBody)
            folderItems = listFolderResult?.body()?.entries as ArrayList<Entry>?
            folderApiCursor = listFolderResult?.body()?.cursor
            // A missing body leaves hasMore null, so the loop is skipped and folderItems stays
            // null.
            hasMore = listFolderResult?.body()?.hasMore
        } catch (e: IOException) {
            e.message?.let { message ->
                val logger = AppLog.logger
                logger.tag("IOException: ")
                logger.error(message)
            }
            // A cancelled coroutine throws here, so it shows no error.
            scope.ensureActive()
            withContext(CoroutineDispatchers.mainContext) {
                repository.showLoadError()
            }
            return
        } catch (e: Exception) {
            e.message?.let { message ->
                val logger = AppLog.logger
                logger.tag("Exception: ")
                logger.error(message)
            }
            scope.ensureActive()
            withContext(CoroutineDispatchers.mainContext) {
                repository.showLoadError()
            }
            return
        }

        // check if response contains the entire folder data
        while (hasMore == true) {
            // A null cursor yields a null result, which sets hasMore to null and ends the loop.
            val folderContResult = if (folderApiCursor != null) {
                try {
                    repository.dropboxServiceLazy.value.listFolderContinue(
                        path, Cursor(folderApiCursor)
                    )
                } catch (e: IOException) {
                    e.message?.let { message ->
                        val logger = AppLog.logger
                        logger.tag("IOException: ")
                        logger.error(message)
                    }
                    scope.ensureActive()
                    withContext(CoroutineDispatchers.mainContext) {
                        repository.showLoadError()
                    }
                    return
                } catch (e: Exception) {
                    e.message?.let { message ->
                        val logger = AppLog.logger
                        logger.tag("Exception: ")
                        logger.error(message)
                    }
                    scope.ensureActive()
                    withContext(CoroutineDispatchers.mainContext) {
                        repository.showLoadError()
                    }
                    return
                }
            } else {
                null
            }

            // A page without a body ends paging and clears the cursor, keeping the entries
            // gathered so far.
            hasMore = folderContResult?.body()?.hasMore
            folderApiCursor = folderContResult?.body()?.cursor
            // Entries are appended only when the first page produced a list.
            folderContResult?.body()?.entries?.let { folderItems?.addAll(it) }
        }

        // update folder info once complete data is fetched
        val folderCursor = folderApiCursor
        // Only the cursor from the last page reached is saved.
        if (folderCursor != null) {
            val result =
                FileBrowserFragment.database?.albumDao()!!.updateByParentAndDrive(parentId, folderCursor)
            consumeResult(result)
        }

        // filter items to include only audio files and folders
        val fileExts =
            listOf(".mp3", ".flac", ".m4a", ".wav", ".alac", ".aac", ".cue")
        // Folders always pass, while files pass only when the lowercased path ends with a listed
        // extension. For example, "song.flac" is kept and "notes.txt" is dropped.
        val filteredItems = folderItems?.filter {
            (it.tag == "file" && fileExts.any { ext -> it.pathLower?.endsWith(ext) == true }) || it.tag == "folder"
        }

        // Both a null listing and one with nothing left after filtering take this path.
        if (filteredItems.isNullOrEmpty()) {
            // The notice is launched on the main context and not awaited, and nothing is stored.
            CoroutineScope(CoroutineDispatchers.mainContext).launch(repository.resumeScope) {
                JavaUtil.notifyEmptyFolder(parentId, repository, folderPrefix)
            }
            return
        }

        val finalFolderItemsList =
            filteredItems.map { entry ->
                FileBrowserFragment.toFileModel(
                    entry, repository.DROPBOX_PROVIDER_TYPE, parentId, rootPath, folderPrefix
                )
            }

        repository.storeDropboxFiles(ArrayList(finalFolderItemsList), cacheId)
    }
}
