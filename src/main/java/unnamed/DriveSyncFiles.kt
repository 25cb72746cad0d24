/*
 * FileBrowserFragment's Google Drive side: the Drive API that DriveSyncTask's fetchers call, the
 * sync's start, and the storing of the listing that DriveSyncTask hands back.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The Drive API; the X-Source-ID "GOOGLE" + drive id picks the account's token. */
val FileBrowserFragment.driveApi: DriveApi get() = RetrofitClients.driveApi(MyApplication.appContext)

/** The same Drive API under GoogleDriveApi's names, as the first commit's listings call it (RootPathCoroutine, SearchCoroutine, DriveFileSearch ...). */
val FileBrowserFragment.driveService: GoogleDriveApi get() = RetrofitClients.googleDriveApi(MyApplication.appContext)
@JvmName("driveServiceOf") fun FileBrowserFragment.getDriveService() = driveService

/** files.list under the parameter names that FetchStartTokenBlock gives. */
suspend fun GoogleDriveApi.listFiles(folderId: String, apiKey: String, orderBy: String, pageSize: Int, pageToken: String, query: String, fields: String) =
    listFiles(sourceId = folderId, key = apiKey, orderBy = orderBy, pageSize = pageSize, pageToken = pageToken, q = query, fields = fields)

/** Lists the Google drive driveId into the Files table (globalLaunchTask, DriveSyncTask). */
fun FileBrowserFragment.startDriveScan(driveId: Int) {
    activeDrives[driveId] = CoroutineScope(Dispatchers.IO).launch(workerContext) { globalLaunchTask(driveId, this@startDriveScan, "GOOGLE") }
}

/** A clean listing of the drive (DriveSyncTask drops its old rows first), in the scope that globalLaunchTask opens. */
suspend fun CoroutineScope.cleanDrive(driveId: Int, fragment: FileBrowserFragment, driveName: String) = DriveSyncTask(driveId, fragment, driveName)(this)

/**
 * Stores the drive's folders and audio files, trashed ones left out, as rows of the drive; a row's parent is its first folder.
 * A file's link is its media URL (what the player streams, what Download fetches with the drive's token, what playlists join on);
 * then DriveSyncCoroutine queues the tag job for the drive's untagged files.
 */
fun FileBrowserFragment.syncDriveFiles(folders: List<FileViewModel>, files: List<FileViewModel>, root: FileViewModel, driveName: String, driveId: Int) {
    val rows = (folders + files).filter { it.trashed != true }.onEach {
        it.mIsFolder = it.file_mimeType == "application/vnd.google-apps.folder"
        it.file_kind = if (it.mIsFolder == true) "DIR" else "FILE"
        it.parent_id = it.fileParent?.firstOrNull() ?: root.file_id
        it.drive_name = driveName; it.driveId = driveId; it.mCloudId = FileBrowserFragment.CLOUD_GOOGLE
        if (it.mIsFolder != true) it.file_link = DriveMediaSourceFactory.linkOf(it)
    }
    saveFileModels(ArrayList(rows), driveId)
    val tagJob = DriveSyncCoroutine(driveId, driveName, rows.toTypedArray(), HashMap(rows.filter { it.mIsFolder == true }.associateBy { it.file_id }), this, null)
    CoroutineScope(Dispatchers.IO).launch(block = tagJob as suspend CoroutineScope.() -> Unit)
}
