/*
 * Queries Room for updated FILE rows whose dt1 exceeds a cutoff, sorted by album and then by track
 * number, and passes them to the owner's tracks. The rows are dropped if a newer request has
 * changed owner.requestCount.
 */
package unnamed

import android.os.CancellationSignal

internal class RecentFilesQueryCoroutine(
    private val localCurrentTimeMillis: Long?,
    private val owner: TrackChartViewModel,
    private val requestId: Int
) {
    suspend fun doWork() {
        // default unlimited
        val duration = if (localCurrentTimeMillis == null) 0L else System.currentTimeMillis() - localCurrentTimeMillis
        var recentFiles: List<*>? = null
        val database = owner.database
        if (database != null) {
            val albumDao = database.albumDao
            if (albumDao != null) {
                val now = duration
                val sqlQuery = SqlQuery.acquire(1, "SELECT * FROM Files WHERE dt1>? and file_kind='FILE' AND mIsUpdated=1 ORDER BY mAlbum ASC,track_number ASC")
                sqlQuery.bind(1, now)
                val signal = CancellationSignal()
                val query = QueryCallable(albumDao, sqlQuery, 14)
                val rows = CoroutineRoom.query(albumDao.database, signal, query)
                recentFiles = rows as List<*>?
            }
        }

        // A stale request, or a missing database or DAO, leaves tracks untouched.
        if (requestId == owner.requestCount && recentFiles != null) {
            owner.tracks?.update(recentFiles)
        }
    }
}
