/*
 * Resumption state for a suspended call into gd.c. invokeSuspend stores the resumed result, sets
 * the top bit of label, and calls c again with this continuation, so c can resume from the saved
 * state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public ld collectorState;
    public Fv0 flowState;
    public Object result;
    public int label;
    public final gd owner;

    public SuspendContinuation(gd owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
