/*
 * Resolves a batch of file view models to database file ids and adds one playlist entry per
 * resolved file to the given playlist. Inputs split three ways: a positive FId is used as is, a
 * positive track_deezer_id is looked up through getFileIdsByDeezerTrackIds, and the rest go to a
 * pending-insert list. Pending files go through a batch step, and those with a track_deezer_id are
 * queried again to learn their FId. The items are then filtered, deduplicated and written in one
 * batch, and the result is a success flag with an item count.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.model.PlayListitem
import timber.log.Timber

/**
 * FId is changed on the passed models: pending ones are set to 0 and resolved ones take the
 * looked-up value, so callers see those values afterwards.
 */
suspend fun addPlaylistItems(
    playlistId: Long,
    inputFiles: List<FileViewModel>,
    trackFactory: AddTracksToPlaylistDialog
): Pair<Boolean, Int> {
    Timber.tag("PlaylistAdd").i("[BG Task] Starting DB operations for playlist $playlistId")

    // Process tracks: find existing or insert new ones
    val tracksWithIds = mutableListOf<FileViewModel>() // Tracks that already have a valid ID or were found by Deezer ID lookup
    // Keyed by track_deezer_id, so two inputs sharing one id collapse to the later one, and only
    // that one can be resolved and added.
    val tracksByDeezerId = mutableMapOf<Long, FileViewModel>() // Available Deezer IDs -> FileViewModel (may need fId lookup/update)
    val tracksNeedingData = mutableListOf<FileViewModel>() // Tracks needing new ID (no existing ID, no deezer_id)



  // Order of checks matters: a positive FId wins even when track_deezer_id is set, e.g. FId 12
  // with track_deezer_id 900 goes straight to tracksWithIds with no lookup.
  for (file in inputFiles  ) {
        when {
            file.fId > 0 -> tracksWithIds.add(file)
            file.track_deezer_id != null && file. track_deezer_id!! > 0 -> tracksByDeezerId[file. track_deezer_id!!] = file
            else -> {
                file.fId = 0 // Ensure ID is 0 before insertion
                tracksNeedingData.add(file)
            } // Needs insertion, no unique key pre-identified via deezer_id
        }
    }

    val tracksToInsert = mutableListOf<FileViewModel>()

    // Add tracks that needed fId but had no deezer_id to the insertion list
    tracksToInsert.addAll(tracksNeedingData)

    // Always get fId for tracks that have a deezer_id but no fId yet
    if (tracksByDeezerId.isNotEmpty()) {
        val deezerIds = tracksByDeezerId.keys.toList()
        // Built from each returned row: offset is its track_deezer_id and id its FId. A null
        // database or dao, or a thrown
        // query, gives an empty map, which sends every keyed track to insertion.
        val existingTracksMap: Map<Long, Int> = try {
            MyApplication.database?.fileDao()?.getFileIdsByDeezerTrackIds(deezerIds)
                ?.associate { it.offset to it.id }.orEmpty()
        } catch (e: Exception) {
            Timber.tag("PlaylistAdd")
                .e(e, "[BG Task] Error fetching tracks by Deezer IDs")
            emptyMap<Long, Int>() // Return empty map on error
        }

        for ((deezerId, trackVm) in tracksByDeezerId) {
            val existingFId = existingTracksMap[deezerId]
            // A missing entry or a non-positive value counts as not found, e.g. an FId of 0
            // sends the track to insertion with FId reset to 0.
            if (existingFId != null && existingFId > 0) {
                trackVm.fId = existingFId // Found existing
                tracksWithIds.add(trackVm)
            } else {
                trackVm.fId = 0
                tracksToInsert.add(trackVm) // Needs insertion
            }
        }
    }

    // --- Step 2: Create PlaylistItems for tracks that already had an ID ---
    val validPlaylistItemsToInsert = mutableListOf<PlayListitem>()
    // These items are built before any insert runs, so they still reach the final batch when the
    // insert step fails.
    tracksWithIds.forEach { track -> // Iterate over tracks that already had an ID (fId > 0)
        val linksWithIndex = trackFactory.createPlaylistItem(playlistId, track)
        validPlaylistItemsToInsert.add(linksWithIndex)

    }

    // --- Step 3: Insert necessary tracks and add them to playlist ---
if (tracksToInsert.isNotEmpty()) {
    Timber.tag("PlaylistAdd").i("[BG Task] Attempting to insert ${tracksToInsert.size} new tracks.")

    // A null dao, a null result or an exception all become an empty list; results are read by
    // position, so element i belongs to tracksToInsert[i].
    val insertedIdsList: List<Long> = try {
        val dao = MyApplication.database?.fileDao()
        if (dao != null) {
            dao.insertFiles(tracksToInsert).toList()
        } else {
            emptyList()
        }
    } catch (e: Exception) {
        Timber.tag("PlaylistAdd").e(e, "[BG Task] Error inserting multiple tracks batch")
        emptyList<Long>()
    }

    // Phase 2: Process results using tracksToInsert and insertedIdsList
    if (insertedIdsList.size != tracksToInsert.size) {
        Timber.tag("PlaylistAdd").w("[BG Task] Mismatch insert tracks count: expected ${tracksToInsert.size}, got ${insertedIdsList.size}")
        // Continue, but be aware some matches might be off.
    }

    val successfullyInsertedTracksMap = mutableMapOf<Long, FileViewModel>()

    insertedIdsList.forEachIndexed { index, returnedId ->
        if (index < tracksToInsert.size) {
            val track = tracksToInsert[index]
            val existingDeezerId = track.track_deezer_id

            // A positive id or -1 are the only accepted results. Tracks with a track_deezer_id
            // have their FId queried again by it; others take a positive returned id as their FId,
            // and those whose insert was ignored never reach the playlist.
            if (returnedId > 0 || returnedId == -1L) {
                if (existingDeezerId != null && existingDeezerId > 0) {
                    successfullyInsertedTracksMap[existingDeezerId] = track
                } else if (returnedId > 0) {
                    // Track was inserted with no deezer_id to re-query by, so use the returned row id.
                    track.fId = returnedId.toInt()
                    validPlaylistItemsToInsert.add(trackFactory.createPlaylistItem(playlistId, track))
                } else { // returnedId == -1
                    // Track insert was ignored, and we don't have a deezer_id to re-query.
                    Timber.tag("PlaylistAdd").d("[BG Task] Insert ignored for track '${track.mTitle}', but no deezer_id to re-query fId.")
                }
            }
            // If returnedId <= 0 and not -1 (i.e., 0 or other negative from error), that's an issue.
        }
    }

    // Phase 3: Re-query for fIds of successfully inserted/ignored tracks that have a deezer_id
    if (successfullyInsertedTracksMap.isNotEmpty()) {
        val deezerIdsToRequery = successfullyInsertedTracksMap.keys.toList()
        Timber.tag("PlaylistAdd").i("[BG Task] Re-querying fIds for ${deezerIdsToRequery.size} tracks.")

        // Same mapping and empty-on-failure rule as the first lookup.
        val fetchedFidsMap = try {
            MyApplication.database?.fileDao()?.getFileIdsByDeezerTrackIds(deezerIdsToRequery)
                ?.associate { it.offset to it.id }.orEmpty()
        } catch (e: Exception) {
            Timber.tag("PlaylistAdd").e(e, "[BG Task] Error re-querying tracks by Deezer IDs")
            emptyMap<Long, Int>()
        }

        successfullyInsertedTracksMap.forEach { (deezerId, trackVm) ->
            val fetchedFId = fetchedFidsMap[deezerId]
            // A track still unresolved here keeps FId 0 and gets no playlist item.
            if (fetchedFId != null && fetchedFId > 0) {
                trackVm.fId = fetchedFId
                validPlaylistItemsToInsert.add(
                trackFactory.createPlaylistItem(playlistId, trackVm))
            } else {
                Timber.tag("PlaylistAdd").w("[BG Task] Failed to obtain fId for track '${trackVm.mTitle}' (DeezerID: $deezerId) after insert/ignore.")
            }
        }
    }
}

    // Items whose link is null or blank are dropped, whatever path produced them.
    val itemsWithLinks = validPlaylistItemsToInsert.filter { item ->
        !item.link.isNullOrBlank()
    }

    // First occurrence wins: two tracks that yield the same link for this playlist give one item,
    // so the returned count can be below the input size.
    val uniqueItems = itemsWithLinks.distinctBy { item ->
        Pair(item.playlist_id, item.link)
    }


    // Step 6: Bulk Insert PlaylistItems into the playlist
    if (uniqueItems.isNotEmpty()) {
        Timber.tag("PlaylistAdd").i("[BG Task] Attempting to insert ${uniqueItems.size} unique playlist items.")
        try {
            // Only an exception from this block gives Pair(false, 0); otherwise the returned count
            // is the number of unique items submitted.
            MyApplication.database?.fileDao()?.let { dao ->
                dao.insertPlaylistItems(uniqueItems)
            }
            Timber.tag("PlaylistAdd").i("[BG Task] Successfully processed ${uniqueItems.size} items for playlist $playlistId")
            return Pair(true, uniqueItems.size)
        } catch (e: Exception) {
            Timber.tag("PlaylistAdd").e(e, "[BG Task] Error inserting playlist items batch")
            // Total failure if this step has issues.
            return Pair(false, 0)
        }
    } else {
        Timber.tag("PlaylistAdd").i("[BG Task] No valid or new tracks to add to playlist $playlistId after processing.")
        // Returning true, 0 means "operation completed, 0 items affected by this call".
        return Pair(true, 0)
    }
}
