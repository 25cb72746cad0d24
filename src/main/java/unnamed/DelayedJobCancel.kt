/*
 * Runs as a coroutine body that waits owner.delayMillis and then, if owner.target reports no
 * active users, cancels owner.job and sets it to null. invoke builds a fresh copy through create
 * and runs invokeSuspend on it, which starts cancel() once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class DelayedJobCancel(
    private val owner: CancelHandle,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Stays 0 until cancel() has been started; after that, invokeSuspend only passes resumed
     * results through.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelayedJobCancel(owner, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as DelayedJobCancel).invokeSuspend(Result.success(Unit))

    // The first call starts cancel() with this lambda as its completion; a later call carries its result.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = result.getOrThrow()
        if (label != 0) return value
        label = 1
        return ::cancel.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
    }

    private suspend fun cancel() {
        delay(owner.delayMillis)
        // The count is read after the delay, so a user that arrives meanwhile keeps the job alive:
        // activeCount 1 skips the cancel, while 0 cancels it.
        if (owner.target.activeCount <= 0) {
            owner.job?.cancel(null)
            owner.job = null
        }
    }
}
