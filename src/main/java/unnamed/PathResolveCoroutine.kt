/*
 * Looks up the dialog's file by its track id and builds a path string for it according to its
 * drive or source type. On the main thread it then stores that path in the dialog's rootfolder and
 * asks the dialog to show the file with its drive record; if no file is found, nothing is
 * delivered.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds the display path of the dialog's file and hands it to the dialog on the main thread. */
class PathResolveCoroutine(val activity: AboutFileDialog) {

    suspend fun resolve() {
        val currentFile = activity.trackId?.let { MyApplication.database?.getAlbumDao()?.getFile(it.toInt()) }
        val currentDriveFile = currentFile?.driveId?.let { MyApplication.database?.getAlbumDao()?.getDriveFileByDriveId(it.toInt()) }
        var parentId = currentFile?.parentId
        var path = currentFile?.displayName()
        if (currentFile != null) {
            if (currentFile.driveName == "GOOGLE"){
                // Prepend the parent folder names until the drive root is reached
                val visitedIds = HashSet<Any?>()
                // Walks up the parent chain, putting each parent's display name and a backslash in
                // front. For example, a file "a.mp3" whose parent "Music" has the parent
                // "rootdrive" ends as "Music\a.mp3". The walk stops at "rootdrive", at a null
                // parent, at a missing row, or at an id it has already visited, so a cyclic chain
                // cannot loop forever.
                while (parentId != "rootdrive" && parentId != null && visitedIds.add(parentId)) {
                    val fileEntity = MyApplication.database?.getAlbumDao()?.getFileById(parentId) ?: break
                    path = "${fileEntity?.displayName()}\\$path"
                    parentId = fileEntity?.parentId
                    if (parentId == "root_webdav") {
                        c01.a.h("root_webdav"); c01.a.a(parentId)
                    }
                }
            }else if (currentFile.driveName == "WEBDAV"){
                path = PathUtils.combine(currentFile.driveName, currentFile.playUrl?.replace("%20", " "))

                }else if (currentFile.sourceType == FileRepository.REMOTE){
                path = PathUtils.combine(currentFile.driveName, currentFile.link?.replace("%20", " "))
            }else if (currentFile.sourceType == FileRepository.LOCAL){
                // nothing to resolve for this source type
            }
        }

        if (currentFile != null) {
            withContext(Dispatchers.Main) {
                activity.rootfolder = path
                activity.displayFileName(currentFile, currentDriveFile)
            }
        }

    }
}
