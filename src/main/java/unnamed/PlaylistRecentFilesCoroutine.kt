/*
 * Loads the distinct files of one playlist that were created after a cutoff and have color_id 0,
 * when albumDao is available. The result is published to tracks only if this call is still the
 * latest request.
 */
package unnamed

import android.os.CancellationSignal

suspend fun TrackChartViewModel.playlistRecentFiles(mSortTime: Long?, mPlaylist: Long, mReq: Int) {
    var mSorted: List<CloudFile>? = null

    // A null mSortTime gives a cutoff of 0; otherwise the cutoff is now minus mSortTime, e.g.
    // 10000 − 3000 keeps rows with created above 7000.
    val mSortTime: Long = if (mSortTime == null) 0L else System.currentTimeMillis() - mSortTime

    val dao = database?.albumDao
    if (dao != null) {
        val query = SqlQuery.acquire(
            2,
            "SELECT Files.* FROM Files, PlayListitem WHERE Files.file_link=PlayListitem.link and PlayListitem.playlist_id=? and created>? and color_id=0 GROUP BY Files.file_link "
        )
        query.bindLong(1, mPlaylist)
        query.bindLong(2, mSortTime)
        val signal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        mSorted = QueryRunner.execute(dao.db, signal, DaoQueryCallable(dao, query, 10)) as List<CloudFile>?
    }

    // only the latest request (mReq equal to requestCount) updates the tracks
    if (mReq == requestCount && mSorted != null) {
        tracks?.publish(mSorted)
    }
}
