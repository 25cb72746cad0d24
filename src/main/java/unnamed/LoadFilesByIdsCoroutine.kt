/*
 * Loads Files rows for the given ids, querying up to 900 ids per statement through a blocking
 * read, then returns them in the requested order.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import app.beer.model.FileViewModel

internal suspend fun loadFilesByIds(fileDao: FileDao, fileIds: List<Int>): List<FileViewModel> {
    if (fileIds.isEmpty()) {
        return emptyList()
    }
    val filesById = ArrayList<FileViewModel>()

    // Queried in chunks to keep the number of bound arguments per statement low
    fileIds.chunked(900).forEach { chunk ->
        val builder = StringBuilder()
        builder.append("SELECT * FROM Files WHERE Files.fId in (")
        appendPlaceholders(builder, chunk.size)
        val query = builder.append(")").toString()

        // A null result from the blocking call counts as no rows for that chunk.
        val chunkFiles: List<FileViewModel> = performBlocking(fileDao.database, true, false) { connection ->
            fileDao.readFiles(connection, query, chunk)
        } ?: emptyList()
        filesById.addAll(chunkFiles)
    }
    // Restore the order of the requested ids, skipping ids without a row
    val filesMap = filesById.associateBy { it.fId }
    // A requested id listed twice appears twice in the result.
    return fileIds.mapNotNull { filesMap[it] }.toCollection(ArrayList())
}
