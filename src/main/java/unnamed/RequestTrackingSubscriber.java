/*
 * Sits between an upstream source and a downstream observer, requesting everything from upstream
 * but forwarding items only while downstream demand, kept as this AtomicLong's value, is above
 * zero. Once done is set, later items and completions are dropped and a late error goes to the
 * undeliverable handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestTrackingSubscriber extends AtomicLong implements ResultObserver2, FlowSubscription {
    public FlowSubscription upstream;
    public boolean done;
    public final ResultObserver2 downstream;

    public RequestTrackingSubscriber(ResultObserver2 resultObserver2) {
        this.downstream = resultObserver2;
    }

    @Override // unnamed.ResultObserver2
    public final void onSubscribe(FlowSubscription subscription) {
        // Only a subscription that passes validation against the current upstream is stored and
        // announced downstream.
        if (SubscriptionChecks.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Upstream is asked for an unbounded amount; demand is enforced here instead.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override // unnamed.FlowSubscription
    public final void request(long count) {
        if (SubscriptionChecks.isValidRequest(count)) {
            // Valid requests are added to this counter.
            Checks.add(this, count);
        }
    }

    @Override // unnamed.FlowSubscription
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override // unnamed.ResultObserver2
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override // unnamed.ResultObserver2
    public final void onError(Throwable error) {
        if (this.done) {
            DbUtil.handleUndeliverable(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override // unnamed.ResultObserver2
    public final void onNext(Object value) {
        if (this.done) {
            return;
        }
        if (get() != 0) {
            this.downstream.onNext(value);
            // Each delivered item lowers the demand by one.
            Checks.produced(this, 1L);
            return;
        }
        // With no demand left, upstream is cancelled and downstream gets a backpressure error;
        // onError sets done, so later items are ignored.
        this.upstream.cancel();
        onError(new BackpressureException("could not emit value due to lack of requests"));
    }
}
