/*
 * Stores one drive's scanned audio files and links each file to artist, album artist and album
 * rows. sync first inserts the filesById entries whose file_id is not yet stored for driveId. It
 * then collects distinct names and album keys from files, inserts only the rows that are missing,
 * and reads the rows back to get their ids. It stamps those ids onto each file and writes files
 * again. Every database step goes through worker.database?.fileDao(), so when that is null the
 * step is skipped. The ids of files whose mIsUpdated is false are appended to updatedFileIds, a
 * list the caller passes in.
 */
package unnamed

import app.beer.model.Album
import app.beer.model.AlbumArtist
import app.beer.model.Artist
import app.beer.model.FileViewModel
import androidx.work.ListenableWorker

// DeviceScanWorker and MetadataFetchWorker both hand in their worker.
private val ListenableWorker.database get() = DatabaseProvider.getDatabase(applicationContext)

class ArtistAlbumSync(
    private val filesById: HashMap<String, FileViewModel>,
    private val worker: ListenableWorker,
    private val driveId: Int,
    private val files: ArrayList<FileViewModel>,
    private val updatedFileIds: ArrayList<Int>,
) {
    suspend fun sync() {
        // Only files not yet stored for this drive are inserted here
        val existingIds =
            if (filesById.isEmpty()) {
                // With no keys there is nothing to look up, and the filter below then leaves an
                // empty list anyway.
                null
            } else {
                // When the DAO is missing, or returns null, existingIds is null and every value in
                // filesById counts as new.
                worker.database?.fileDao()?.let { fileDao ->
                    fileDao
                        .getFileByFileIdsAndDrive(
                            filesById.keys.toList(),
                            driveId,
                        )?.toSet()
                }
            }
        val inserted =
            filesById.values
                .filter { existingIds == null || !existingIds.contains(it.file_id) }
        worker.database?.fileDao()?.let { fileDao ->
            if (inserted.isNotEmpty()) {
                fileDao.insertMultipleFiles(inserted)
            }
        }

        // The filesById insert above has already run, so an empty files list skips only the artist
        // and album linking.
        if (files.isEmpty()) {
            return
        }

        // The sets give one query key and at most one new row per name, so ten tracks by one
        // artist make a single Artist.
        val artistList = files.mapNotNull { it.mArtist }.toSet()
        val albumArtistList = files.mapNotNull { it.mAlbumArtist }.toSet()

        // Albums are matched by album name and album artist
        val albumKeys =
            files
                .mapNotNull { f ->
                    f.mAlbum?.let {
                        // The album artist may be null and is still part of the key, so one album
                        // name under two album artists gives two albums. Tracks with no album add
                        // no key.
                        Pair(
                            it,
                            f.mAlbumArtist,
                        )
                    }
                }.toSet()

        // These lookups return maps keyed by name or album key, and containsKey is checked on
        // them. A null map makes every name count as new.
        val existingArtists =
            worker.database?.fileDao()?.getArtistsByNameAndDrive(
                artistList.toList(),
                driveId,
            )
        val existingAlbumArtists =
            worker.database?.fileDao()?.getAlbumArtistsByNameAndDrive(
                albumArtistList.toList(),
                driveId,
            )
        val existingAlbums =
            worker.database?.fileDao()?.getAlbumsByMatchKeyAndDrive(
                albumKeys.toList(),
                driveId,
            )

        val newArtists =
            artistList
                .filter { existingArtists == null || !existingArtists.containsKey(it) }
                .map {
                    Artist(
                        artist_name = it,
                        drive_id = driveId,
                        cloud_id = CloudIds.CLOUD_DEVICE,
                    )
                }
        val newAlbumArtists =
            albumArtistList
                .filter { existingAlbumArtists == null || !existingAlbumArtists.containsKey(it) }
                .map {
                    AlbumArtist(
                        album_artist_name = it,
                        drive_id = driveId,
                        cloud_id = CloudIds.CLOUD_DEVICE,
                    )
                }
        val newAlbums =
            albumKeys
                .filter { existingAlbums == null || !existingAlbums.containsKey(it) }
                .map { key ->
                    // Prefer a track that has a playable url for the album art
                    val sample =
                        files.firstOrNull {
                            // A track with a non-blank play_url is preferred for the album art.
                            // Every key came from files, so the fallback always finds some track.
                            it.mAlbum == key.first && it.mAlbumArtist == key.second && !it.play_url.isNullOrBlank()
                        }
                            ?: files.firstOrNull { it.mAlbum == key.first && it.mAlbumArtist == key.second }
                    Album(
                        album_name = key.first,
                        album_artist_name = key.second,
                        id_in_fileviewmodel = -100,
                        drive_id = driveId,
                        cloud_id = CloudIds.CLOUD_DEVICE,
                        artist_name = sample?.mArtist,
                        thumbnailimage_link = sample?.play_url,
                    )
                }
        // All three kinds of rows are inserted before the lookups below, so those lookups see both
        // old and new rows.
        worker.database?.fileDao()?.let { fileDao ->
            if (newArtists.isNotEmpty()) {
                fileDao.insertMultipleArtist(newArtists)
            }
        }
        if (newAlbumArtists.isNotEmpty()) {
            worker.database?.fileDao()?.insertMultipleAlbumArtists(newAlbumArtists)
        }
        if (newAlbums.isNotEmpty()) {
            worker.database?.fileDao()?.insertMultipleAlbum(newAlbums)
        }

        // Ids come from this second read rather than from the insert calls, so rows that already
        // existed also get resolved.
        val artistIdMap =
            worker.database?.fileDao()?.getArtistsByNameAndDrive(
                artistList.toList(),
                driveId,
            )
        val albumArtistIdMap =
            worker.database?.fileDao()?.getAlbumArtistsByNameAndDrive(
                albumArtistList.toList(),
                driveId,
            )
        val albumIdMap =
            worker.database?.fileDao()?.getAlbumsByMatchKeyAndDrive(
                albumKeys.toList(),
                driveId,
            )

        files.forEach { f ->
            f.mArtistID = artistIdMap?.get(f.mArtist)
            // A name that is missing from the map, or a null map, leaves the id null.
            f.mAlbumArtistID = albumArtistIdMap?.get(f.mAlbumArtist)
            // mAlbumID is assigned only for tracks that have an album. Tracks without one keep
            // their current value.
            f.mAlbum?.let { f.mAlbumID = albumIdMap?.get(Pair(it, f.mAlbumArtist)) }
        }

        worker.database?.fileDao()?.let { fileDao ->
            val ids = fileDao.insertMultipleFiles(files)
            var i = 0
            files.forEach {
                // The returned ids are matched to files by position, and getOrNull yields null
                // when fewer ids than files come back.
                val id = ids.getOrNull(i++)
                // Only mIsUpdated exactly false with a positive id counts. For example, ids [12,
                // -1] for two such files add only 12.
                if (it.mIsUpdated == false && (id ?: 0) > 0) {
                    updatedFileIds.add(id?.toInt() ?: 0)
                }
            }
        }
    }
}
