/*
 * The first commit's name for Kotlin's SuspendLambda, the base of a suspend lambda's body: its
 * Java coroutine bodies extend it with their arity and completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
