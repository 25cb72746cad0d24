/*
 * Collects host.state as a flow: JobCleanupTask.asFlow builds the flow, and a CollectorLambda
 * bound to source receives its values. The coroutine stays suspended in collect until that flow
 * finishes or the scope is cancelled. create gives each launch its own copy holding the same host
 * and source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class FlowStarter(
    private val host: ZeroValue,
    private val source: ScopedInterceptor,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlowStarter(host, source, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as FlowStarter).invokeSuspend(Result.success(Unit))

    // The first call starts start() with this lambda as its completion; a later call carries its result.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = result.getOrThrow()
        if (label != 0) return value
        label = 1
        return ::start.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
    }

    private suspend fun start() {
        // host.state is read once, when start() begins, so a later change to the field does not
        // affect this collection.
        val jobFlow = JobCleanupTask.asFlow(host.state)
        val collector = CollectorLambda(5, source)
        jobFlow.collect(collector)
    }
}
