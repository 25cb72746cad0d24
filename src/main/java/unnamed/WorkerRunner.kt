/*
 * Suspending wrapper that calls the worker's e() and returns its result.
 */
package unnamed

import androidx.work.CoroutineWorker

class WorkerRunner(private val worker: CoroutineWorker) {
    suspend fun run() = worker.e()
}
