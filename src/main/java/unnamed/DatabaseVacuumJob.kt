/*
 * Executes a fixed list of SQL statements in an IMMEDIATE transaction on the scope. When the
 * scope's needsVacuum() is false, it first syncs the database handle, and afterwards it runs a
 * full WAL checkpoint and VACUUM and then signals the handle's change tracker.
 */
package unnamed

import app.beer.dao.AppDatabase_Impl

class DatabaseVacuumJob(
    private val database: AppDatabase_Impl,
    private val statements: Array<String>,
) {
    suspend fun vacuum(scope: JobScope) {
        if (!scope.needsVacuum()) {
            database.handle().sync()
        }
        // IMMEDIATE takes SQLite's write lock when the transaction begins, so every statement runs
        // under it.
        scope.runInTransaction(TransactionMode.IMMEDIATE) {
            statements.forEach { execute(it) }
        }
        // Checkpoint and compact only when no transaction is still open
        if (!scope.needsVacuum()) {
            scope.execute("PRAGMA wal_checkpoint(FULL)")
            scope.execute("VACUUM")
            val handle = database.handle()
            handle.tracker.notifyChanged(handle.onRefreshScheduled, handle.onRefreshCompleted)
        }
    }
}
