/*
 * Looks up a database file by its drive id. Only when that file has a username and password, and
 * the page token, direct link and id are all non-null, does it ask the fragment's browser model to
 * fetch files from the server with these values.
 */
package unnamed

class UpdateFileMetadataTask (
    private val databaseId: Int?,
    private val pageToken: String?,
    private val directLink: String?,

    private val fragment: FileBrowserFragment,
    private val userPassword: String?

){


    suspend operator fun invoke(){
        // A null databaseId skips the lookup and leaves databaseFile null, so nothing is fetched.
        val databaseFile = databaseId?.let {
            FileBrowserFragment.database?.getAlbumDao()?.getFileByDriveId(databaseId)
        }

        // Call logic if all credentials exist
        if (databaseFile?.username != null &&
            databaseFile.password != null &&
            pageToken != null &&
            directLink != null &&
            databaseId != null) {
            fragment.browserModel.fetchFilesFromServer(
                databaseFile.username!!, databaseFile.password!!, pageToken, databaseId, directLink, userPassword
            )
        }
    }
}
