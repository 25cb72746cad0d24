/*
 * Calls the service's driveApi listing for the current folder id with a query that keeps only
 * Google Drive folder MIME types. The raw response is returned as Any, so callers must cast it.
 */
package unnamed

class DriveFolderFetcher(private val service: FileBrowserFragment, private val currentFolderId: String) {
    suspend fun fetch(): Any {
        return service.driveApi.listFiles(
            currentFolderId,
            "YOUR_API_KEY",
            "name",
            900,
            "",
            "(mimeType = 'application/vnd.google-apps.folder')",
            "nextPageToken,files(id,name,kind,mimeType,parents,driveId,originalFilename,size,trashed,explicitlyTrashed)"
        )
    }
}
