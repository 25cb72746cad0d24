/*
 * Holds the suspended state of DeviceScanWorker.deleteEntries. When the coroutine resumes, it
 * re-enters that method with itself as the continuation.
 */
package unnamed;

import app.beer.service.DeviceScanWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceScanContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceScanWorker worker;

    public DeviceScanContinuation(DeviceScanWorker deviceScanWorker, Continuation continuation) {
        super(continuation);
        this.worker = deviceScanWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, so deleteEntries can tell a resumed call
        // from a first call.
        this.label |= Integer.MIN_VALUE;
        return DeviceScanWorker.deleteEntries(this.worker, 0, null, null, this);
    }
}
