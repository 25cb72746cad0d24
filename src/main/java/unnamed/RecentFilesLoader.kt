/*
 * Loads recently updated files from the Room database into the holder's track list, unless a newer
 * request has started in the meantime.
 */
package unnamed

import android.os.CancellationSignal
import app.beer.dao.AppDatabase

class RecentFilesLoader(
    private val sinceMillis: Long?,
    private val holder: LibraryViewModel,
    private val sessionId: Int
) {
    suspend fun load() {
        // The cutoff is in milliseconds. A null sinceMillis gives 0, keeping every row with dt1
        // above 0. For example, a sinceMillis of 3,600,000 keeps rows whose dt1 is later than now
        // minus one hour.
        val since: Long = if (sinceMillis == null) 0L else System.currentTimeMillis() - sinceMillis
        val db: AppDatabase? = holder.database
        var list: List<*>? = null
        // A missing database or DAO leaves the list null, so the tracks are left untouched.
        if (db != null) {
            val dao: AlbumDao? = db.getAlbumDao()

            if (dao != null) {
                val roomSQLiteQuery: RoomQuery = RoomQuery.obtain(
                    i = 1,
                    value = "SELECT * FROM Files WHERE dt1>? and file_kind='FILE' AND mIsUpdated=1 ORDER BY " + "color_id DESC"
                )
                // Binds the cutoff to the query's single placeholder, at index 1.
                roomSQLiteQuery.bindLong(i = 1, value = since)
                val cancellationSignal = CancellationSignal()
                val callable = QueryCallable(
                    dao = dao,
                    roomSQLiteQuery,
                    holder = 12

                )
                list = DiffItemCallback.execute(
                    dao.database,
                    cancellationSignal,
                    callable
                ) as List<*>?
            }
        }
        // sessionId must still equal requestCount, so the results of an outdated load are dropped.
        val requestCount = holder.requestCount
        if (sessionId == requestCount && list != null) {
            holder.tracks?.setItems(list)
        }
    }
}
