/*
 * Builds the first-page Drive listing request for one folder.
 */
package unnamed

import app.beer.model.GoogleDriveFilesList
import retrofit2.Response

/**
 * Asks for at most 900 folders under the given id, sorted by name. The response carries only
 * nextPageToken and the listed file fields. The result is null when the service returns null.
 */
suspend fun FetchStartTokenBlock(it: FileBrowserFragment, id: String): Response<GoogleDriveFilesList>? =
    it.driveService.listFiles(
        folderId = id,
        apiKey = "YOUR_API_KEY",
        orderBy = "name",
        pageSize = 900,
        pageToken = "",
        query = "(mimeType = 'application/vnd.google-apps.folder')",

        fields = "nextPageToken,files(id,name,kind,mimeType,parents,driveId" +
                ",originalFilename,size,trashed,explicitlyTrashed)"
    )
