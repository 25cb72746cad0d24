package unnamed;

import app.beer.service.DeletionWorker;

public final class DeletionWorkerContinuation extends Continuation2 {
    public final DeletionWorker worker;
    public int label;
    public Object result;

    public DeletionWorkerContinuation(DeletionWorker deletionWorker, Continuation2 continuation) {
        super(continuation);
        this.worker = deletionWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so hasAtMostOneItem continues from label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.worker.hasAtMostOneItem(null, this);
    }
}
