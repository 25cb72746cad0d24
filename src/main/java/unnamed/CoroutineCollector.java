/*
 * Passes each collected value to a downstream sender and reports either suspension or completion.
 */
package unnamed;

public final class CoroutineCollector implements FlowCollector {
    /**
     * Typed as CoroutineScopeContext but cast to ResultConsumer in k, so it must really be a
     * ResultConsumer.
     */
    public final CoroutineScopeContext $this_collectIndexed;

    public CoroutineCollector(CoroutineScopeContext coroutineScopeContext) {
        this.$this_collectIndexed = coroutineScopeContext;
    }

    @Override
    public final Object k(Object obj, Continuation continuation) {
        Object b = ((ResultConsumer) this.$this_collectIndexed).downstream.send(continuation, obj);
        // The suspension marker is returned as-is so the caller suspends too; any other result
        // from send is collapsed to Unit.a.
        return b == SuspendMarker.COROUTINE_SUSPENDED ? b : Unit.a;
    }
}
