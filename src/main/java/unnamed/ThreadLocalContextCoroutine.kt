package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Runs the block with the current dispatcher plus a thread local id element, then resumes the waiting continuation
internal suspend fun CoroutineScope.runInThreadLocalContext(
    database: TransactionDatabase,
    continuation: CancellableContinuation<Any?>,
    block: suspend CoroutineScope.() -> Any?) {

    // The block keeps running on the caller's current dispatcher.
    val dispatcher = coroutineContext[ContinuationInterceptor]!!
    val interceptorElement = InterceptorElement(dispatcher)
    // Ties this call's interceptor element identity to the database transaction id.
    val threadLocalElement = ThreadLocalContextElement(
        System.identityHashCode(interceptorElement),
        database.transactionId
    )
    val context = dispatcher + interceptorElement + threadLocalElement
    // If the block throws, the continuation is not resumed here and the exception propagates.
    continuation.resume(withContext(context, block))
}
