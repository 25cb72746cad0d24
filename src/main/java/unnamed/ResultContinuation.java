/*
 * Saves state for a suspended emitAll call. Resuming stores the result, sets the top bit of label
 * and calls emitAll again with this continuation, which carries the saved collector, channel and
 * cursor.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public FlowCollector2 collector;
    public SourceChannel channel;
    public ChannelCursor cursor;
    public boolean enabled;
    public Object result;
    public int label;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return CrossFadeFactory2.emitAll(null, null, false, this);
    }
}
