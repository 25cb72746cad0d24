/*
 * WorkManager worker that hands directory classification to classifyDirectories and returns its
 * Result to WorkManager.
 */
package app.beer.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.classifyDirectories

class ClassifyDirectoriesWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Runs on Dispatchers.IO and reports what classifyDirectories returns.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Passes the worker itself, so classifyDirectories can read its context and input data.
        classifyDirectories(this@ClassifyDirectoriesWorker)
    }
}
