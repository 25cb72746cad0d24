/*
 * Requests one page of up to 300 audio-like files for the given id, sorted by name, through the
 * repository's Drive API. pageToken is the page token; a null value asks for the first
 * page. Each response carries nextPageToken, which the caller can use to fetch the following page.
 */
package unnamed

import app.beer.model.GoogleDriveFilesList
import retrofit2.Response

suspend fun fetchFileList(
    repository: FileBrowserFragment,
    id: String,
    pageToken: String?
): Response<GoogleDriveFilesList?> {
    val drive = repository.driveApi
    // The mimeType filter includes application/octet-stream, so untyped binary files also match
    // alongside the audio types.
    return drive.listFiles(
        id,
        "YOUR_GOOGLE_API_KEY",
        "name",
        300,
        pageToken,
        "(mimeType = 'audio/mpeg' or mimeType = 'audio/mpeg3' or mimeType = 'audio/mp3' or mimeType = 'audio/flac' or mimeType = 'application/vnd.google-apps.audio'or mimeType = 'audio/ogg'or mimeType = 'application/x-flac'or mimeType = 'audio/m4a'or mimeType = 'audio/x-m4a'or mimeType = 'audio/x-aac'or mimeType = 'audio/mp4'or mimeType = 'audio/x-wav'or mimeType = 'audio/wav'or mimeType = 'audio/x-flac'or mimeType = 'application/octet-stream')",
        "nextPageToken,files(id,name,kind,mimeType,parents,driveId,originalFilename,size,createdTime,trashed,explicitlyTrashed)"
    )
}
