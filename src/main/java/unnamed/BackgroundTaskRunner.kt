/*
 * Suspending wrapper that runs SyncManager.performSync for the given syncer.
 */
package unnamed

class BackgroundTaskRunner(private val syncer: SyncManager) {

    suspend fun run() {
        SyncManager.performSync(syncer)
    }
}
