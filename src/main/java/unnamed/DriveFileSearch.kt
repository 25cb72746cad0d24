/*
 * Lists Google Drive audio files in a single request through the repository's Drive service,
 * sorted by name, up to 300 files.
 */
package unnamed

import app.beer.model.GoogleDriveFilesList
import retrofit2.Response

class DriveFileSearch(private val repository: AppConstants, private val query: String) {
    suspend fun search(): Response<GoogleDriveFilesList> {

        // Only the first page is fetched, because pageToken is empty. The q filter matches audio
        // MIME types and also application/octet-stream. The fields value limits each file to the
        // listed properties and keeps nextPageToken for paging.
        return repository.getDriveService().listFiles(
            sourceId = query,
            key = "YOUR_GOOGLE_API_KEY",
            orderBy = "name",
            pageSize = 300,
            pageToken = "",
            q = "(mimeType = 'audio/mpeg' or mimeType = 'audio/mpeg3' or mimeType = 'audio/mp3' or mimeType = 'audio/flac' or mimeType = 'application/vnd.google-apps.audio'or mimeType = 'audio/ogg'or mimeType = 'application/x-flac'or mimeType = 'audio/m4a'or mimeType = 'audio/x-m4a'or mimeType = 'audio/x-aac'or mimeType = 'audio/mp4'or mimeType = 'audio/x-wav'or mimeType = 'audio/wav'or mimeType = 'audio/x-flac'or mimeType = 'application/octet-stream')",
            fields = "nextPageToken,files(id,name,kind,mimeType,parents,driveId,originalFilename,size,createdTime,trashed,explicitlyTrashed)"
        )
    }
}
