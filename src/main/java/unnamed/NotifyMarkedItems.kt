/*
 * Coroutine body that reads the keys in owner.selectionTracker's selection, converts each one to
 * Int and passes the list to MainActivity.handleSelectedFiles along with null and
 * SelectionCallback(0). If owner.context is not a MainActivity, the call is skipped. invoke builds
 * a fresh copy through create, which starts notify() once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class NotifyMarkedItems(
    private val owner: ArtistOwner,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NotifyMarkedItems(owner, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as NotifyMarkedItems).invokeSuspend(Result.success(Unit))

    // The first call starts notify() with this lambda as its completion; a later call carries its result.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = result.getOrThrow()
        if (label != 0) return value
        label = 1
        return ::notify.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
    }

    private suspend fun notify() {
        owner.selectionTracker?.selection?.iterator()
        // The list keeps the order in which the selection iterates its keys.
        val selected = owner.selectionTracker?.selection?.map { it.toInt() } as List<Int>
        (owner.context as? MainActivity)?.handleSelectedFiles(selected, null, SelectionCallback(0))
    }
}
