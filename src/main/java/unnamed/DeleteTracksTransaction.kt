package unnamed

import androidx.sqlite.SQLiteConnection
import app.beer.model.FileViewModel

/**
 * The body of deleteTracksTask, run in one write transaction. Returns the selected tracks as they
 * stood before; kind 1 takes them out of the playlist, kind 0 drops them and their playlist
 * entries from the library.
 */
class DeleteTracksTransaction(val dao: FileDao, val ids: List<Int>, val playlistId: Int?, val kind: Int) : (SQLiteConnection) -> List<FileViewModel> {
    override fun invoke(connection: SQLiteConnection): List<FileViewModel> {
        val files = ids.mapNotNull { FileDao.loadFileById(it, dao, connection) }
        for (id in ids) {
            if (kind == 1) {
                connection.prepare("DELETE FROM PlayListitem WHERE playlist_id=? AND (track_id=? OR link=(SELECT file_link FROM Files WHERE fId=?))").use {
                    it.bindLong(1, (playlistId ?: -1).toLong())
                    it.bindLong(2, id.toLong())
                    it.bindLong(3, id.toLong())
                    it.step()
                }
            } else {
                MediaQueryTask(id, 27).invoke(connection)
                MusicDatabaseQuery(id, 13).invoke(connection)
            }
        }
        return files
    }
}
