/*
 * Stores scanned files for one drive and links them to artist, album-artist and album rows. First,
 * entries of filesById whose file_id is not yet stored for driveId are inserted. Then, for the
 * files list, missing name rows are created, their ids are read back and set on each file, and the
 * files are inserted. Row ids of files not yet indexed go into resultIds. Every database call goes
 * through worker.database?.albumDao, so a null database means nothing is written.
 */
package unnamed

import app.beer.model.FileViewModel

suspend fun fileSyncCoroutine(
    filesById: HashMap<String, FileViewModel>,
    worker: app.beer.service.DeviceScanWorker,
    driveId: Int,
    files: ArrayList<FileViewModel>,
    resultIds: ArrayList<Int>
) {
    // 1. Process the Files table: find which file_ids already exist in the DB for this drive,
    // and insert the ones that are missing.
    if (filesById.isNotEmpty()) {
        // When this DAO is null, existingIds stays null and every entry below counts as missing.
        val fileDb = worker.database?.albumDao

        val existingIds = if (fileDb != null) {
            val fileIds = filesById.keys.toList()
            // There is one placeholder per id, so three ids give "?,?,?".
            val placeholders = fileIds.joinToString(",") { "?" }
            val sqlQuery = "SELECT file_id FROM files WHERE file_id IN ($placeholders) AND driveId = ?"
            // The bind arguments are the file ids followed by driveId, matching the IN list and
            // then the trailing driveId placeholder.
            val sqliteQuery = androidx.sqlite.db.SimpleSQLiteQuery(sqlQuery, (fileIds + driveId).toTypedArray())
            fileDb.getExistingFileIds(sqliteQuery)
        } else {
            null
        }

        val existingIdsSet = existingIds?.toSet()
        val missingFiles = filesById.values.filter { existingIdsSet == null || !existingIdsSet.contains(it.fileId) }

        if (missingFiles.isNotEmpty()) {
            fileDb?.insertAll(missingFiles)
        }
    }

    // This return comes after step 1, so filesById is still processed when files is empty.
    if (files.isEmpty()) {
        return
    }

    // 2. Extract unique names
    val artistNames = files.mapNotNull { it.artist }.toSet()
    val albumArtistNames = files.mapNotNull { it.albumArtist }.toSet()
    // An album with no album artist still forms a pair, (album, null).
    val albumArtistsPairs = files.mapNotNull { 
        if (it.album != null) Pair(it.album, it.albumArtist) else null 
    }.toSet()

    val dbToDiffWithAlbums = worker.database
    val albumDao = dbToDiffWithAlbums?.albumDao

    // These lookups are maps keyed by name or by pair. A null map makes every name count as new.
    val existingArtists = albumDao?.getArtistIds(artistNames.toList(), driveId)
    val existingAlbumArtists = albumDao?.getAlbumArtistIds(albumArtistNames.toList(), driveId)
    val existingAlbumsByName = albumDao?.getExistingAlbumsByName(albumArtistsPairs.toList(), driveId)

    val newArtists = mutableListOf<app.beer.model.Artist>()
    val newAlbumArtists = mutableListOf<app.beer.model.AlbumArtist>()
    val newAlbums = mutableListOf<app.beer.model.Album>()

    artistNames.forEach { name ->
        if (existingArtists == null || !existingArtists.containsKey(name)) {
            newArtists.add(
                app.beer.model.Artist(
                    artist = name,
                    accountId = FileBrowserFragment.accountId,
                    driveId = driveId
                )
            )
        }
    }
    albumArtistNames.forEach { name ->
        if (existingAlbumArtists == null || !existingAlbumArtists.containsKey(name)) {
            newAlbumArtists.add(
                app.beer.model.AlbumArtist(
                    albumArtist = name,
                    accountId = FileBrowserFragment.accountId,
                    driveId = driveId
                )
            )
        }
    }
    // A pair is new only when absent from the lookup. Its artist and artUri come from the chosen
    // track.
    albumArtistsPairs.forEach { pair ->
        if (existingAlbumsByName == null || !existingAlbumsByName.containsKey(pair)) {
            // Prefer a track of this album that carries artwork.
            val trackInAlbum = files.firstOrNull { it.album == pair.first && it.albumArtist == pair.second && !it.artUri.isNullOrBlank() }
                ?: files.firstOrNull { it.album == pair.first && it.albumArtist == pair.second }
            val artist = trackInAlbum?.artist
            newAlbums.add(
                app.beer.model.Album(
                    artist = artist,
                    name = pair.first,
                    album_artist = pair.second,
                    year = -100,
                    accountId = FileBrowserFragment.accountId,
                    driveId = driveId,
                    createdBy = FileBrowserFragment.accountId,
                    artUri = trackInAlbum?.artUri
                )
            )
        }
    }

    if (newArtists.isNotEmpty()) {
        albumDao?.insertArtists(newArtists)
    }
    if (newAlbumArtists.isNotEmpty()) {
        albumDao?.insertAlbumArtists(newAlbumArtists)
    }
    if (newAlbums.isNotEmpty()) {
        albumDao?.insertAlbums(newAlbums)
    }

    // Look the ids up again so that the rows inserted above are included.
    val artistIds = albumDao?.getArtistIds(artistNames.toList(), driveId)
    val albumArtistIds = albumDao?.getAlbumArtistIds(albumArtistNames.toList(), driveId)
    val albumIds = albumDao?.getExistingAlbumsByName(albumArtistsPairs.toList(), driveId)

    // An id stays null when the name is null or was not found. albumId is only assigned for files
    // that have an album.
    files.forEach { file ->
        file.artistId = artistIds?.get(file.artist)
        file.albumArtistId = albumArtistIds?.get(file.albumArtist)
        if (file.album != null) {
            file.albumId = albumIds?.get(Pair(file.album, file.albumArtist))
        }
    }

    // Returned ids are matched to files by position. Only files whose alreadyIndexed is exactly
    // false and whose id is positive are added. For example, files [A indexed, B new] with ids [5,
    // 6] add only 6.
    val idsUpdated = albumDao?.insertAll(files)
    for (i in files.indices) {
        val file = files[i]
        if (file.alreadyIndexed == false) {
            val fileId = idsUpdated?.getOrNull(i)
            if (fileId != null && fileId > 0) {
                resultIds.add(fileId.toInt())
            }
        }
    }
}
