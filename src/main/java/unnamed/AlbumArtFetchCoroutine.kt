/*
 * Gives each album in a chosen set some artwork, and always reports success to WorkManager. The
 * album list comes from one of three sources picked from the worker's input data: an explicit id
 * array, a cross reference when temp_request is 1, or every album of the drive. Each album is
 * re-read from the database and skipped once it has a thumbnail link and discogs_result "y". Local
 * cover or embedded artwork is tried first; the online lookup runs only when that made no update,
 * and consecutive online lookups are spaced 200 ms apart.
 */
package unnamed

import androidx.work.ListenableWorker
import app.beer.model.Album
import app.beer.service.NewFetchAlbumArt
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

suspend fun albumArtFetchCoroutine(art: NewFetchAlbumArt): ListenableWorker.Result {
    val driveId = art.inputData.getInt("DRIVEID", -1)
    art.inputData.d("drive_name")
    val metaId = art.inputData.getInt("tags_fileid", -1)
    val flag = art.inputData.getInt("temp_request", -1)
    val intArray = art.inputData.getIntArray("tags_id_array")?.asList()
    // The id array wins only when it is non-empty and tags_fileid is not -1; with tags_fileid at
    // -1 the array is ignored and the choice falls to temp_request or the drive.
    val list: List<Album> = when {
        intArray != null && intArray.isNotEmpty() && metaId != -1 ->
            (art.database?.fileDao()?.getAlbumsByIds(intArray)).orEmpty()
        flag == 1 -> {
            val ids = art.database?.fileDao()?.crossReference()
            if (ids != null && ids.isNotEmpty()) {
                art.database?.fileDao()?.getAlbumsByIds(ids) ?: emptyList()
            } else {
                emptyList()
            }
        }
        else -> art.database?.fileDao()?.getAlbumsForDrive(driveId) ?: emptyList()
    }
    if (!list.isEmpty()) {
        val startTime: Long = System.currentTimeMillis()
        var workItemIndex: Int = 0
        while (workItemIndex < list.size) {
            val item = list[workItemIndex]
            val id1: Int = item.fId
            val imageInDb = art.database?.fileDao()?.getAlbumById(id1)
            // The fresh row is used rather than item, so state written after the list was loaded
            // counts; a missing row is always processed.
            if (imageInDb == null || imageInDb.thumbnailimage_link.isNullOrBlank() || !imageInDb.discogs_result.equals("y")) {
                val path2: List<String?>? = art.database?.fileDao()?.getFileByIds(id1)
                val directory = path2?.firstOrNull() ?: ""
                // The folder name is matched case-insensitively, and an album with no file path
                // gets "" and is processed.
                val shouldProcessWork = !directory.equals("Download", ignoreCase = true)
                var localImageUpdatesDidHappen = false
                // Local artwork is only looked up for device albums outside the download folder
                if (item.cloud_id == FileBrowserFragment.CLOUD_DEVICE && item.id_in_fileviewmodel == -100 && shouldProcessWork) {
                    val idl: Long? = item.coverBig?.toLongOrNull()
                    if (idl != null) {
                        localImageUpdatesDidHappen = art.applyLocalCover(item, idl)
                    }
                    // Embedded bytes are read only when the stored cover did not apply, and any
                    // success here suppresses the web lookup below.
                    val artwork: ByteArray? = if (!localImageUpdatesDidHappen) art.readArtworkBytes(id1) else null
                    if (artwork != null) {
                        art.savePalette(id1, artwork)
                        localImageUpdatesDidHappen = true
                    }
                }
                var webImageUpdatesDidHappen = false
                // Unlike the local branch, this does not check cloud_id or the folder, so Download
                // albums and non-device albums can still reach the online lookup.
                if (!localImageUpdatesDidHappen && item.id_in_fileviewmodel == -100) {
                    val trackSource = art.database?.fileDao()?.getTrackById(id1)
                    val artistName = item.album_artist_name
                    val trackName = item.album_name
                    // Both names must be non-blank and not "<unknown>"; otherwise updateFile(id1)
                    // is called and no pause follows.
                    if (!artistName.isNullOrBlank() && artistName != "<unknown>" &&
                        !trackName.isNullOrBlank() && trackName != "<unknown>") {
                        art.fetchOnlineArtwork(id1, artistName, trackName, trackSource)
                        webImageUpdatesDidHappen = true
                    } else {
                        art.database?.fileDao()?.updateFile(id1)
                    }
                }
                // yield() throws if the worker was cancelled, so a stopped job ends between
                // albums.
                yield()
                // The pause follows only online lookups and never the last item: three albums all
                // fetched online give two 200 ms pauses.
                if (workItemIndex < list.size - 1 && webImageUpdatesDidHappen) {
                    delay(200L)
                }
            } else {
                yield()
            }
            workItemIndex++
        }
    }
    return ListenableWorker.Result.success()
}
