/*
 * Coroutine continuation for VersionNotifier.collect whose fields keep collect's state across
 * suspensions. On resumption, invokeSuspend stores the result and sets the top bit of
 * suspendFlags. It then re-enters collect with this continuation as the last argument and 0 and
 * null as the others.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public VersionNotifier collector;
    public DownloadTask sharedFlow;
    public Mutex scope;
    public int label;
    public Object result;
    public int suspendFlags;
    public final VersionNotifier owner;

    public SuspendingContinuation2(VersionNotifier sharedFlowImpl, Continuation continuation) {
        super(continuation);
        this.owner = sharedFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= 0x80000000;
        return this.owner.collect(0, null, this);
    }
}
