/*
 * Awaits the source's result, casts it to IInterface and returns what LogUtil.execute gives for it
 * and the callback. Failures other than cancellation call CompatUtils.getInstance() before being
 * rethrown.
 */
package unnamed

import android.os.IInterface
import kotlinx.coroutines.CancellationException

class BinderAwaiter(
    private val source: FutureHolder,
    private val callback: ListenableWorkerClient
) {

    suspend operator fun invoke(): Any? {
        val binder = try {
            ColorFormatter.awaitResult(source) as IInterface
        } catch (e: Throwable) {
            if (e !is CancellationException) CompatUtils.getInstance()
            throw e
        }
        return LogUtil.execute(binder, callback)
    }
}
