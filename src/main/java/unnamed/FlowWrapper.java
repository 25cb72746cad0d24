/*
 * Collects the upstream flow through a FlowOperator that shares a value holder starting at
 * Sentinel.UNSET, returning the suspension marker if upstream suspends and C51.a otherwise.
 */
package unnamed;

public final class FlowWrapper implements Flow2 {
    public final Flow2 upstream;

    public FlowWrapper(Flow2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector2 collector, Gv cont) {
        ValueRef lastValue = new ValueRef(0);
        lastValue.value = Sentinel.UNSET;
        Object result = this.upstream.collect(new FlowOperator(this, lastValue, collector), cont);
        if (result == jw.COROUTINE_SUSPENDED) {
            return result;
        }
        return C51.a;
    }
}
