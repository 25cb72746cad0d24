/*
 * Syncs queueId through the file DAO on the caller's dispatcher, then runs SyncResultTask on the
 * main thread; without a database only the main-thread step runs.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DatabaseSyncCoroutine2(
    @JvmField val queueId: Int,
    @JvmField val callback: SyncCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MyApplication.database?.fileDao()?.syncQueue(queueId, null)
        withContext(Dispatchers.Main, SyncResultTask(queueId, callback, null))
    }
}
