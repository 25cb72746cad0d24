/*
 * Continuation step that runs its stored block once. The counter n goes from 0 to 1 on the first
 * resumption and from 1 to 2 on the second, and any later resumption throws.
 */
package unnamed;

import kotlin.ResultKt;

public final class G10 extends Iv {
    public int n;
    public final f30 u;

    public G10(RX0 completion, Yv context, f30 block) {
        super(completion, context);
        this.u = block;
    }

    // Runs the block on the first resumption; a later resumption only returns its result.
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.n;
        if (i == 0) {
            this.n = 1;
            // A failed result is rethrown before the block is invoked.
            ResultKt.throwOnFailure(obj);
            GT block = this.u;
            G41.i(1, block);
            return block.invoke(this);
        }
        if (i != 1) {
            throw new IllegalStateException("This coroutine had already completed");
        }
        // The second resumption passes the block's eventual result straight through.
        this.n = 2;
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
