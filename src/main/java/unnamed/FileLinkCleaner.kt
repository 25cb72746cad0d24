/*
 * Deletes the file rows on one drive whose file_link is in the given set, then removes albums,
 * artists and album artists left without files. It reads the matching rows in one query and
 * collects their album, artist and album-artist ids. It then deletes the rows in chunks. For each
 * collected id it looks up folderLike, counts the rows still linked, and deletes the entry when
 * the count is zero. The deletes must come first so the counts exclude the removed rows.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.beer.model.FileViewModel
import app.beer.service.DeviceScanWorker

class FileLinkCleaner(
    private val worker: DeviceScanWorker,
    private val fileIds: Set<String>,
    private val driveId: Int
) {

    suspend fun clean() {
        // Without a DAO there is nothing to clean, and the method returns quietly.
        val localFileDao = worker.databaseProvider.fileDao() ?: return

        // A fixed list order keeps the bound links aligned with the placeholders.
        val sortedLinks = fileIds.toList()
        // Links are looked up in chunks of 900 to stay under SQLite's bound-variable limit.
        val allFilesToDelete: List<FileViewModel> = sortedLinks.chunked(900).flatMap { linkChunk ->
            val queryBuilder = StringBuilder("SELECT * FROM files WHERE file_link IN (")
            val linkCount = linkChunk.size
            // Adds one comma-separated "?" per link, so three links give "?,?,?". driveId is bound
            // last.
            appendPlaceholders(queryBuilder, linkCount)
            val query = queryBuilder.append(") AND driveId = ").append("?").toString()

            // A read-only call with no transaction, returning the full rows so their related ids can
            // be collected.
            performSuspending(localFileDao.db, true, false) { connection ->
                FileDaoImpl.queryDeletionRows(
                    query,
                    linkChunk,
                    linkCount,
                    driveId,
                    localFileDao,
                    connection
                )
            }
        }
        // No matching rows means no deletes and no orphan checks.
        if (allFilesToDelete.isEmpty()) return

        // Null ids are dropped, and distinct checks each id once even when many deleted files
        // share it.
        val albumsToCleanup = allFilesToDelete.mapNotNull { it.mAlbumID }.distinct()
        val artistsToCleanup = allFilesToDelete.mapNotNull { it.mArtistID }.distinct()
        val albumArtistsToCleanup = allFilesToDelete.mapNotNull { it.mAlbumArtistID }.distinct()

        // Delete the Files database rows in chunks
        val idsToDelete = allFilesToDelete.map { it.fId }
        // Chunks of 900 keep each statement under SQLite's default limit of 999 bound variables.
        // For example, 2000 ids give 900, 900 and 200. Each chunk runs in its own write
        // transaction, so a failure partway leaves earlier chunks deleted.
        idsToDelete.chunked(900).forEach { chunk ->
            val deleteBuilder = StringBuilder()
            deleteBuilder.append("DELETE FROM Files WHERE fId IN (")
            appendPlaceholders(deleteBuilder, chunk.size)
            val deleteQuery = deleteBuilder.append(")").toString()
            performSuspending(
                localFileDao.db, false, true,
                SqlFactory(1, deleteQuery, chunk)
            )
        }

        // Check if any Albums are now orphaned (and cleanup)
        albumsToCleanup.forEach { albumId ->
            val folderLike = performSuspending(
                localFileDao.db, true, false,
                FileQueryFactory(albumId, 6)
            ) as String?
            if (folderLike != null) {
                // Reached only when the lookup returns a value. If it returns null, the id is
                // skipped and never deleted.
                val parentCount = (performSuspending(
                    localFileDao.db, true, false,
                    ArtistQueryFactory(albumId, folderLike, driveId, 1)
                ) as Number).toInt()
                // Only a count of exactly zero removes the album.
                if (parentCount == 0) {
                    performSuspending(
                        localFileDao.db, false, true,
                        FileQueryFactory(albumId, 4)
                    )
                }
            }
        }
        // Check if any Artists are now orphaned (and cleanup)
        artistsToCleanup.forEach { artistId ->
            val folderLike = performSuspending(
                localFileDao.db, true, false,
                FileQueryFactory(artistId, 12)
            ) as String?
            if (folderLike != null) {
                // Same pattern as albums, with different factory codes for artists.
                val parentCount = (performSuspending(
                    localFileDao.db, true, false,
                    ArtistQueryFactory(artistId, folderLike, driveId, 0)
                ) as Number).toInt()
                if (parentCount == 0) {
                    performSuspending(
                        localFileDao.db, false, true,
                        FileQueryFactory(artistId, 7)
                    )
                }
            }
        }
        // Check if any Album Artists are now orphaned (and cleanup)
        albumArtistsToCleanup.forEach { albumArtistId ->
            val folderLike = performSuspending(
                localFileDao.db, true, false,
                FileQueryFactory(albumArtistId, 5)
            ) as String?
            if (folderLike != null) {
                // Same pattern again, for album artists.
                val parentCount = (performSuspending(
                    localFileDao.db, true, false,
                    ArtistQueryFactory(albumArtistId, folderLike, driveId, 2)
                ) as Number).toInt()
                if (parentCount == 0) {
                    performSuspending(
                        localFileDao.db, false, true,
                        FileQueryFactory(albumArtistId, 14)
                    )
                }
            }
        }
    }
}
