/*
 * A coroutine body that, when run, passes the stored transform to the mediator's updateValue and
 * finishes with Unit. invoke builds a fresh instance through create and runs its body once. The
 * scope argument is only cast, never read.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CollectFlowContinuation extends SuspendLambda implements Function2 {
    public final MediatorLiveData mediator;
    public final ContinuationTarget transform;

    public CollectFlowContinuation(MediatorLiveData mediatorLiveData, ContinuationTarget continuationTarget, Continuation continuation) {
        super(2, continuation);
        this.mediator = mediatorLiveData;
        this.transform = continuationTarget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the mediator and transform into a new instance bound to the given continuation,
        // so each invoke runs on its own object.
        return new CollectFlowContinuation(this.mediator, this.transform, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CollectFlowContinuation collectFlowContinuation = (CollectFlowContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collectFlowContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so updateValue is skipped after a failed
        // resume.
        ResultKt.throwOnFailure(obj);
        this.mediator.updateValue(this.transform);
        return Unit.INSTANCE;
    }
}
