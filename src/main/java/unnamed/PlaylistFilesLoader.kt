/*
 * Queries the files of one playlist through the album DAO and writes them to the view model's
 * tracks. The result is kept only if reqId still equals requestCount, so a superseded request's
 * rows are dropped.
 */
package unnamed

import android.os.CancellationSignal

suspend fun loadPlaylistFiles(
    requestTime: Long?,
    trackChartVm: TrackChartViewModel,
    pId: Long,
    reqId: Int
) {
    val baseT = requestTime ?: 0L
    // With no requestTime the created bound is 0.
    val requestAge = if (requestTime == null) {
        0L
    } else {
        // Example: requestTime 1000 and a current time of 5000 bind 4000 as the created lower
        // bound.
        System.currentTimeMillis() - baseT
    }

    val dao = trackChartVm.database?.getAlbumDao()
    val updated = if (dao != null) {
        val query = DaoQuery.acquire(
            2,
            "SELECT Files.* FROM Files, PlayListitem WHERE Files.file_link=PlayListitem.link and PlayListitem.playlist_id=? and created>? GROUP BY Files.file_link  ORDER BY Files.mAlbum ASC, Files.track_number ASC"
        )
        query.bindLong(1, pId)
        query.bindLong(2, requestAge)
        val signal = CancellationSignal()
        // Runs the query off the caller's thread and maps the rows to a list
        QueryExecutor.execute(dao.database, signal, QueryCallable(dao, query, 9))
    } else null
    val reqId1 = trackChartVm.requestCount
    if (reqId == reqId1 && updated != null) trackChartVm.tracks?.set(updated)
}
