/*
 * Resumes a suspended call to processFolderListing. invokeSuspend stores the resumed result, sets
 * the sign bit of label, and re-enters that method with null and zero arguments and with itself as
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {

    public final FileBrowserFragment owner;
    public Object result;
    public int label;

    public CoroutineContinuation(FileBrowserFragment fileBrowserFragment, Continuation continuation) {
        super(continuation);
        this.owner=fileBrowserFragment;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result=result;
        this.label |= Integer.MIN_VALUE;
        return owner.processFolderListing(null,null,null,null,0, this);
    }

}
