/*
 * Awaits an IInterface from playerFlow and passes it with collector to callService; failed awaits
 * or casts are rethrown, fetching ErrorLogger unless cancelled.
 */
package unnamed

import android.os.IInterface

import java.util.concurrent.CancellationException

suspend fun collectPlayerFlow(playerFlow: PlayerFlow, collector: PlayerFlowCollector): Any?
{
    val binder = try
    {
        DbConverters.awaitValue(playerFlow) as IInterface
    }
    catch (e: Throwable)
    {
        if (e !is CancellationException) ErrorLogger.getInstance()
        throw e
    }
    return callService(binder, collector)
}
