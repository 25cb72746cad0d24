/*
 * Builds the list of media-browser children for one parent id and hands it to a ChildrenResult.
 * The parent id picks a branch. The fixed root id yields four category entries. The category ids
 * list clouds, albums, artists or playlists. Ids with the prefixes "folder_", "album_", "artist_"
 * and "playlist_" carry numeric keys that are parsed back out to query that entry's contents. The
 * category branches build child ids in those same prefixed formats, so choosing a child later
 * routes back through invoke. Items are gathered in one local list and sent once on the main
 * dispatcher, or null is sent if an exception is thrown.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.PlayListWithCount
import app.beer.service.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Binds one parent id and one result sink to the service, which supplies strings, resources and
 * the item builders used by every branch.
 */
class ChildrenLoader(
    private val service: PlayerService,
    private val parentId: String,
    private val result: ChildrenResult
) {

    /**
     * Runs the dao queries on the caller's dispatcher and switches to Dispatchers.Main only to
     * deliver the result.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val localParentId = parentId

        // Holds whatever the item builders return. A parent id that matches no branch, or fails to
        // parse, leaves it empty, so an empty list is sent.
        val localResults = mutableListOf<Any?>()

        // Database interaction
        val database: AppDatabase? = TrackResult.getDatabase(service.applicationContext)
        // If there is no database or dao, this returns before the try block, and sendResult is not
        // called.
        val dao = database?.mediaDao() ?: return

        try {
            // Case 1: Root directory
            if (localParentId == "root_id") {
                // Each entry's id is the exact string that one of the later equality branches
                // matches, so these four ids must stay in sync with those branches.
                localResults.add(
                    service.createBrowsableItem("folders_id", service.getString(R.string.aa_folders), null, R.drawable.folder_5, null)
                )
                localResults.add(
                    service.createBrowsableItem("albums_id", service.getString(R.string.aa_albums), null, R.drawable.media3_icon_album, null)
                )
                localResults.add(
                    service.createBrowsableItem("artists_id", service.getString(R.string.aa_artists), null, R.drawable.media3_icon_artist, null)
                )
                localResults.add(
                    service.createBrowsableItem("playlists_id", service.getString(R.string.aa_playlists), null, R.drawable.ic_playlist_3_1, null)
                )
            }
            // Case 2: Folders directory
            else if (localParentId == "folders_id") {
                val clouds: List<Cloud> = dao.getClouds() ?: emptyList()
                for (cloud in clouds) {
                    val fileViewModel = dao.getFileByCloudId(cloud.fId)
                    // When no file row exists for the cloud, the literal "rootdrive" stands in as
                    // the folder file id and becomes part of the child's media id.
                    val fileIdStr = fileViewModel?.file_id ?: "rootdrive"
                    fileViewModel?.directoryType

                    // The cast is checked at runtime. If the query returns something other than
                    // FolderCounts, it throws, and the catch block sends null for the whole
                    // request.
                    val counts = RoomCalls.querySuspending(
                        CountQueryBlock(fileIdStr, cloud.fId, 12), dao.db, true, false
                    ) as FolderCounts
                    val resources: Resources = service.resources
                    val folderCountText = resources.getQuantityString(
                        R.plurals.folders_count, counts.folderCount(), counts.folderCount()
                    )
                    // The subtitle joins the folder-count plural string and the track-count plural
                    // string with ", ".
                    val subtitle = folderCountText + ", " + resources.getQuantityString(
                        R.plurals.tracks_count, counts.trackCount(), counts.trackCount()
                    )
                    localResults.add(
                        service.createBrowsableItem("folder_${cloud.fId}_$fileIdStr", cloud.description, subtitle, R.drawable.folder_1, null)
                    )
                }
            }
            // Case 3: Albums directory
            else if (localParentId == "albums_id") {
                // A null query result is treated as no albums, so the list stays empty.
                val albums = RoomCalls.queryBlocking(dao.db, true, false, QueryBlock(24)) as List<AlbumItem>?
                for (albumItem in albums ?: emptyList()) {
                    localResults.add(
                        PlayerService.createAlbumItem(service, "album_${albumItem.album.fId}", albumItem)
                    )
                }
            }
            // Case 4: Artists directory
            else if (localParentId == "artists_id") {
                val artists = RoomCalls.queryBlocking(dao.db, true, false, QueryBlock(26)) as List<ArtistItem>?
                for (artistItem in artists ?: emptyList()) {
                    localResults.add(
                        PlayerService.createArtistItem(service, "artist_${artistItem.artist.fId}", artistItem)
                    )
                }
            }
            // Case 5: Playlists directory
            else if (localParentId == "playlists_id") {
                val playlists: List<PlayListWithCount> = dao.getPlaylists() ?: emptyList()
                for (playlist in playlists) {
                    val icon = PlayerService.playlistIconRes(service, playlist.playlist_type)
                    // The type is encoded in the id because the playlist-navigation branch chooses
                    // its query by type. For example, fId 7 with type 1 gives "playlist_7_1".
                    val id = "playlist_${playlist.fId}_${playlist.playlist_type}"
                    val trackCount = service.resources.getQuantityString(R.plurals.tracks_count, playlist.track_count, playlist.track_count)

                    // Only playlists of type 5 get a cover Uri. All other types pass null and show
                    // only the resource icon.
                    val uri: Uri? = if (playlist.playlist_type == 5) {
                        PlayerService.playlistCoverUri(service, playlist.fId)
                    } else null

                    localResults.add(
                        service.createBrowsableItem(id, playlist.playlist_name, trackCount, icon, uri)
                    )
                }
            }
            // Case 6: Individual folder navigation ("folder_<driveId>_<fileId>")
            else if (localParentId.startsWith("folder_")) {
                val payload = localParentId.removePrefix("folder_")
                // limit = 2 splits only at the first underscore, so file ids containing
                // underscores stay whole. For example, "3_ab_cd" splits into "3" and "ab_cd".
                val segments = payload.split('_', limit = 2)

                val driveIdNum = segments.getOrNull(0)?.toIntOrNull()
                val folderFileId = segments.getOrNull(1)

                // A non-numeric drive id or a missing file id segment skips the query, and an
                // empty list is sent.
                if (driveIdNum != null && folderFileId != null) {
                    val items = RoomCalls.queryBlocking(
                        dao.db, true, false, FolderQueryBlock(folderFileId, driveIdNum, dao, 4)
                    ) as List<FileViewModel>?
                    for (file in items ?: emptyList()) {
                        // Directory rows become folder items that reuse the "folder_" id format
                        // and get their own folder and track counts. Every other row becomes a
                        // track item whose parent is this folder's id.
                        if (file.file_kind == "DIR") {
                            file.directoryType
                            val childFileId = file.file_id ?: ""
                            val counts = RoomCalls.querySuspending(
                                CountQueryBlock(childFileId, driveIdNum, 12), dao.db, true, false
                            ) as FolderCounts
                            val subtitle = service.resources.getQuantityString(R.plurals.folders_count, counts.folderCount(), counts.folderCount()) + ", " +
                                service.resources.getQuantityString(R.plurals.tracks_count, counts.trackCount(), counts.trackCount())
                            localResults.add(
                                PlayerService.createFolderItem(
                                    service,
                                    "folder_${file.driveId}_${file.file_id}",
                                    file.file_name,
                                    subtitle,
                                    R.drawable.folder_1
                                )
                            )
                        } else {
                            localResults.add(
                                PlayerService.createTrackItem(service, file, localParentId)
                            )
                        }
                    }
                }
            }
            // Case 7: Specific album navigation
            else if (localParentId.startsWith("album_")) {
                val albumIdStr = localParentId.removePrefix("album_")
                // A suffix that does not parse as an Int leaves the list empty instead of
                // throwing.
                val albumIdNum = albumIdStr.toIntOrNull()

                if (albumIdNum != null) {
                    val tracks = dao.getAlbumTracks(albumIdNum)
                    if (tracks != null) {
                        for (fileView in tracks) {
                            localResults.add(
                                PlayerService.createTrackItem(service, fileView, localParentId)
                            )
                        }
                    }
                }
            }
            // Case 8: Specific artist navigation
            else if (localParentId.startsWith("artist_")) {
                val artistIdStr = localParentId.removePrefix("artist_")
                val artistIdNum = artistIdStr.toIntOrNull()

                // Unlike the album branch, the tracks here come through RoomCalls.querySuspending
                // with an IdQueryBlock. A null result adds nothing.
                if (artistIdNum != null) {
                    val tracks = RoomCalls.querySuspending(
                        IdQueryBlock(artistIdNum, dao, 0), dao.db, true, false
                    ) as List<FileViewModel>?
                    if (tracks != null) {
                        for (fileView in tracks) {
                            localResults.add(
                                PlayerService.createTrackItem(service, fileView, localParentId)
                            )
                        }
                    }
                }
            }
            // Case 9: Specific playlist navigation ("playlist_<id>_<type>")
            else if (localParentId.startsWith("playlist_")) {
                val payload = localParentId.removePrefix("playlist_")
                // This split has no limit, so only the first two segments are read and any extra
                // segments are ignored. For example, "7_1" gives id 7 and type 1.
                val segments = payload.split('_')

                val idParam1 = segments.getOrNull(0)?.toLongOrNull()
                val typeParam = segments.getOrNull(1)?.toIntOrNull()

                if (idParam1 != null && typeParam != null) {
                    // Type 1 uses a time-windowed query, type 3 uses PlaylistQueryBlock, and every
                    // other type reads the playlist's stored tracks.
                    val tracks: List<FileViewModel>? = when (typeParam) {
                        1 -> {
                            // 30 days is 2,592,000,000 ms, so the cut-off is that many
                            // milliseconds before the current time.
                            val cutOffDate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30L)
                            val recent = RoomCalls.querySuspending(
                                SinceQueryBlock(cutOffDate, dao, 1), dao.db, true, false
                            ) as List<FileViewModel>?
                            // Nothing newer than the cut-off: query again from time 0
                            if (recent.isNullOrEmpty()) {
                                // Re-runs the same query with a zero cut-off, so the result is
                                // never narrowed by time.
                                RoomCalls.querySuspending(
                                    SinceQueryBlock(0L, dao, 1), dao.db, true, false
                                ) as List<FileViewModel>?
                            } else {
                                recent
                            }
                        }
                        3 -> RoomCalls.querySuspending(
                            PlaylistQueryBlock(idParam1, 0L, dao, 5), dao.db, true, false
                        ) as List<FileViewModel>?
                        else -> dao.getPlaylistTracks(idParam1) as List<FileViewModel>?
                    }

                    // The parent key passed to the track items drops the type segment. For
                    // example, tracks opened from "playlist_7_1" get "playlist_7".
                    val playlistKey = "playlist_$idParam1"
                    if (tracks != null) {
                        for (fileView in tracks) {
                            localResults.add(
                                PlayerService.createTrackItem(service, fileView, playlistKey)
                            )
                        }
                    }
                }
            }

            // Runs only when every branch step finished without throwing, and logs the parent id
            // with the number of items about to be sent.
            val logger = AppLogger.instance
            logger.tag(service.logTag)
            logger.log("--- Завершение onLoadChildren для '$localParentId'. Отправляем ${localResults.size} элементов. ---")

            // Delivery happens on the main thread for both the success path and the failure path.
            withContext(Dispatchers.Main) {
                result.sendResult(localResults)
            }
        } catch (exception: Exception) {
            // Any Exception from a query, a failed cast or an item builder ends up here. Items
            // gathered before the failure are discarded.
            val logger = AppLogger.instance
            logger.tag(service.logTag)
            logger.error(exception, "Критическая ошибка при загрузке для parentId=$localParentId")

            withContext(Dispatchers.Main) {
                // Null signals the failure to the result instead of sending a partial list.
                result.sendResult(null)
            }
        }
    }
}
