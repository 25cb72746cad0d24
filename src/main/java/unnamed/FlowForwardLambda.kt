/*
 * Coroutine body that collects flow into collector in one suspending step and finishes when that
 * collection ends.
 */
package unnamed

class FlowForwardLambda(
  @JvmField val flow: Flow2,
  @JvmField val collector: PagingInput,
  completion: Continuation?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField var label: Int = 0

  override fun create(value: Any?, completion: Continuation): Continuation {
    return FlowForwardLambda(flow, collector, completion)
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value as CoroutineScope, completion as Continuation) as FlowForwardLambda)
      .invokeSuspend(UnitResult.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    val label = this.label
    // A nonzero label means the collection has already finished and this is its resume; only label
    // 1 is accepted.
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      CoroutineHelpers.throwOnFailure(result)
    } else {
      CoroutineHelpers.throwOnFailure(result)
      this.label = 1
      val collector = this.collector
      // If collection suspends, control goes back to the caller, and the later resume arrives with
      // label 1.
      if (flow.collect(collector, this) === suspended) {
        return suspended
      }
    }
    return UnitResult.INSTANCE
  }
}
