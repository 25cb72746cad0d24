package app.beer.service

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.beer.MyApplication
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel
import app.beer.model.dropbox.Link
import unnamed.AuthInterceptor
import unnamed.DeleteResult
import unnamed.DropboxApi
import unnamed.CloudIds
import unnamed.DatabaseProvider
import unnamed.GoogleDriveApi
import unnamed.HttpStatusException
import unnamed.RetrofitClients
import java.io.File
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import java.util.concurrent.CancellationException
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Background job that deletes a batch of file records, optionally removing the device or cloud
 * copy first. It reports per-item progress, and when the system refuses a local delete it returns
 * failure carrying the content URIs that need user permission.
 */
class DeletionWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    /**
     * Nullable so the worker still runs without a database; every DAO call below then does
     * nothing.
     */
    private val database: AppDatabase? = DatabaseProvider.getDatabase(context)
    /**
     * Set only when the application object is MyApplication; when it is null, Drive deletions
     * return false.
     */
    private val driveService: GoogleDriveApi? = if (context.applicationContext is MyApplication) RetrofitClients.googleDriveApi(context) else null
    /**
     * Built against the Dropbox API host with the shared HTTP client; when it is null outside
     * MyApplication, Dropbox deletions return false.
     */
    private val dropboxService: DropboxApi? = if (context.applicationContext is MyApplication
    ) {
        RetrofitClients.dropboxApi(context)
    } else null


    /**
     * Cancellation, TLS handshake and timeout failures are logged as warnings and anything else as
     * an error; all three cloud paths call this, then return false.
     */
    private fun logDeletionError(e: Exception) {
        if (e is CancellationException ||
            e is SSLHandshakeException ||
            e is SocketTimeoutException)
        {
            Timber.w(e, "Network error during deletion")
        } else Timber.e(e, "Unexpected error during deletion")
    }

    /**
     * Reads the ids, flags and optional playlist id from input data, processes each loaded record
     * in fId order, and folds the per-file results into one WorkManager result.
     */
    override suspend fun doWork(): Result {
        // A missing id array fails the job before anything is touched.
        val idsToDeleteIntArray = inputData.getIntArray("ids_to_delete")
            ?: return Result.failure()
        val idsToDelete = idsToDeleteIntArray.toList()
        val deleteFromCloud = inputData.getBoolean("delete_from_cloud", false)
        // -1 marks an absent playlist id, so a stored value of -1 is treated as no playlist.
        val playlistId = inputData.getLong("playlist_id", -1L).takeIf { it != -1L }
        val dbCleanupOnly = inputData.getBoolean("db_cleanup_only", false)
        try {
            val files = loadFilesByIds(idsToDelete)
            val totalFiles = files.size
            val failedFiles = mutableListOf<String>()
            val urisRequiringPermission = mutableListOf<String>()
            files.forEachIndexed { index, file ->
                val progress = Data.Builder()
                    .putInt("progress", index + 1)
                    .putInt("total", totalFiles)
                    .build()
                // Progress is one-based and is published before each file is handled; for 3 files
                // the steps are 1/3, 2/3 and 3/3.
                setProgress(progress)
                when (val result = deleteFileEntry(file, deleteFromCloud, playlistId, dbCleanupOnly))
                {
                    is DeleteResult.Success -> {}
                    is DeleteResult.Error -> failedFiles.add(file.file_name ?: "Unknown")
                    is DeleteResult.UriFailure -> urisRequiringPermission.add(result.uri.toString())
                }
            }
            // Permission URIs take precedence: when any file needs them, the output carries them
            // and the failed-file names are not logged.
            if (urisRequiringPermission.isNotEmpty()) {
                val outputData = Data.Builder()
                    .putStringArray("uris_require_permission", urisRequiringPermission.toTypedArray())
                    .build()
                return Result.failure(outputData)
            } else if (failedFiles.isNotEmpty()) {
                val failedString = failedFiles.joinToString()
                Timber.d("Failed to delete cloud files: $failedString")
                // Any cloud or device error fails the whole job, even though the other records
                // were already deleted.
                return Result.failure()
            }
            return Result.success()
        } catch(e: Exception) {
            Timber.e(e, "Unhandled exception in DeletionWorker")
            return Result.failure()
        }
    }

    /**
     * Returns without cleanup when there is no DAO or the record has no driveId, because the album
     * and artist counts are scoped by driveId.
     */
    private suspend fun cleanUpDatabaseReferences(fileToDelete: FileViewModel, playlistId: Long?) {
        val dao = database?.fileDao() ?: return
        val driveId = fileToDelete.driveId ?: return
        // When a playlist is given, setFileDuration runs for the file and playlist before its
        // references are deleted.
        if (playlistId != null) { dao.removeFromPlaylist(fileToDelete.fId, playlistId) }
        dao.deleteFileReferences(fileToDelete.fId)
        // Empty links and the literal "n" are not treated as thumbnail paths.
        fileToDelete.thumbnailimage_link
            ?.takeUnless { it.isEmpty() || it == "n" }
            ?.let { thumbPath ->
                val remaining = dao.getFilesByThumbnail(thumbPath)
                // The image is deleted only when no record, or only this one, still points at it,
                // so two records sharing a thumbnail keep the image.
                if (remaining.isNullOrEmpty() || (remaining.size == 1 && remaining[0].fId == fileToDelete.fId)) {
                    File(thumbPath).delete()
                }
            }

        // Album and artist entries are removed only when no other file still refers to them
        fileToDelete.mAlbumID?.let { albumId ->
            val albumName = dao.getAlbumForID(albumId)
            // The file's rows are gone already, so deleteAlbumIfEmpty keeps an album that another
            // file still refers to.
            if (albumName != null && dao.countFilesInAlbum(albumId, albumName, driveId) <= 1) {
                dao.deleteAlbumIfEmpty(albumId)
            }
        }
        fileToDelete.mAlbumArtistID?.let { dao.deleteAlbumArtistIfEmpty(it) }
        val artistId = fileToDelete.mArtistID ?: return
        val artistName = dao.getArtistForID(artistId) ?: return
        if (dao.countFilesInArtist(artistId, artistName, driveId) > 1) return
        dao.deleteArtistIfEmpty(artistId)
    }

    /**
     * Looks up the session by drive_name concatenated with driveId and deletes the file_link path;
     * the result is true only for a successful HTTP response.
     */
    private suspend fun deleteFromDropbox(fileToDelete: FileViewModel): Boolean {
        val accountIdentifier = fileToDelete.drive_name + fileToDelete.driveId
        return try {
            val path = fileToDelete.file_link
                ?: return false
            val dropboxResponse = dropboxService?.deleteFile(accountIdentifier, Link(path))
            (dropboxResponse?.isSuccessful ?: return false)
        } catch (e: Exception) {
            logDeletionError(e)
            false
        }
    }

    /**
     * Deletes file_id through the Drive API, using the same account key format as the Dropbox
     * path.
     */
    private suspend fun deleteFromDrive(fileToDelete: FileViewModel): Boolean {
        val accountIdentifier = fileToDelete.drive_name + fileToDelete.driveId
        return try {
            val driveResponse = driveService?.trashFile(accountIdentifier, fileToDelete.file_id!!)
            (driveResponse?.isSuccessful ?: return false)
        } catch (e: Exception) {
            logDeletionError(e)
            false
        }
    }

    /**
     * The remote or device delete runs only outside db-cleanup mode, when deleteFromCloud is set
     * and the mime type is not "RANGE"; database rows are removed afterwards.
     */
    private suspend fun deleteFileEntry(
        fileToDelete: FileViewModel, deleteFromCloud: Boolean, playlistId: Long?,
        dbCleanupOnly: Boolean,
    ): DeleteResult {
        if (!dbCleanupOnly && deleteFromCloud && fileToDelete.file_mimeType != "RANGE") {
            // mCloudId values that match no branch count as success, so the database cleanup still
            // runs.
            val isCloudDeleteSuccessful = when (fileToDelete.mCloudId) {
                CloudIds.CLOUD_DEVICE -> {
                    // A UriFailure is passed straight up so the caller can request permission, and
                    // the record is kept.
                    when (val localDeleteResult = deleteLocalFile(fileToDelete)) {
                        is DeleteResult.Success -> true
                        is DeleteResult.UriFailure -> return localDeleteResult
                        is DeleteResult.Error -> false
                    }
                }
                CloudIds.CLOUD_GOOGLE -> deleteFromDrive(fileToDelete)
                CloudIds.CLOUD_DROPBOX -> deleteFromDropbox(fileToDelete)
                CloudIds.CLOUD_WEBDAV -> deleteFromWebDav(fileToDelete)
                else -> true
            }
            // A failed remote delete leaves every database row in place.
            if (!isCloudDeleteSuccessful) {
                return DeleteResult.Error("Cloud/Device deletion failed for ${fileToDelete.file_name}")
            }
        }
        // Rows sharing this file_link go first, then references, and finally the record itself by
        // fId.
        fileToDelete.file_link?.let {
            database?.fileDao()?.let { dao -> dao.deleteByFileLink(it) }
        }

        // Directories skip the thumbnail, album and artist cleanup.
        if (fileToDelete.file_kind != "DIR") {
            cleanUpDatabaseReferences(fileToDelete, playlistId)
        }
        database?.fileDao()?.deleteById(fileToDelete.fId)

        return DeleteResult.Success
    }

    /**
     * Builds a content URI from deviceMediaId, or else deviceFileId, in the general files
     * collection for "CUE" entries and the audio collection otherwise; without either id it falls
     * back to a file URI from file_link.
     */
    private fun deleteLocalFile(fileToDelete: FileViewModel): DeleteResult {
        val collectionUri = if (fileToDelete.file_mimeType == "CUE")
            MediaStore.Files.getContentUri("external") else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val potentialIds = listOfNotNull(fileToDelete.deviceMediaId, fileToDelete.deviceFileId)
        val uri = potentialIds.firstOrNull()?.let {
            ContentUris.withAppendedId(
                collectionUri, it) }
            ?: fileToDelete.file_link?.let { Uri.fromFile(File(it)) }
            ?: return DeleteResult.Error("Cannot form a valid URI for local file")
        try {
            // Zero deleted rows is reported as UriFailure, the same as a SecurityException, so the
            // worker returns that URI for a permission request.
            val deletedRows = context.contentResolver.delete(uri, null, null)
            if (deletedRows > 0) {
                // Asks the media scanner to rescan the removed path after a successful delete.
                fileToDelete.file_link?.let { path ->
                    MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
                }
                return DeleteResult.Success
            } else {
                return DeleteResult.UriFailure(uri)
            }
        } catch (e: SecurityException) {
            return DeleteResult.UriFailure(uri)
        } catch (e: Exception) {
            Timber.e(e, "Error deleting local file with URI: $uri")
            return DeleteResult.Error(e.message)
        }
    }

    /**
     * Loads the drive account for driveId and sends an HTTP DELETE to file_link, with the account
     * credentials set on AuthInterceptor.
     */
    private suspend fun deleteFromWebDav(fileToDelete: FileViewModel): Boolean {
        val id = fileToDelete.driveId ?: return false
        val account = database?.fileDao()?.getDriveAccount(id) ?: return false
        val okHttpClient = OkHttpClient.Builder().build()
        return try {
            val username = account.username
            val password = account.password
            val interceptor = AuthInterceptor()
            interceptor.username = username
            interceptor.password = password
            val client = okHttpClient.newBuilder().addInterceptor(interceptor).build()
            val request = Request.Builder().url(fileToDelete.file_link!!).delete().build()
            val response = client.newCall(request).execute()
            // Non-success responses are thrown as HttpStatusException, so logDeletionError records
            // them before false is returned.
            response.use { if (response.isSuccessful) true else throw HttpStatusException("Error contacting " + response.request.url, response.code, response.message) }
        } catch (e: Exception) {
            logDeletionError(e)
            false
        }
    }

    /**
     * Resolves the ids through the DAO, fetches the rows in batches of at most 900 and sorts them
     * by fId; for example, 2000 ids give queries of 900, 900 and 200.
     */
    private suspend fun loadFilesByIds(ids: List<Int>): List<FileViewModel> {
        if (ids.isEmpty()) return emptyList()
        val foundIds = database?.fileDao()?.resolveFileIds(ids)
        // An empty resolution returns early, and a null DAO also ends with an empty list through
        // orEmpty.
        if (foundIds != null && foundIds.isEmpty()) return emptyList()
        return foundIds.orEmpty().chunked(900).flatMap { (database?.fileDao()?.getFilesByIds(it) as List<FileViewModel>?).orEmpty() }
                .sortedWith(compareBy<FileViewModel> { it.fId })
    }
}
