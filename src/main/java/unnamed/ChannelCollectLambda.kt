/*
 * Producer coroutine body that collects source into the ProducerScope it receives. It calls
 * UtilFunctions.collectFlow with a fresh Accumulator and the given options, and the body completes
 * when that call completes.
 */
package unnamed

class ChannelCollectLambda(
  @JvmField val source: ChannelSource,
  @JvmField val options: FlowOptions,
  completion: Continuation?,
) : RestrictedSuspendLambda(completion), Function2<Any?, Any?, Any?> {
  @JvmField var label: Int = 0
  @JvmField var scope: Any? = null

  override fun create(value: Any?, completion: Continuation): Continuation {
    val lambda = ChannelCollectLambda(source, options, completion)
    // The receiver scope is stored here because invokeSuspend reads it from the field, not from a
    // parameter.
    lambda.scope = value
    return lambda
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value as ProducerScope, completion as Continuation) as ChannelCollectLambda)
      .invokeSuspend(UnitResult.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    val label = this.label
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      CoroutineHelpers.throwOnFailure(result)
    } else {
      CoroutineHelpers.throwOnFailure(result)
      val scope = this.scope as ProducerScope
      val accumulator = Accumulator()
      // The label is set before the call, so a resume after suspension skips straight to
      // rethrowing any failure and returning Unit.
      this.label = 1
      if (UtilFunctions.collectFlow(scope, source, accumulator, options, false, true, this) === suspended) {
        return suspended
      }
    }
    return UnitResult.INSTANCE
  }
}
