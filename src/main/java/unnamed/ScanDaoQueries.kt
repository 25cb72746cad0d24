package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import app.beer.model.Artist
import app.beer.model.FileViewModel

// The three FileDao calls of ArtistAlbumSync that the DAO lacks, run like its generated methods.

/** The file_ids among [fileIds] already stored for the drive. */
fun FileDao.getFileByFileIdsAndDrive(fileIds: List<String>, driveId: Int): List<String> {
    if (fileIds.size > 900) return fileIds.chunked(900).flatMap { getFileByFileIdsAndDrive(it, driveId) }
    val sql = StringBuilder("SELECT file_id FROM Files WHERE driveId = ? AND file_id IN (").also { appendPlaceholders(it, fileIds.size) }.append(")").toString()
    return performBlocking(database, true, false) { connection ->
        connection.prepare(sql).use { st ->
            st.bindLong(1, driveId.toLong())
            fileIds.forEachIndexed { i, id -> st.bindText(i + 2, id) }
            buildList { while (st.step()) add(st.getText(0)) }
        }
    }
}

/** Inserts the files, replacing rows with the same fId; the row ids in list order. */
fun FileDao.insertMultipleFiles(files: List<FileViewModel>): List<Long> =
    performBlocking(database, false, true) { fileAdapter.insertAndReturnIdsList(it, files) }

fun FileDao.insertMultipleArtist(artists: List<Artist>) =
    performBlocking(database, false, true) { artistAdapter.insert(it, artists) }
