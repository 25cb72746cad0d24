/*
 * Holds the suspended state of the owning work object's downloadImage call so that the call can
 * resume. The result and label fields, plus three saved strings and a saved work reference, keep
 * values across a suspension.
 */
package unnamed;

import app.beer.service.NewDiscogsFetchWork;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchWorkContinuation extends ContinuationImpl {

public Object result$FetchWorkContinuation;
public NewDiscogsFetchWork fetchWork$FetchWorkContinuation;
public String firstString$FetchWorkContinuation;
public String secondString$FetchWorkContinuation;
public String thirdString$FetchWorkContinuation;
public int label$FetchWorkContinuation;

public FetchWorkContinuation(NewDiscogsFetchWork newDiscogsFetchWork, Continuation continuation) {
        super(continuation);
        this.owner = newDiscogsFetchWork;
    }

@Override
public final Object invokeSuspend(Object obj) {
        this.result$FetchWorkContinuation = obj;
        // The sign bit is set on top of the stored label, leaving its low bits intact, before
        // downloadImage is re-entered with this continuation and null arguments.
        this.label$FetchWorkContinuation |= Integer.MIN_VALUE;
        return this.owner.downloadImage(null, null, null, this);
    }
public final NewDiscogsFetchWork owner;
}
