/*
 * Turns a parent id prefixed with album_, artist_, playlist_ or folder_ into a list of tracks from
 * the local database, and falls back to the single start track when that list comes back null or
 * empty. The list lives in a ColorHolder, which is handed to QueueRestorer on the main thread, so
 * that holder is the state shared between the loading step and the playback step. Before playback
 * starts, two database tasks run through CursorUtil.E in fixed order: MusicQueryFunction, then
 * InsertArtistsBatch with the new queue rows. The start track id is then stored as "playpos". Any
 * exception in that save block is printed, and playback still starts.
 */
package unnamed

import android.content.Context
import app.beer.model.CurrentQueue
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPlaybackQueue(
    service: PlayerService,
    parentId: String,
    startTrackId: Int?,
    state: PlaybackState
) {
    val logger = AppLogger.logger
    logger.tag("AA_DEBUG_PLAY")
    logger.debug("Запущена корутина для загрузки плейлиста.")

    // Without a DAO nothing is loaded and QueueRestorer is never called.
    val fileDao = TrackResult.getDatabase(service.applicationContext)?.fileDao() ?: run {
        logger.tag("AA_DEBUG_PLAY")
        logger.error("Не удалось получить DAO из базы данных. Выход из корутины.")
        return
    }

    val colorHolder = ColorHolder(0)

    // Загружаем queue по типу
    when {
        parentId.startsWith("album_") -> {
            // A suffix that is not a number gives null, so the query is skipped. For example,
            // "album_12" queries album 12.
            val albumId = parentId.removePrefix("album_").toIntOrNull()
            logger.tag("AA_DEBUG_PLAY")
            logger.debug("Тип: Альбом. ID: $albumId")
            albumId?.let { colorHolder.value = fileDao.getFilesByAlbum(it) }
        }
        parentId.startsWith("artist_") -> {
            val artistId = parentId.removePrefix("artist_").toIntOrNull()
            logger.tag("AA_DEBUG_PLAY")
            logger.debug("Тип: Артист. ID: $artistId")
            artistId?.let {
                val loaderTask = ArtistLoader(it, fileDao, 0)
                colorHolder.value = CursorUtil.G(loaderTask, fileDao.database, true, false)
            }
        }
        parentId.startsWith("playlist_") -> {
            // Playlist ids are parsed as Long, while album and artist ids are parsed as Int.
            val playlistId = parentId.removePrefix("playlist_").toLongOrNull()
            logger.tag("AA_DEBUG_PLAY")
            logger.debug("Тип: Плейлист. ID: $playlistId")
            playlistId?.let { colorHolder.value = fileDao.getFilesByPlaylist(it) }
        }
        parentId.startsWith("folder_") -> {
            // With limit 2, only the first underscore splits. "folder_3_abc_def" gives source 3
            // and folder id "abc_def", so underscores inside the file id survive.
            val parts = parentId.removePrefix("folder_").split("_", limit = 2)
            val sourceId = parts.getOrNull(0)?.toIntOrNull()
            val folderId = parts.getOrNull(1)
            logger.tag("AA_DEBUG_PLAY")
            logger.debug("Тип: Папка. DriveID: $sourceId, FileID: $folderId")

            if (sourceId != null && folderId != null) {
                val folderTask = FolderTrackQuery(folderId, sourceId, fileDao, 4)
                // Only rows whose file_kind is "FILE" are kept, so subfolders never enter the
                // queue.
                colorHolder.value = (CursorUtil.E(fileDao.database, true, false, folderTask) as List<FileViewModel>?)
                    ?.filter { it.file_kind == "FILE" }
            }
        }
    }

    // Если плейлист пуст — пробуем загрузить один трек
    val playlistLoaded = colorHolder.value as Collection<*>?
    if (playlistLoaded.isNullOrEmpty()) {
        logger.tag("AA_DEBUG_PLAY")
        logger.warn("Плейлист для parentId='$parentId' пуст. Пробуем загрузить один трек.")
        // startTrackId is nullable here and goes straight to the DAO lookup.
        val singleTrack = fileDao.getFileById(startTrackId)
        if (singleTrack == null) {
            logger.tag("AA_DEBUG_PLAY")
            logger.error("Не удалось загрузить даже один трек. Выход.")
            return
        }
        // Wrapping the single track in a list keeps the later casts to Collection and List valid.
        colorHolder.value = listOf(singleTrack)
    }

    val mediaSource = ArrayList(colorHolder.value as Collection<FileViewModel>)

    // Сохраняем в queue
    try {
        val queueTask = MusicQueryFunction(25).also {
            CursorUtil.E(fileDao.database, false, true, it)
        }

        // Each track becomes one CurrentQueue row, built from 0 and the track's fId, in list
        // order.
        val queueTracks = mediaSource.map {
            CurrentQueue(0, it.fId)
        }

        val insertTask = InsertArtistsBatch(fileDao, queueTracks, 3).also {
            CursorUtil.E(fileDao.database, false, true, it)
        }

        // Сохраняем текущую позицию
        val prefs = service.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
        // A null startTrackId makes the !! throw after the rows are already inserted. The catch
        // below absorbs it, so only "playpos" is left unsaved.
        prefs.edit().putInt("playpos", startTrackId!!).apply()

        logger.tag("AA_DEBUG_PLAY")
        logger.debug("Queue saved to DB: ${queueTracks.size} tracks")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    logger.tag("AA_DEBUG_PLAY")
    logger.info("Плейлист успешно загружен, размер: ${(colorHolder.value as List<*>).size}. Запускаем трек ID: $startTrackId")

    // QueueRestorer reads the same holder, so it sees the list that was saved above.
    withContext(Dispatchers.Main) {
        QueueRestorer(service, colorHolder, startTrackId, state).invoke()
    }
}
