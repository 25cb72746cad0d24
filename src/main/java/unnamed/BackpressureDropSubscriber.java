/*
 * Relays items from upstream to downstream and asks upstream for Long.MAX_VALUE as soon as it
 * subscribes. An item is forwarded only while its own AtomicLong value is non-zero; c passes each
 * valid request to mw0.f, and mw0.E runs after every forward. Items that arrive while the value is
 * zero are not forwarded. done makes each terminal signal happen at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureDropSubscriber extends AtomicLong implements dR, MX0 {
    public final dR downstream;
    public final ZQ onDrop;
    public boolean done;
    public MX0 upstream;

    public BackpressureDropSubscriber(dR downstream, ZQ onDrop) {
        this.downstream = downstream;
        this.onDrop = onDrop;
    }

    @Override
    public final void a(MX0 subscription) {
        if (OX0.d(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.a(this);
            subscription.c(Long.MAX_VALUE);
        }
    }

    @Override
    public final void c(long j) {
        if (OX0.b(j)) {
            mw0.f(this, j);
        }
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // An error that arrives after termination is not sent downstream again; it goes to
            // aL0.w instead.
            aL0.w(th);
        } else {
            this.done = true;
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        if (get() != 0) {
            this.downstream.onNext(obj);
            mw0.E(this, 1L);
            return;
        }
        // If the drop step throws, upstream is cancelled and the error goes through onError, which
        // sets done, so later items are ignored.
        try {
            this.onDrop.getClass();
        } catch (Throwable th) {
            Kw.Y(th);
            cancel();
            onError(th);
        }
    }
}
