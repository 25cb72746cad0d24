/*
 * Collector that, for each value, cancels the job stored in job.value and waits for it to finish.
 * It then launches a new job in scope that runs CollectorInvoker with that value, so only the
 * latest value is being collected.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChildScopeLauncher<T>(
    private val job: AlbumItem,
    private val scope: CoroutineScope,
    private val ff: ViewHolder2,
    private val outField: FlowCollector2
    ) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        val jj = job.value as Job?
        jj?.let {
            jj.cancel(ChildFlowCancellationException("Child of the scoped flow was cancelled"))
            jj.join()
        }

        // UNDISPATCHED runs the new body at once on the current thread, up to its first
        // suspension.
        job.value = scope.launch (
            start = CoroutineStart.UNDISPATCHED,
        ) {
            CollectorInvoker<Any?, T> (ff,outField,value).invoke()
        }
    }
}
