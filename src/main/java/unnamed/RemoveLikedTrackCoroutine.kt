package unnamed

import androidx.room.util.performBlocking
import app.beer.dao.AppDatabase

/** Takes a track (by id or link) out of the liked playlist, id 2. */
class RemoveLikedTrackCoroutine(private val trackId: Int, private val link: String?, private val db: AppDatabase?) {
    operator fun invoke() {
        val db = db ?: return
        performBlocking(db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM PlayListitem WHERE playlist_id=2 AND (track_id=? OR link=?)")
            try {
                statement.bindLong(1, trackId.toLong())
                if (link == null) statement.bindNull(2) else statement.bindText(2, link)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
