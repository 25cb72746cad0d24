/*
 * Loads the folder rows for the parent of the file that the owning dialog points to, turns them
 * into FolderEntry items and passes them to applyFolderItems on the main thread. The starting file
 * is looked up by owner.trackId through the file DAO. Its parent_id and driveId then drive a
 * FileDaoQuery. The results are walked in reverse and placed after a fixed "Device" entry. Nothing
 * is applied when the file, its parent or the id is missing.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderItemsLoader(private val owner: FileInfoDialog) {

    suspend fun load() {
        val driveId = owner.trackId?.toInt()
        // A null trackId skips the database lookup entirely, so load ends without touching the UI.
        val startingFile = if (driveId == null) null else MyApplication.database?.fileDao()?.findById(driveId)
        if (startingFile != null) {
            val parentId = startingFile.parent_id
            // A file with no parent_id produces no list and no call to applyFolderItems.
            if (parentId == null) {
                // Ignore
            } else {
                val dao = MyApplication.database?.fileDao()
                // Without a DAO or a driveId the list stays empty, so only the Device entry reaches
                // the UI.
                val startingDriveId = startingFile.driveId
                val files = if (dao == null || startingDriveId == null) {
                    emptyList()
                } else {
                    // Read-only query, not run in a transaction
                    DbUtil.performSuspending(
                        FileDaoQuery(parentId, startingDriveId, dao, 2),
                        dao.database,
                        true,
                        false
                    ) as List<FileViewModel>? ?: emptyList()
                }
                val filesList = mutableListOf<FolderEntry>()
                // The Device entry is always first and carries the starting file's driveId, which
                // may be null.
                filesList.add(FolderEntry("rootdrive", "Device", startingFile.driveId))
                // Rows are walked in reverse query order, so a result of [A, B, C] gives Device,
                // C, B, A.
                val iterationOrder = files.reversed()
                for (aFile in iterationOrder) {
                    // Rows whose id is "rootdrive" are skipped so the fixed Device entry is not
                    // listed twice.
                    if (aFile.file_id == "rootdrive") {
                        continue
                    }
                    // A row without a driveId gets -1 as its folder id.
                    val folderId = aFile.driveId ?: -1
                    filesList += FolderEntry(aFile.file_id!!, aFile.file_name ?: "", folderId)
                }
                // applyFolderItems runs on the main dispatcher, only after every database read has
                // finished.
                withContext(Dispatchers.Main) {
                    applyFolderItems(owner, startingFile, filesList)
                }
            }
        }
    }
}
