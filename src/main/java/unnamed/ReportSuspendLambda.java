/*
 * Coroutine body that writes the owner's current value, boxed as an Integer, into the owner's
 * output holder and completes with Unit. Every invoke creates a fresh instance bound to the same
 * owner and runs it at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReportSuspendLambda extends SuspendLambda implements Function2 {
    public final ReportOwner outer;

    public ReportSuspendLambda(ReportOwner reportOwner, Continuation continuation) {
        super(2, continuation);
        this.outer = reportOwner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReportSuspendLambda(this.outer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportSuspendLambda) create((ValueCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The owner's value is read when the body runs, not when the lambda is created, so changes
        // made to it before then are the ones published.
        this.outer.output.set(new Integer(this.outer.value));
        return Unit.INSTANCE;
    }
}
