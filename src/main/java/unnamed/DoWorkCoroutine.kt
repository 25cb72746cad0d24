/*
 * Wraps a call to worker.f() as a two-argument suspend lambda so it can be launched in a
 * CoroutineScope; the scope argument itself is unused. invoke builds a fresh copy through create
 * and runs invokeSuspend on it, which starts doWork() once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class DoWorkCoroutine(
    private val worker: CoroutineWorker,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DoWorkCoroutine(worker, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as DoWorkCoroutine).invokeSuspend(Result.success(Unit))

    // The first call starts doWork() with this lambda as its completion; a later call carries its result.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = result.getOrThrow()
        if (label != 0) return value
        label = 1
        // The value that worker.f() returns becomes this lambda's result, delivered here directly
        // or, if doWork suspends, on a later invokeSuspend call.
        return ::doWork.startCoroutineUninterceptedOrReturn(this)
    }

    private suspend fun doWork(): Any? {
        return worker.f()
    }
}
