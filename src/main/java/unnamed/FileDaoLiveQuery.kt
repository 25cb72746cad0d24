package unnamed

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.beer.model.Album
import java.util.concurrent.Callable

/**
 * Runs query on dao's database for a Room LiveData. Kinds 6, 7, 12, 13 and 14 read whole rows of
 * Albums. The query stays acquired, since the LiveData runs it again on every change of its tables.
 */
class FileDaoLiveQuery(private val dao: FileDao, private val query: RoomSQLiteQuery, private val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        6, 7, 12, 13, 14 -> query(dao.database, query, false, null).use { readAlbums(it) }
        else -> throw UnsupportedOperationException("FileDaoLiveQuery kind $kind")
    }

    private fun readAlbums(c: Cursor): List<Album> {
        fun int(name: String): Int? = getColumnIndexOrThrow(c, name).let { if (c.isNull(it)) null else c.getInt(it) }
        fun text(name: String): String? = c.getString(getColumnIndexOrThrow(c, name))
        val albums = ArrayList<Album>(c.count)
        while (c.moveToNext()) {
            albums.add(Album(int("fId")!!, text("artist_name"), text("album_name"), text("album_artist_name"),
                int("id_in_fileviewmodel") ?: 0, int("cloud_id"), int("drive_id"), text("thumbnailimage_link"),
                int("vibrant"), int("darkVibrant"), int("lightVibrant"), int("muted"), int("darkMuted"),
                int("lightMuted"), int("dominant"), int("titleTextColor"), int("bodyTextColor"),
                text("discogs_result"), int("discogs_res"), int("album_deezer_id"), int("artist_deezer_id"),
                text("coverBig")))
        }
        return albums
    }
}
