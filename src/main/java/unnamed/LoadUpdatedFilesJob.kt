/*
 * Loads updated file rows newer than a cutoff and publishes them to the view model's tracks unless
 * a newer request has superseded this one.
 */
package unnamed

import android.os.CancellationSignal

class LoadUpdatedFilesJob(
     private val sinceMillis: Long?,
     private val request: TrackChartViewModel,
     private val requestId: Int
) {

    suspend operator fun invoke() {
        // sinceMillis is a window back from now: 3_600_000 gives a cutoff one hour ago, while null
        // uses 0 and matches every positive dt1.
        val since = if (sinceMillis == null) 0L else {
            System.currentTimeMillis() - sinceMillis
        }

        val dao = request.database?.getAlbumDao()
        val result = if (dao != null) {
            val query = SqlQuery.acquire(
                1,
                "SELECT * FROM Files WHERE dt1>? and file_kind='FILE' AND mIsUpdated=1 and color_id=0"
            )
            query.bindLong(1, since)
            val signal = CancellationSignal()
            val callable = FileListCallable(dao, query, 15)
            RoomCoroutines.execute(dao.db, signal, callable) as List<*>
        } else {
            null
        }

        // Only publish the result if no newer request was started meanwhile
        if (requestId == request.requestCount && result != null) {
            request.tracks?.value = result
        }
    }
}
