/*
 * Loads every Files row whose mAlbum matches one of the given album names, dropping null or blank
 * names, running one query per chunk of names, and joining the results of all chunks into one
 * list.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking

internal class FilesByAlbumsLoader(private val repository: FileDao, private val albumNames: List<String?>) {
    suspend fun load(): List<Any?> {
        if (albumNames.isEmpty()) return emptyList()
        // A list that holds only null or blank names returns empty without touching the database.
        if (!albumNames.any { albumName: String? -> !albumName.isNullOrBlank() }) {
            return emptyList()
        }
        val files = ArrayList<Any?>()
        val sanitizedAlbums = ArrayList<String>()
        for (albumName: String? in albumNames) {
            if (!albumName.isNullOrBlank()) sanitizedAlbums.add(albumName)
        }
        if (sanitizedAlbums.isNotEmpty()) {
            // Album names are queried in chunks of 900
            val chunkedAlbums: List<List<String>> = sanitizedAlbums.chunked(900)
            // For 1,950 names this runs three queries, with 900, 900 and 150 placeholders.
            for (chunk in chunkedAlbums) {
                val builder = StringBuilder()
                builder.append("SELECT * FROM Files WHERE Files.mAlbum IN (")
                appendPlaceholders(builder, chunk.size)
                val sql = builder.append(")").toString()
                val query = RawQueryBlock(sql, chunk, repository, 2)
                // A null result for a chunk is skipped, so the other chunks still add their rows.
                val chunkFiles = performBlocking(repository.database, true, false, query) as List<*>?
                if (chunkFiles != null) files.addAll(chunkFiles)
            }
            return files
        }
        return emptyList()
    }
}
