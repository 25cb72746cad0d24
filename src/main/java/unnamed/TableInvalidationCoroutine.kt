package unnamed

import app.beer.dao.AppDatabase_Impl

/**
 * Passes false and a databaseVacuumJob for the given table names to connectionManager.f.v0.
 */
suspend fun tableInvalidationCoroutine(
    this_: AppDatabase_Impl,
    args: Array<out String>
) {
    val connectionManager = this_.connectionManager
    connectionManager.f.v0(false, databaseVacuumJob(this_, args))
}
