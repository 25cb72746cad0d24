/*
 * Holds the resumable state for SuspendSteps.run; invokeSuspend saves the incoming result in
 * lastOffset and sets the top bit of label before calling run again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutine extends ContinuationImpl {
    public ColorHolder continuation;
    public Object lastOffset;
    public int label;
    public PendingValue userKey;

    public ResumableCoroutine(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastOffset = obj;
        // Setting the sign bit leaves the lower bits of label, and so the current step, intact.
        this.label |= Integer.MIN_VALUE;
        return SuspendSteps.run(null, this);
    }
}
