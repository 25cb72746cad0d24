/*
 * Resolves a file id (fId) for each track and inserts one playlist item per resolved track. It
 * returns whether the final insert succeeded and how many items it wrote. Tracks go into three
 * buckets: a positive fId is used directly, a positive deezer id is looked up in the database, and
 * the rest are batch-inserted together with lookup misses. Insert results are matched back to
 * tracks by position. Lookup and insert errors are only logged and drop the affected tracks; only
 * an exception from the playlist-item insert returns false.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.model.PlayListitem

/**
 * Добавляет треки в плейлист: находит или вставляет записи файлов и затем
 * вставляет уникальные элементы плейлиста. Возвращает (успех, количество).
 */
suspend fun playlistAddTask(
    playlistId: Long,
    tracks: List<FileViewModel>,
    dbManager: AddToPlaylistDialog
): Pair<Boolean, Int> {
    val TAG = "PlaylistAdd"
    LogHolder.logger.tag(TAG).i("[BG Task] Starting DB operations for playlist $playlistId")

    val tracksWithValidId = mutableListOf<FileViewModel>()
    val tracksNeedingDeezerIdLookup = mutableMapOf<Long, FileViewModel>()
    val tracksNeedingInsert = mutableListOf<FileViewModel>()

    // Tracks sharing one positive deezer id overwrite each other in the lookup map, so only the
    // last of them can get an item.
    for (track in tracks) {
        when {
            track.fId > 0 -> tracksWithValidId.add(track)
            track.trackDeezerId != null && track.trackDeezerId!! > 0 -> {
                tracksNeedingDeezerIdLookup[track.trackDeezerId!!] = track
            }
            else -> {
                // Reset to 0 so every track handed to the batch insert carries fId 0, as lookup
                // misses do below.
                track.fId = 0
                tracksNeedingInsert.add(track)
            }
        }
    }

    val finalPlaylistItemsToInsert = mutableListOf<PlayListitem>()

    for (track in tracksWithValidId) {
        finalPlaylistItemsToInsert.add(dbManager.createPlaylistItem(playlistId, track))
    }

    // Map deezerId -> FileViewModel: треки без fId, которые ищем в БД по deezer_id.
    if (tracksNeedingDeezerIdLookup.isNotEmpty()) {
        val deezerIds = tracksNeedingDeezerIdLookup.keys.toList()
        // A null database or DAO, or a thrown error, gives an empty map, which sends every
        // looked-up track to the insert path.
        val fIdByDeezer: Map<Long, Int> = try {
            MyApplication.database?.albumDao?.findTrackDeezerIds(deezerIds)
                ?.associate { it.deezerId to it.fileId }
                ?: emptyMap()
        } catch (e: Exception) {
            LogHolder.logger.tag(TAG).e(e, "[BG Task] Error fetching tracks by Deezer IDs")
            emptyMap()
        }

        for ((deezerId, track) in tracksNeedingDeezerIdLookup) {
            val fId = fIdByDeezer[deezerId]
            if (fId != null && fId > 0) {
                track.fId = fId
                finalPlaylistItemsToInsert.add(dbManager.createPlaylistItem(playlistId, track))
            } else {
                track.fId = 0
                tracksNeedingInsert.add(track)
            }
        }
    }

    if (tracksNeedingInsert.isNotEmpty()) {
        var newFIds: List<Long> = emptyList()
        LogHolder.logger.tag(TAG).i("[BG Task] Attempting to insert ${tracksNeedingInsert.size} new tracks.")
        try {
            val dao = MyApplication.database?.albumDao
            if (dao != null) {
                // newFIds stays empty when the DAO is null, the call returns null or it throws.
                newFIds = Rw.s(dao.database, InsertFilesCallable(dao, tracksNeedingInsert, 3)) ?: emptyList()
            }
        } catch (e: Exception) {
            LogHolder.logger.tag(TAG).e(e, "[BG Task] Error inserting multiple tracks batch")
        }

        // A size mismatch is only logged. Ids are still paired with tracks by index, and tracks
        // beyond the end of newFIds get no item.
        if (newFIds.size != tracksNeedingInsert.size) {
            LogHolder.logger.tag(TAG)
                .w("[BG Task] Mismatch insert tracks count: expected ${tracksNeedingInsert.size}, got ${newFIds.size}")
        }

        // Треки с deezer_id, для которых fId нужно повторно запросить после вставки.
        val deezerIdToQuery = mutableMapOf<Long, FileViewModel>()

        // Example: tracks [a with deezer id 7, b without one] returning [-1, 42]: a is re-queried
        // by 7, while b takes fId 42 and gets an item. Returned ids of 0 or other negatives get
        // neither.
        for ((i, fId) in newFIds.withIndex()) {
            if (i >= tracksNeedingInsert.size) continue
            val track = tracksNeedingInsert[i]
            val deezerId = track.trackDeezerId
            // Positive ids and -1 are resolved again by deezerId; a track without a deezerId takes
            // a positive returned id as its fId, and gets no item when its insert was ignored.
            if ((fId > 0 || fId == -1L) && deezerId != null && deezerId > 0) {
                deezerIdToQuery[deezerId] = track
            } else if (fId > 0) {
                // Без deezer_id — fId берём из возвращённого id вставки.
                track.fId = fId.toInt()
                finalPlaylistItemsToInsert.add(dbManager.createPlaylistItem(playlistId, track))
            } else if (fId == -1L) {
                LogHolder.logger.tag(TAG).d("[BG Task] Insert ignored for track '${track.title}', but no deezer_id to re-query fId.")
            }
        }

        // A track whose deezer id is still not found, including after a query error, is logged and
        // gets no item.
        if (deezerIdToQuery.isNotEmpty()) {
            val deezerIdsForQuery = deezerIdToQuery.keys.toList()
            LogHolder.logger.tag(TAG).i("[BG Task] Re-querying fIds for ${deezerIdsForQuery.size} tracks.")
            val fIdByDeezer: Map<Long, Int> = try {
                MyApplication.database?.albumDao?.findTrackDeezerIds(deezerIdsForQuery)
                    ?.associate { it.deezerId to it.fileId }
                    ?: emptyMap()
            } catch (e: Exception) {
                LogHolder.logger.tag(TAG).e(e, "[BG Task] Error re-querying tracks by Deezer IDs")
                emptyMap()
            }
            for ((deezerId, track) in deezerIdToQuery) {
                val fId = fIdByDeezer[deezerId]
                if (fId != null && fId > 0) {
                    track.fId = fId
                    finalPlaylistItemsToInsert.add(dbManager.createPlaylistItem(playlistId, track))
                } else {
                    LogHolder.logger.tag(TAG).w("[BG Task] Failed to obtain fId for track '${track.title}' (DeezerID: $deezerId) after insert/ignore.")
                }
            }
        }
    }

    // Items with a null or blank driveId are dropped, and among items with equal (fId, driveId)
    // only the first is kept. For example, two items with fId 10 on drive "d" become one.
    val uniqueItemsToInsert = finalPlaylistItemsToInsert
        .filter { !it.driveId.isNullOrBlank() }
        .distinctBy { Pair(it.fId, it.driveId) }

    // An empty result still counts as success, with count 0.
    if (uniqueItemsToInsert.isEmpty()) {
        LogHolder.logger.tag(TAG).i("[BG Task] No valid or new tracks to add to playlist $playlistId after processing.")
        return Pair(true, 0)
    }

    LogHolder.logger.tag(TAG).i("[BG Task] Attempting to insert ${uniqueItemsToInsert.size} unique playlist items.")
    try {
        // The returned count is the number of items passed to this call, reported whenever the
        // call does not throw.
        MyApplication.database?.albumDao?.insertPlaylistItems(uniqueItemsToInsert)
        LogHolder.logger.tag(TAG).i("[BG Task] Successfully processed ${uniqueItemsToInsert.size} items for playlist $playlistId")
        return Pair(true, uniqueItemsToInsert.size)
    } catch (e: Exception) {
        LogHolder.logger.tag(TAG).e(e, "[BG Task] Error inserting playlist items batch")
        return Pair(false, 0)
    }
}
