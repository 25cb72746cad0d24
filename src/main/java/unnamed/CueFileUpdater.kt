/*
 * Looks up a stored file record by drive id and uses its username and password to fetch files from
 * the server through the browser model.
 */
package unnamed

class CueFileUpdater(
    private val cueId: Int?,
    private val title: String?,
    private val url: String?,
    private val repository: FileBrowserFragment,
    private val tag: String?
) {

    suspend fun update() {
        val fileModel = cueId?.let { FileBrowserFragment.database?.albumDao?.getFileByDriveId(it) }
        // A missing id, record, username, password, title or url skips the fetch without any
        // error.
        if (fileModel != null && fileModel.username != null && fileModel.password != null &&
            title != null && url != null
        ) {
            repository.browserModel.fetchFilesFromServer(
                fileModel.username!!, fileModel.password!!,
                title, cueId!!, url, tag
            )
        }
    }
}
