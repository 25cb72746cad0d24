/*
 * Resumption frame for ConditionalGate.shouldProceed: invokeSuspend stores the result, sets the
 * sign bit of state, and re-enters shouldProceed with this frame.
 */
package unnamed;

public final class SuspendingContinuation extends Gv {
    public ConditionalGate L$0;
    public Object result;
    public int state;
    public final ConditionalGate this$0;

    public SuspendingContinuation(ConditionalGate gate, Gv continuation) {
        super(continuation);
        this.this$0 = gate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ConditionalGate.shouldProceed(this.this$0, this);
    }
}
