/*
 * Holds resumable state for DeletionWorker.deleteFileEntry. invokeSuspend stores the incoming
 * result, marks the label, and re-enters deleteFileEntry with itself so the call can continue from
 * this object.
 */
package unnamed;

import app.beer.model.FileViewModel;
import app.beer.service.DeletionWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeletionContinuation extends ContinuationImpl {
    public DeletionWorker deletionWorker;
    public FileViewModel fileViewModel;
    public Long trackId;
    public Object result;
    public int label;
    public final DeletionWorker worker;

    public DeletionContinuation(DeletionWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits, so deleteFileEntry sees both.
        this.label |= Integer.MIN_VALUE;
        DeletionWorker worker = this.worker;
        return worker.deleteFileEntry(null, false, null, false, this);
    }
}
