/*
 * Calls the service's driveApi listing for the current folder id with a query that keeps only
 * Google Drive folder MIME types, and returns the raw response.
 */
package unnamed

import app.beer.model.GoogleDriveFilesList
import retrofit2.Response

class DriveFolderFetcher(private val service: FileBrowserFragment, private val currentFolderId: String) {
    suspend fun fetch(): Response<GoogleDriveFilesList?> {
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
