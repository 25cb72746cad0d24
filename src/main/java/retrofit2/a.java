/*
 * Runnable that hands one outcome of a call to its Callback. When n is 0 it passes w as a Response
 * to the helper b; for any other n it passes w as a Throwable to the helper a.
 */
package retrofit2;

public final class a implements Runnable {
    public final int n;

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 u;

    public final Callback v;
    public final Object w;

    public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object obj, int i) {
        this.n = i;
        this.u = call;
        this.v = callback;
        this.w = obj;
    }

    @Override
    public final void run() {
        switch (this.n) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.u, this.v, (Response) this.w);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.u, this.v, (Throwable) this.w);
                return;
        }
    }
}
