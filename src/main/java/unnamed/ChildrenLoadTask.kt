/*
 * Answers a media browser's request for the children of one media ID by querying the album DAO and
 * building MediaItem rows. The root lists four fixed browsable categories. Each category and each
 * prefixed ID (folder_, album_, artist_, playlist_) maps to a DAO query. The IDs emitted for
 * sub-items use the same prefixed strings, so a later request for one of them lands in the
 * matching prefix branch. The list is built on the calling coroutine's dispatcher and then sent
 * through the detached result on the main dispatcher, or null is sent if any step in the try
 * throws.
 */
package unnamed

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import app.beer.MyApplication
import app.beer.R
import app.beer.service.PlayerService
import android.net.Uri
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds one pending onLoadChildren request: the service used for strings, drawables and item
 * builders, the requested ID, and the result that run answers.
 */
class ChildrenLoadTask(
    private val service: PlayerService,
    private val parentId: String,
    private val callback: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
) {

    /**
     * Must be called from a coroutine; the DAO calls run on whatever dispatcher run is called
     * from, and only the final send switches to Main.
     */
    suspend fun run() {

        // Filled by at most one when branch; an ID that matches no branch, or a prefixed ID that
        // fails to parse, leaves it empty and an empty list is sent.
        val resultList = mutableListOf<MediaBrowserCompat.MediaItem>()

        val context = service.applicationContext

        // If the database or DAO is unavailable, run returns here, before the try, and sends
        // nothing through callback.
        val dao = MyApplication.getDatabase(context)?.getAlbumDao()
            ?: return

        try {

            // Exact IDs are tested before prefixes, and they do not overlap: in folders_id the
            // seventh character is s, so it fails startsWith("folder_"), and the same holds for
            // albums_id, artists_id and playlists_id.
            when {

                parentId == "root_id" -> {

                    // These category IDs are the exact strings matched by the branches below, so
                    // renaming one means changing its branch as well.
                    resultList.add(service.buildBrowsableItem("folders_id", service.getString(R.string.aa_folders), null, R.drawable.folder_5, null))
                    resultList.add(service.buildBrowsableItem("albums_id", service.getString(R.string.aa_albums), null, R.drawable.media3_icon_album, null))
                    resultList.add(service.buildBrowsableItem("artists_id", service.getString(R.string.aa_artists), null, R.drawable.media3_icon_artist, null))
                    resultList.add(service.buildBrowsableItem("playlists_id", service.getString(R.string.aa_playlists), null, R.drawable.ic_playlist_3_1, null))

                }

                parentId == "folders_id" -> {

                    // Each cloud row, the device included, becomes one top-level folder entry.
                    val clouds = dao.getAllClouds()

                    for (cloud in clouds) {

                        // getDriveFileByDriveId finds a cloud drive's row (DRIVE) and throws for the device, whose row is DEVICE.
                        val driveFile =
                            runCatching { dao.getDriveFileByDriveId(cloud.id) }.getOrNull() ?: dao.deviceFile?.takeIf { it.driveId == cloud.id }

                        // When no drive row is found, the folder uses the name rootdrive as its
                        // parent file ID.
                        val parentName =
                            driveFile?.getFileId() ?: "rootdrive"

                        val stats =
                            dao.getDirectoryCounts(parentName, cloud.id)

                        val subtitle =
                            PlayerService.countsSubtitle(service, stats)

                        // The media ID encodes the drive ID, then the parent name; for example,
                        // drive 3 with file ID abc gives folder_3_abc, which the folder_ branch
                        // parses back.
                        resultList.add(
                            service.buildBrowsableItem(
                                "folder_${cloud.id}_$parentName",
                                cloud.name,
                                subtitle,
                                R.drawable.folder_1,
                                null
                            )
                        )
                    }
                }

                parentId == "albums_id" -> {

                    // Album IDs are numeric, so album_<id> parses back with toIntOrNull in the
                    // album_ branch.
                    for (albumEntity in dao.getAlbumsWithTrackCount()) {

                        resultList.add(
                            PlayerService.buildAlbumItem(
                                service,
                                "album_${albumEntity.album.id}",
                                albumEntity
                            )
                        )
                    }
                }

                parentId == "artists_id" -> {

                    for (artistEntity in dao.getArtistsWithTrackCount()) {

                        resultList.add(
                            PlayerService.buildArtistItem(
                                service,
                                "artist_${artistEntity.artist.id}",
                                artistEntity
                            )
                        )
                    }
                }

                parentId == "playlists_id" -> {

                    for (p in dao.getPlaylistsWithTrackCount()) {

                        val playlistId = p.id
                        val playlistType = p.type

                        // Types 1 to 4 get fixed drawables; any other type, 5 included, uses the
                        // generic playlist icon, and type 5 may also get a cover URI.
                        val iconRes = when (playlistType) {

                            1 -> R.drawable.new_1
                            2 -> R.drawable.ic_like
                            3 -> R.drawable.history_1
                            4 -> R.drawable.dislike
                            else -> R.drawable.ic_playlist_3_1
                        }

                        // Both ID and type are encoded because the playlist_ branch chooses its
                        // query by type; for example, playlist 12 of type 3 gives playlist_12_3.
                        val mediaId = "playlist_${playlistId}_$playlistType"

                        val subtitle = "${p.trackCount} треков"

                        // Only type 5 playlists may carry their own cover image
                        val artworkUri =
                            if (p.type == 5) {

                                val file =
                                    PlaylistUtils.getPlaylistCoverFile(service.applicationContext, playlistId)

                                // A missing cover file leaves the artwork null, so only the icon
                                // is shown.
                                if (file.exists()) {
                                    // Builds a content URI on the app.beer.ImageProvider
                                    // authority, with the cover file's name as its only path
                                    // segment.
                                    Uri.Builder()
                                        .scheme("content")
                                        .authority("app.beer.ImageProvider")
                                        .appendPath(file.name)
                                        .build()
                                } else null

                            } else null

                        resultList.add(
                            service.buildBrowsableItem(
                                mediaId,
                                p.name,
                                subtitle,
                                iconRes,
                                artworkUri
                            )
                        )
                    }
                }

                parentId.startsWith("folder_") -> {

                    val input =
                        parentId.substringAfter("folder_")

                    // limit = 2 splits only at the first underscore, so parent names that contain
                    // underscores stay whole: folder_3_abc_def gives drive 3 and parent abc_def.
                    val idParts =
                        input.split("_", limit = 2)

                    val uriId =
                        idParts.getOrNull(0)?.toIntOrNull()

                    val parentName =
                        idParts.getOrNull(1)

                    // A non-numeric drive part or a missing second part skips the query and leaves
                    // the list empty instead of throwing.
                    if (uriId != null && parentName != null) {

                        val filesInFolder =
                            dao.getFilesByParentAndDrive(uriId, parentName)

                        for (file in filesInFolder) {

                            // Only rows typed DIR become browsable subfolders; every other row
                            // becomes a track item.
                            if (file.getType() == "DIR") {

                                val stats =
                                    dao.getDirectoryCounts(file.getFileId() ?: "", uriId)

                                val subtitle =
                                    PlayerService.countsSubtitle(service, stats)

                                // Subfolder IDs reuse the folder_<drive>_<fileId> form, so
                                // browsing deeper re-enters this same branch with the child's file
                                // ID as the parent.
                                resultList.add(

                                    service.buildBrowsableItem(
                                        "folder_${file.driveId}_${file.getFileId()}",
                                        file.getName(),
                                        subtitle,
                                        R.drawable.folder_1,
                                        null
                                    )
                                )

                            } else {

                                // Tracks keep the folder's own media ID as their parent.
                                resultList.add(
                                    PlayerService.buildTrackItem(
                                        service,
                                        file,
                                        parentId
                                    )
                                )
                            }
                        }
                    }
                }

                parentId.startsWith("album_") -> {

                    val albumId =
                        parentId.substringAfter("album_").toIntOrNull()

                    if (albumId != null) {

                        // A non-numeric album part skips this loop, so an empty list is sent.
                        for (fileViewModel in dao.getFilesByAlbumId(albumId)) {

                            resultList.add(
                                PlayerService.buildTrackItem(
                                    service,
                                    fileViewModel,
                                    parentId
                                )
                            )
                        }
                    }
                }

                parentId.startsWith("artist_") -> {

                    val artistId =
                        parentId.substringAfter("artist_").toIntOrNull()

                    if (artistId != null) {

                        val files =
                            dao.getFilesByArtistId(artistId)

                        // getFilesByArtistId may return null, in which case no items are added.
                        files?.forEach {

                            resultList.add(
                                PlayerService.buildTrackItem(
                                    service,
                                    it,
                                    parentId
                                )
                            )
                        }
                    }
                }

                parentId.startsWith("playlist_") -> {

                    val input =
                        parentId.substringAfter("playlist_")

                    // Split without a limit; ID and type are both numeric, so playlist_12_3 yields
                    // the parts 12 and 3.
                    val parts =
                        input.split("_")

                    val playlistId =
                        parts.getOrNull(0)?.toLongOrNull()

                    val playlistType =
                        parts.getOrNull(1)?.toIntOrNull()

                    // If either part fails to parse, nothing is queried and an empty list is sent.
                    if (playlistId != null && playlistType != null) {

                        val filesInPlaylist =
                            when (playlistType) {

                                1 -> {

                                    // Thirty days is 2,592,000,000 ms, subtracted from the current
                                    // time.
                                    val thirtyDaysAgo =
                                        System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30L)

                                    val result =
                                        dao.getUpdatedFilesAfter(thirtyDaysAgo)

                                    // Nothing updated recently: fall back to all files
                                    if (result.isNullOrEmpty()) dao.getUpdatedFilesAfter(0L)
                                    else result
                                }

                                3 -> {
                                    // Type 3 reads the playlist's recent entries with a lower
                                    // bound of 0.
                                    dao.getRecentPlaylistFiles(playlistId, 0L)
                                }

                                else -> {
                                    // All other types, including 2, 4 and 5, read the playlist's
                                    // stored entries.
                                    dao.getFilesInPlaylist(playlistId)
                                }
                            }

                        // A null query result adds nothing.
                        filesInPlaylist?.let {

                            for (fileViewModel in it) {

                                // The parent given to these tracks drops the type, so tracks of
                                // playlist_12_3 get playlist_12.
                                resultList.add(
                                    PlayerService.buildTrackItem(
                                        service,
                                        fileViewModel,
                                        "playlist_$playlistId"
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Timber.tag applies only to the next log call, which is why it is repeated before
            // each log.
            Timber.tag(service.logTag)

            Timber.i(
                "--- Завершение onLoadChildren для '$parentId'. Отправляем ${resultList.size} элементов. ---"
            )

            // The list is sent on the main dispatcher, after all DAO work has finished.
            withContext(Dispatchers.Main) {

                loadChildrenBlock(callback, resultList)
            }

        } catch (e: Exception) {

            // Any exception from a DAO call or item builder ends here, and items already collected
            // in resultList are discarded.
            Timber.tag(service.logTag)

            Timber.e(
                e,
                "Критическая ошибка при загрузке для parentId=$parentId"
            )

            withContext(Dispatchers.Main) {

                errorReportBlock(callback)
            }
        }
    }
}

/** Hands the loaded rows to the browser that asked (onLoadChildren detached the result). */
fun loadChildrenBlock(result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>, items: MutableList<MediaBrowserCompat.MediaItem>) =
    result.sendResult(items)

/** A failed load answers null, which the browser takes as an error. */
fun errorReportBlock(result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>) = result.sendResult(null)
