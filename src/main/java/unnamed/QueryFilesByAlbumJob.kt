/*
 * Runs one Files query per chunk of album ids and joins all the results, while an empty id list
 * returns at once without any query.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking

import app.beer.model.FileViewModel

suspend fun queryFilesByAlbum(dao: FileDao,
                              albumIds: List<Any?>): List<FileViewModel> {
    if (albumIds.isEmpty()) return emptyList()
    val allFiles = ArrayList<FileViewModel>()
    // The album ids are queried in chunks of 900
    for (albumIdChunk in albumIds.chunked(900)) {
        val builder = StringBuilder()
        builder.append("SELECT * FROM Files WHERE Files.mAlbumID IN (")
        appendPlaceholders(builder, albumIdChunk.size)
        val sql = builder.append(")").toString()
        val query = FileQueryBlock(sql, albumIdChunk, dao, 1)
        val files = performBlocking(dao.database, true, false, query) as List<FileViewModel>?
        if (files != null) {
            allFiles.addAll(files)
        }
    }
    return allFiles
}
