/*
 * Loads one playlist's files created after a cutoff and posts them to the view model's tracks
 * LiveData. Results are dropped if a newer request has started or no database is available.
 */
package unnamed

import android.os.CancellationSignal
import app.beer.dao.AppDatabase

class RecentPlaylistFilesCoroutine(
    val startTime: Long?,
    val loaderState: TrackChartViewModel,
    val playlistId: Long,
    val requestId: Int,
) {
    suspend operator fun invoke() {
        // A null startTime gives a cutoff of 0. Otherwise startTime is a span subtracted from now;
        // for example, 3_600_000 at now 1_000_000_000_000 gives 999_996_400_000.
        val element = if (startTime == null) 0L else System.currentTimeMillis() - startTime
        val database: AppDatabase? = loaderState.database
        val albumDao = database?.albumDao
        val files = if (albumDao != null) {
            // Files of the playlist created after the given time, one row per file link
            val query = SqlQuery.acquire(
                2,
                "SELECT Files.* FROM Files, PlayListitem WHERE Files.file_link=PlayListitem.link and PlayListitem.playlist_id=? and created>? GROUP BY Files.file_link  ORDER BY Files.color_id DESC"
            )
            query.bindLong(1, playlistId)
            query.bindLong(2, element)
            val signal = CancellationSignal()
            RoomExecutor.execute(albumDao.db, signal, FilesQueryCallable(albumDao, query, 7))
        } else {
            null
        }
        // Comparing requestId with currentRequest discards stale results.
        if (requestId == loaderState.currentRequest && files != null) {
            loaderState.tracks?.postValue(files)
        }
    }
}
