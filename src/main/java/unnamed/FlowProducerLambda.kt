/*
 * Coroutine body that builds a pipeline on the builder's upstream flow and collects it into the
 * captured scope. The events are mapped through PageEventMapper, passed through an on-each step
 * using FlowEmitter, then wrapped and transformed with a second FlowEmitter.
 */
package unnamed

class FlowProducerLambda(
  @JvmField val builder: PagedFlowBuilder,
  completion: Continuation?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField var label: Int = 0
  @JvmField var scope: Any? = null

  override fun create(value: Any?, completion: Continuation): Continuation {
    val lambda = FlowProducerLambda(builder, completion)
    // The receiver scope is kept in a field, because invokeSuspend reads it from there when it
    // builds the collector.
    lambda.scope = value
    return lambda
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value as CoroutineScopeWrapper2, completion as Continuation) as FlowProducerLambda)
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
      val scope = this.scope as CoroutineScopeWrapper2
      val builder = this.builder
      val upstream = builder.upstream.flow as FlowSource
      val mapper = PageEventMapper(2, null)
      val mapped = MappedFlow(mapper, upstream)
      val emitter = FlowEmitter(builder, null)
      val onEach = OnEachFlow(mapped, emitter, null)
      val source = FlowSource(onEach)
      val receiver: Flow2 = FlowOperators.transform(FlowSource(3, source), FlowEmitter(null, builder, 5))
      // The collector wraps the captured scope, so every element the transformed flow emits goes
      // to that scope.
      val collector = EmptySource(scope)
      // The label is set before collecting, so the resume after suspension takes the label-1
      // branch and returns Unit.
      this.label = 1
      if (receiver.collect(collector, this) === suspended) {
        return suspended
      }
    }
    return UnitResult.INSTANCE
  }
}
