/*
 * Bridges a producer into a FlowCollector through a rendezvous channel. produce() launches
 * ChannelCollectLambda in the captured scope to feed the channel from producer, and meanwhile
 * forwards each received value to collector.emit in order. create stores the scope passed as
 * value, which produce() needs in order to launch the child.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class ProduceCollector(
    private val collector: FlowCollector<Any?>,
    private val producer: Function2<*, *, *>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0
    /**
     * Set only by create, and invoke goes through create, so produce() sees the CoroutineScope
     * that was given to invoke.
     */
    private var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = ProduceCollector(collector, producer, completion as Continuation<Any?>)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as ProduceCollector).invokeSuspend(Result.success(Unit))

    // The first call starts produce() with this lambda as its completion; a later call carries its result.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = result.getOrThrow()
        if (label != 0) return value
        label = 1
        return ::produce.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
    }

    private suspend fun produce() {
        val scope = this.scope as CoroutineScope
        // Capacity 0 makes each send wait until the loop below receives it, so the producer never
        // runs ahead of emit.
        val pipe = Channel<Any?>(0)
        val job = scope.launch(
            block = ChannelCollectLambda(pipe, producer, null) as suspend CoroutineScope.() -> Unit
        )
        // The loop ends only when the channel is closed, and a slow emit holds the producer back.
        for (msg in pipe) {
            collector.emit(msg)
        }
        // Once the loop exits normally, the launched job is cancelled in case it is still running.
        job.cancel(null)
    }
}
