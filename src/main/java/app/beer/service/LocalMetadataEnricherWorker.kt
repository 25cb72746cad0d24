/*
 * WorkManager worker that runs LocalMetadataEnrichJob on Dispatchers.IO, keeping its disk and
 * database work off the main thread.
 */
package app.beer.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.beer.dao.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider
import unnamed.LocalMetadataEnrichJob

class LocalMetadataEnricherWorker (
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Obtained from DatabaseProvider when the worker is constructed.
     */
    private val database: AppDatabase = DatabaseProvider.getDatabase(appContext)
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // The job receives the worker itself as its constructor argument.
        val job = LocalMetadataEnrichJob(this@LocalMetadataEnricherWorker)
        job.execute()
        // Success is reported once execute returns, whatever the job did.
        Result.success()

    }



}
