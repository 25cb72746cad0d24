/*
 * Runs a two-argument suspend lambda as a state machine driven by label. create makes a copy bound
 * to the same owner and stores the first argument, e runs such a copy with Z61.a, and
 * invokeSuspend passes the stored argument to owner.h.
 */
package unnamed

/**
 * Suspend lambda that passes its argument on to [Zo.h] of its owner.
 */
class FlowCollectLambda(@JvmField val owner: Zo, ev: Ev) : EY0(2, ev), DT {
    @JvmField
    var label = 0

    @JvmField
    var argument: Any? = null

    override fun create(value: Any?, completion: Ev): Ev {
        val lambda = FlowCollectLambda(owner, completion)
        lambda.argument = value
        return lambda
    }

    override fun e(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TP, p2 as Ev) as FlowCollectLambda).invokeSuspend(Z61.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = iw.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                iW.u(result)
                val value = argument as TP
                // Label moves to 1 before h is called, so a resume after suspension takes the
                // second branch and only passes the result to iW.u.
                label = 1
                if (owner.h(value, this) === suspended) {
                    return suspended
                }
            }
            1 -> iW.u(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Z61.a
    }
}
