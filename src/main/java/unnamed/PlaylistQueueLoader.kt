/*
 * Turns a media-browser parent id into a list of tracks, saves that list as the stored queue, and
 * starts playback from startTrackId. The prefix of parentId picks the DAO query. An unparsable id
 * or an empty result falls back to the single track startTrackId, and the load stops if even that
 * track is missing. Queue persistence failures are printed and ignored, so playback still starts.
 * Only the final player calls move to the main thread.
 */
package unnamed

import android.content.Context
import app.beer.model.CurrentQueue
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * DAO calls run on the caller's dispatcher; only queueFromHolder is moved to Dispatchers.Main.
 */
suspend fun loadPlaylistQueue(
    service: PlayerService,
    parentId: String,
    startTrackId: Int,
    callback: MediaSessionCallback
) {
    val log = Timber.Forest
    log.tag("AA_DEBUG_PLAY")
    log.d("Запущена корутина для загрузки плейлиста.")

    val appContext = service.applicationContext
    val database = DatabaseProvider.getDatabase(appContext)
    val dao = database?.getAlbumDao()
    // Without a DAO nothing is loaded and the player is left untouched.
    if (dao == null) {
        log.tag("AA_DEBUG_PLAY")
        log.e("Не удалось получить DAO из базы данных. Выход из корутины.")
        return
    }

    // A mutable holder, so the single-track fallback below can replace an empty or null result.
    val tracksHolder = object { var value: List<FileViewModel>? = null }.apply {
        value = when {
            parentId.startsWith("album_") -> {
                // "album_12" gives 12; a non-numeric suffix such as "album_x" gives null, which
                // leads to the fallback.
                val albumId = parentId.removePrefix("album_").toIntOrNull()
                log.tag("AA_DEBUG_PLAY")
                log.d("Тип: Альбом. ID: $albumId")
                albumId?.let { dao.getFilesByAlbumId(it) }
            }
            parentId.startsWith("artist_") -> {
                val artistId = parentId.removePrefix("artist_").toIntOrNull()
                log.tag("AA_DEBUG_PLAY")
                log.d("Тип: Артист. ID: $artistId")
                artistId?.let { dao.getFilesByArtistId(it) }
            }
            parentId.startsWith("playlist_") -> {
                // Playlist ids are parsed as Long, unlike album and artist ids.
                val playlistId = parentId.removePrefix("playlist_").toLongOrNull()
                log.tag("AA_DEBUG_PLAY")
                log.d("Тип: Плейлист. ID: $playlistId")
                playlistId?.let { dao.getFilesInPlaylist(it) }
            }
            parentId.startsWith("folder_") -> {
                // The expected form is folder_<driveId>_<fileId>, split at most once, so
                // "folder_3_ab_cd" gives driveId 3 and fileId "ab_cd".
                val parts = parentId.removePrefix("folder_").split('_', limit = 2)
                val driveId = parts.getOrNull(0)?.toIntOrNull()
                val fileId = parts.getOrNull(1)
                log.tag("AA_DEBUG_PLAY")
                log.d("Тип: Папка. DriveID: $driveId, FileID: $fileId")

                driveId?.let { did ->
                    fileId?.let { fid ->
                        val allFilesInFolder = dao.getFilesByParentAndDrive(did, fid)
                        // Only entries whose file_kind is "FILE" become tracks.
                        allFilesInFolder.filter { it.file_kind == "FILE" }
                    }
                }
            }
            else -> null
        }
    }

    if (tracksHolder.value.isNullOrEmpty()) {
        log.tag("AA_DEBUG_PLAY")
        log.w("Плейлист для parentId='$parentId' пуст. Пробуем загрузить один трек.")
        // The fallback track is looked up by its fId, startTrackId.
        val singleTrack = dao.getFile(startTrackId) ?: run {
            log.tag("AA_DEBUG_PLAY")
            log.e("Не удалось загрузить даже один трек. Выход.")
            return
        }
        tracksHolder.value = listOf(singleTrack)
    }

    // Clears the stored queue, writes one CurrentQueue row per track keyed by fId, then stores
    // startTrackId as playpos in the OAuthPrefs preferences.
    val dbTracks = ArrayList(tracksHolder.value!!).apply {
        try {
            dao.deleteAll()
            val queueItems = map { track -> CurrentQueue(track_id = track.fId) }
            dao.deleteAlbums(queueItems)
            service.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit().putInt("playpos", startTrackId).apply()
            log.tag("AA_DEBUG_PLAY")
            log.d("Queue saved to DB: ${queueItems.size} tracks")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    log.tag("AA_DEBUG_PLAY")
    log.i("Плейлист успешно загружен, размер: ${tracksHolder.value!!.size}. Запускаем трек ID: $startTrackId")

    withContext(Dispatchers.Main) {
        // Uses the same list that was persisted, so the stored queue and the player queue match.
        queueFromHolder(service, tracksHolder.value!!, startTrackId, callback)
    }
}

/** Starts the loaded tracks as the new queue on the track with fId startTrackId. */
fun queueFromHolder(service: PlayerService, tracks: List<FileViewModel>, startTrackId: Int, callback: MediaSessionCallback) {
    // The queue is prepared and published before onPlay, so playback starts on the tracks just
    // loaded.
    service.prepareQueue(tracks, startTrackId)
    service.updateQueue()
    callback.onPlay()
}
