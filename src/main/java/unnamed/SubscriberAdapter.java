/*
 * Adapts an Observer-style source to a Subscription-based subscriber. Every signal is forwarded
 * unchanged, and cancel disposes the upstream handle stored by onSubscribe.
 */
package unnamed;

public final class SubscriberAdapter implements Subscription, Observer {
    public final DownstreamSubscriber downstream;
    public Disposable upstream;

    public SubscriberAdapter(DownstreamSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void request(long amount) {
    }

    @Override
    public final void cancel() {
        // Requires onSubscribe to have run first, because upstream is set only there.
        upstream.dispose();
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable ex) {
        downstream.onError(ex);
    }

    @Override
    public final void onNext(Object item) {
        downstream.onNext(item);
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        this.upstream = upstream;
        downstream.onSubscribe(this);
    }
}
