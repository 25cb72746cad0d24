/*
 * Runs as a suspend lambda. When the view model has a record dao, it passes a RecordQuery built
 * from 0, sizeLimitBytes and that dao to CoroutineBridges.runOnDatabase on the dao's database. Any
 * Exception thrown along the way is ignored.
 */
package unnamed

import app.beer.dao.AppDatabase_Impl

class CacheCleanupCoroutine(
    val field: PlayerViewModel,
    val sizeLimitBytes: Long
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        try {
            val selected = field.selection.current() as Long?
            val dao = field.recordDao
            if (dao != null) {
                CoroutineBridges.runOnDatabase(
                    dao.database as AppDatabase_Impl,
                    RecordQuery(0, sizeLimitBytes, dao)
                )
            }
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
