/*
 * Deletes the file rows for the given links on one drive, then removes each album, artist and
 * album artist those files pointed to once its count is zero. The ids are collected before the
 * rows are deleted, because they cannot be read back afterwards.
 */
package unnamed

import app.beer.service.DeviceScanWorker
import timber.log.Timber


suspend fun DeviceScanWorker.cleanupDrive(links: Set<String>, driveId: Int) {

    val dao = database.fileDao() ?: return

    // Links are looked up and deleted in batches of 900, so 2000 links take three queries of 900,
    // 900 and 200.
    val files = links.toList().chunked(900).flatMap { dao.getByLinks(it, driveId) }

    if (files.isEmpty()) return

    val allassIds = files.mapNotNull { it.albumId }.distinct()
    val aasIds = files.mapNotNull { it.artistId }.distinct()
    val aaasids = files.mapNotNull { it.albumArtistId }.distinct()


    files.map { it.remoteFileLink }.chunked(900).forEach {
        dao.deleteByLinks(it)
    }


    // An album, artist or album artist is removed once no file refers to it by id or by name on its drive
    allassIds.forEach {
        // The count runs after the file rows above are deleted, so the removed files no longer add
        // to it.
        val count = dao.determineAlbumFilesCount(it)

        if (count == 0 ) {
            dao.deleteAlbumById(it)
        }
    }

    aasIds.forEach {
        val count = dao.determineArtistFilesCount(it)


        if (count == 0) {
            dao.deleteArtistById(it)
        }

    }

    aaasids.forEach {
        val count = dao.determineAlbumArtistFilesCount(it)

        if (count == 0) {
            dao.deleteAlbumArtistById(it)

        }
    }

    Timber.tag("SCAN_CLEANUP").d("Cleanup finished for drive $driveId")

}
