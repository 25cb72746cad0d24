/*
 * Requests one page of Google Drive files whose MIME type is in an audio list, passing the search
 * id and the preset's page token to the fragment's drive service and returning the raw Retrofit
 * response.
 */
package unnamed

import app.beer.model.GoogleDriveFilesList
import retrofit2.Response

suspend fun driveAudioSearch(misc: FileBrowserFragment, searchId: String, listPreset: AlbumItem): Response<GoogleDriveFilesList> {
    val driveService = misc.driveService
    // The whole filter is one parenthesised OR chain; application/octet-stream is included, so
    // untyped binary files also match.
    val theQ = "(mimeType = 'audio/mpeg' or mimeType = 'audio/mpeg3' or mimeType = 'audio/mp3' or mimeType = 'audio/flac' or mimeType = 'application/vnd.google-apps.audio'" +
            "or mimeType = 'audio/ogg'" + "or mimeType = 'application/x-flac'" + "or mimeType = 'audio/m4a'" + "or mimeType = 'audio/x-m4a'" + "or mimeType = 'audio/x-aac'" +
            "or mimeType = 'audio/mp4'" + "or mimeType = 'audio/x-wav'" + "or mimeType = 'audio/wav'" + "or mimeType = 'audio/x-flac'" + "or mimeType = 'application/octet-stream')"
    return driveService.listFiles(searchId, "YOUR_API_KEY", "name", 300, listPreset.pageToken, theQ, "nextPageToken,files(id,name,kind,mimeType,parents,driveId,originalFilename,size,createdTime,trashed,explicitlyTrashed)")
}
