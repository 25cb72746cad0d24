/*
 * Runs one album-cover pass for a background job. It reads the job's input data to choose the
 * albums, loading them through the album DAO or a raw Room query, then handles them one at a time.
 * For each album not already marked "y", it tries these sources in order: a cached local cover by
 * coverId, then a media store cover whose bytes feed extractPalette, then loadAlbumArt with the
 * artist, the album and a track title, or else updateDiscogsResult. All shared state is the
 * wrapped NewFetchAlbumArt's inputData and database.
 */
package unnamed

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.work.ListenableWorker
import app.beer.model.Album
import app.beer.service.NewFetchAlbumArt
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

class AlbumArtFetcher(private val fetcher: NewFetchAlbumArt) {

    /**
     * Every return path yields success, so an empty selection or an absent database ends the job
     * like a finished pass; exceptions thrown by the DAO or a cursor are not caught here.
     */
    suspend fun fetch(): ListenableWorker.Result {
        // Missing int keys fall back to -1, so an absent DRIVEID binds -1 in the drive query
        // below.
        val driveId = fetcher.inputData.getInt("DRIVEID", -1)
        val driveName = fetcher.inputData.getString("drive_name")
        val tagsFileId = fetcher.inputData.getInt("tags_fileid", -1)
        val tempRequest = fetcher.inputData.getInt("temp_request", -1)

        val idArr = fetcher.inputData.getIntArray("tags_id_array")
        val tempAlbums = if (idArr != null) idArr.toList() else null

        var albums: List<Album> = emptyList()

        // An explicit id array is used only when it is non-empty and tags_fileid was supplied;
        // otherwise temp_request 1 selects the DAO's temporary ids; any other input uses the drive
        // query. Example: ids [4, 9] with tags_fileid -1 and temp_request 1 takes the second
        // branch.
        if (tempAlbums != null && tempAlbums.isNotEmpty() && tagsFileId != -1) {
            albums = fetcher.database?.getAlbumDao()?.getAlbumsByFileIds(tempAlbums) ?: emptyList()
        } else if (tempRequest == 1) {
            val temporaryAlbumIds = fetcher.database?.getAlbumDao()?.getTemporaryIds() ?: emptyList()
            if (temporaryAlbumIds.isNotEmpty()) {
                albums = fetcher.database?.getAlbumDao()?.getAlbumsByFileIds(temporaryAlbumIds) ?: emptyList()
            }
        } else {
            val database = fetcher.database
            // With no database or DAO, albums stays empty and the emptiness check below returns
            // success.
            if (database != null && database.getAlbumDao() != null) {
                // Albums of this drive whose cover lookup is not finished yet
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM Albums WHERE id_in_fileviewmodel=-100 and Albums.drive_id=? AND (\n    discogs_result NOT IN ('y_local', 'n')\n    OR discogs_result IS NULL              \n  )",
                    1
                )
                // The IS NULL branch in the SQL is required because NOT IN yields NULL, not true,
                // for a NULL discogs_result, which would drop those rows; the single placeholder
                // is the drive id.
                query.bindLong(1, driveId.toLong())
                // This query runs synchronously, so Room's assertion throws if the caller is
                // inside a suspending transaction.
                database.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(database, query, false, null)
                val result: ArrayList<Album>
                try {
                    // A missing column throws here; the finally block still closes the cursor and
                    // releases the pooled query.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fId")
                    val artistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_name")
                    val albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album_name")
                    val albumArtistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album_artist_name")
                    val idInFileViewModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_in_fileviewmodel")
                    val cloudIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_id")
                    val driveIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drive_id")
                    val thumbnailLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailimage_link")
                    val vibrantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vibrant")
                    val darkVibrantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "darkVibrant")
                    val lightVibrantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightVibrant")
                    val mutedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muted")
                    val darkMutedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "darkMuted")
                    val lightMutedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightMuted")
                    val dominantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dominant")
                    val titleTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleTextColor")
                    val bodyTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bodyTextColor")
                    val discogsResultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discogs_result")
                    val discogsResIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discogs_res")
                    val albumDeezerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album_deezer_id")
                    val artistDeezerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_deezer_id")
                    val coverBigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverBig")
                    result = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        // Nullable columns are checked with isNull first because getInt on a NULL
                        // cell returns 0, indistinguishable from a stored 0; fId and
                        // id_in_fileviewmodel are read without that check.
                        result.add(
                            Album(
                                cursor.getInt(idIndex),
                                if (cursor.isNull(artistNameIndex)) null else cursor.getString(artistNameIndex),
                                if (cursor.isNull(albumNameIndex)) null else cursor.getString(albumNameIndex),
                                if (cursor.isNull(albumArtistNameIndex)) null else cursor.getString(albumArtistNameIndex),
                                cursor.getInt(idInFileViewModelIndex),
                                if (cursor.isNull(cloudIdIndex)) null else cursor.getInt(cloudIdIndex),
                                if (cursor.isNull(driveIdIndex)) null else cursor.getInt(driveIdIndex),
                                if (cursor.isNull(thumbnailLinkIndex)) null else cursor.getString(thumbnailLinkIndex),
                                if (cursor.isNull(vibrantIndex)) null else cursor.getInt(vibrantIndex),
                                if (cursor.isNull(darkVibrantIndex)) null else cursor.getInt(darkVibrantIndex),
                                if (cursor.isNull(lightVibrantIndex)) null else cursor.getInt(lightVibrantIndex),
                                if (cursor.isNull(mutedIndex)) null else cursor.getInt(mutedIndex),
                                if (cursor.isNull(darkMutedIndex)) null else cursor.getInt(darkMutedIndex),
                                if (cursor.isNull(lightMutedIndex)) null else cursor.getInt(lightMutedIndex),
                                if (cursor.isNull(dominantIndex)) null else cursor.getInt(dominantIndex),
                                if (cursor.isNull(titleTextColorIndex)) null else cursor.getInt(titleTextColorIndex),
                                if (cursor.isNull(bodyTextColorIndex)) null else cursor.getInt(bodyTextColorIndex),
                                if (cursor.isNull(discogsResultIndex)) null else cursor.getString(discogsResultIndex),
                                if (cursor.isNull(discogsResIndex)) null else cursor.getInt(discogsResIndex),
                                if (cursor.isNull(albumDeezerIdIndex)) null else cursor.getInt(albumDeezerIdIndex),
                                if (cursor.isNull(artistDeezerIdIndex)) null else cursor.getInt(artistDeezerIdIndex),
                                if (cursor.isNull(coverBigIndex)) null else cursor.getString(coverBigIndex)
                            )
                        )
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                albums = result
            }
        }

        if (albums.isEmpty()) return ListenableWorker.Result.success()

        val startTime = System.currentTimeMillis()
        for ((index, album) in albums.withIndex()) {
            // The row is re-read instead of trusting the loaded snapshot, so a "y" written after
            // loading still skips the album; only exactly "y" skips, not "y_local".
            val existing = fetcher.database?.getAlbumDao()?.findAlbumById(album.id)
            if (existing != null
                && !existing.discogsResult.isNullOrBlank()
                && existing.discogsResult == "y"
            ) {
                // Yielding here lets a cancelled job stop even across a long run of skipped
                // albums.
                yield()
                continue
            }

            val cloudNames = fetcher.database?.getAlbumDao()?.getCloudNamesByAlbumId(album.id)
            val firstCloudName = cloudNames?.firstOrNull().orEmpty()
            // Only the first cloud name counts; no names gives "" and false, while "downloads" or
            // "DOWNLOAD" match since case is ignored.
            val isDownloadPlaylist = firstCloudName.startsWith("Download", ignoreCase = true)

            var foundCover = false
            var needsAlbumArtLoad = false

            // 1. Local device cover
            if (album.cloudId == FileBrowserFragment.DEVICE_TYPE
                && album.idInFileViewModel == -100
                && !isDownloadPlaylist
            ) {
                // A coverId of "1234" becomes 1234L; null or text such as "abc" skips
                // cacheLocalAlbumArt and goes straight to the media store lookup.
                val coverId = album.coverId?.toLongOrNull()
                if (coverId != null) {
                    foundCover = fetcher.cacheLocalAlbumArt(album, coverId)
                }

                // 2. Media store cover
                if (!foundCover) {
                    val coverBytes = fetcher.findMediaStoreCover(album.id)
                    if (coverBytes != null) {
                        // Setting foundCover after palette extraction also keeps step 3 from
                        // running for this album.
                        fetcher.extractPalette(album.id, coverBytes)
                        foundCover = true
                    }
                }
            }

            // 3. Lookup by artist and album name, otherwise update the stored result
            if (!foundCover && album.idInFileViewModel == -100) {
                val database = fetcher.database
                // mTitle is the title of one file whose mAlbumID equals this album's id; it is
                // null when no file matches or the database or DAO is absent. Albums whose
                // idInFileViewModel is not -100 never reach this step.
                val mTitle = if (database != null && database.getAlbumDao() != null) {
                    val query = RoomSQLiteQuery.acquire("SELECT mTitle FROM Files where mAlbumID=? LIMIT 1", 1)
                    query.bindLong(1, album.id.toLong())
                    database.assertNotSuspendingTransaction()
                    val cursor = DBUtil.query(database, query, false, null)
                    try {
                        if (cursor.moveToFirst()) cursor.getString(0) else null
                    } finally {
                        cursor.close()
                        query.release()
                    }
                } else {
                    null
                }
                // Both names must be non-blank and not the literal "<unknown>"; an artist of
                // "<unknown>" with album "Blue" goes to updateDiscogsResult instead.
                if (!album.artistName.isNullOrBlank()
                    && album.artistName != "<unknown>"
                    && !album.albumName.isNullOrBlank()
                    && album.albumName != "<unknown>"
                ) {
                    fetcher.loadAlbumArt(album.id, album.artistName, album.albumName, mTitle)
                    needsAlbumArtLoad = true
                } else {
                    fetcher.database?.getAlbumDao()?.updateDiscogsResult(album.id)
                }
            }

            yield()
            // There is a 200 ms pause only after a loadAlbumArt call and never after the last
            // album; three albums that each need a lookup add two pauses, 400 ms in all.
            if (index < albums.size - 1 && needsAlbumArtLoad) delay(200)
        }
        return ListenableWorker.Result.success()
    }
}
