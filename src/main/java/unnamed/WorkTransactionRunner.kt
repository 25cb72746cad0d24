/*
 * Runs DataSyncCoroutine on the worker's dispatcher and keeps its value. A WorkerException becomes
 * FailedResult, while cancellation or any other throwable becomes SuccessResult. Either way, the
 * result goes through one workDatabase transaction.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class WorkTransactionRunner(private val worker: CueWorkerParams) {

    suspend fun run(): Any? {
        val workResult = try {
            withContext(worker.dispatcher) {
                DataSyncCoroutine(worker).invoke(this)
            }
        } catch (e: WorkerException) {
            FailedResult(e.result)
        } catch (e2: CancellationException) {
            SuccessResult()
        } catch (e3: Throwable) {
            val tag = Constants.tag
            CompatUtils.getInstance()
            SuccessResult()
        }

        return worker.workDatabase.runInTransaction(TransactionRunnable(workResult, 2, worker))
    }
}
