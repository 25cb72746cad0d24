/*
 * Holds the suspended state of DeletionWorker.hasAtMostOneItem. On resume it stores the incoming
 * result, sets the top bit of label and calls that method again, passing itself as the
 * continuation.
 */
package unnamed;

import app.beer.service.DeletionWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeletionWorkerContinuation extends ContinuationImpl {
    public final DeletionWorker worker;
    public int label;
    public Object result;

    public DeletionWorkerContinuation(DeletionWorker deletionWorker, Continuation continuation) {
        super(continuation);
        this.worker = deletionWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.hasAtMostOneItem(null, this);
    }
}
