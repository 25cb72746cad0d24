/*
 * Resumption frame for DeviceScanWorker.reportProgress: invokeSuspend stores the resumed value in
 * result and calls reportProgress again with null, 0, 0 and this frame.
 */
package unnamed;

import app.beer.service.DeviceScanWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceScanContinuation2 extends ContinuationImpl {
    public String address;
    public int attempt;
    public DeviceScanWorker currentWorker;
    public int retryCount;
    public Object result;
    public int state;
    public final DeviceScanWorker worker;

    public DeviceScanContinuation2(DeviceScanWorker deviceScanWorker, Continuation continuation2) {
        super(continuation2);
        this.worker = deviceScanWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state flags the frame as resumed, while its low bits keep the
        // suspension point.
        this.state |= Integer.MIN_VALUE;
        return this.worker.reportProgress(null, 0, 0, this);
    }
}
