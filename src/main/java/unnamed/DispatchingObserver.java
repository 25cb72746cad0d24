/*
 * Subscribes to the upstream by wrapping the downstream observer. Variant 0 uses a
 * RequestTrackingSubscriber and any other value uses a CountingSubscriber.
 */
package unnamed;

public final class DispatchingObserver extends ObserverBase {
    public final int variant;

    public DispatchingObserver(Upstream upstream, int i) {
        super(upstream);
        this.variant = i;
    }

    @Override
    public final void onSubscribe(ResultObserver2 resultObserver2) {
        switch (this.variant) {
            case 0:
                this.upstream.subscribe(new RequestTrackingSubscriber(resultObserver2));
                return;
            default:
                this.upstream.subscribe(new CountingSubscriber(resultObserver2));
                return;
        }
    }
}
