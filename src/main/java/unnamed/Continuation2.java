/*
 * The first commit's name for Kotlin's ContinuationImpl, the base of a suspend function's saved
 * state: its Java continuations extend it and hand their completion to it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }
}
