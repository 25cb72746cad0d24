/*
 * The read that FilesByAlbumsLoader (kind 2: album names) and QueryFilesByAlbumJob (kind 1: album
 * ids) hand to performBlocking: runs sql with args bound through FileDao's Files row reader for
 * that kind of argument (ids bound as longs, names as strings).
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class RawQueryBlock(private val sql: String, private val args: List<*>, private val dao: FileDao, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        if (kind == 1) FileDao.queryFileModels(sql, ArrayList(args), dao, connection)
        else FileDao.queryFileViewModels(sql, ArrayList(args), dao, connection)
}

/** QueryFilesByAlbumJob's name for the same read. */
typealias FileQueryBlock = RawQueryBlock
