/*
 * Cancels the job stored under key Rk.E in the coroutine context once the lifecycle reaches
 * DESTROYED. This happens at construction if the lifecycle is already destroyed, and otherwise in
 * callback a, which first removes this observer.
 */
package unnamed;

public final class LifecycleJobCanceller implements C80, hw {

    public final Wv coroutineContext;
    public final J80 lifecycle;

    public LifecycleJobCanceller(J80 lifecycle, Wv coroutineContext) {
        q10.l(lifecycle, "lifecycle");
        q10.l(coroutineContext, "coroutineContext");
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.d == w80.DESTROYED) {
            U20 jobHandle = (U20) coroutineContext.S(Rk.E);
            if (jobHandle != null) {
                jobHandle.j(null);
            }
        }
    }

    @Override
    public final void a(H80 source, v80 event) {
        // compareTo <= 0 holds only for DESTROYED or any state ordered before it in w80.
        if (this.lifecycle.d.compareTo(w80.DESTROYED) <= 0) {
            this.lifecycle.f(this);
            U20 jobHandle = (U20) this.coroutineContext.S(Rk.E);
            if (jobHandle != null) {
                jobHandle.j(null);
            }
        }
    }

    @Override
    public final Wv z() {
        return this.coroutineContext;
    }
}
