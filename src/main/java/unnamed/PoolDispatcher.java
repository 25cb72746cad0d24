/*
 * D0 and E0 both hand the runnable to gw.o on pool and differ only in the flag, 6 or 2; H0 returns
 * pool as the Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class PoolDispatcher extends FJ {
    public gw pool;

    @Override // unnamed.FJ
    public final void D0(Wv context, Runnable runnable) {
        gw.o(this.pool, runnable, 6);
    }

    @Override // unnamed.FJ
    public final void E0(Wv context, Runnable runnable) {
        gw.o(this.pool, runnable, 2);
    }

    @Override // unnamed.FJ
    public final Executor H0() {
        return this.pool;
    }
}
