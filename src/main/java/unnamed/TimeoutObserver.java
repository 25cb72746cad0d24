/*
 * Passes upstream signals to downstream through CoreUtils helpers that share this object's atomic
 * state and error collector. A TimeoutTask built around this observer is held alongside the
 * upstream and is disposed on error and on dispose. onComplete records done but completes
 * downstream only when hasUpstream is already true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver extends AtomicInteger implements EventObserver, DisposableResource {
    public final EventObserver downstream;
    public volatile boolean hasUpstream;
    public volatile boolean done;
    public final AtomicReference upstream = new AtomicReference();
    public final ErrorCollector errors = new ErrorCollector();
    /**
     * Created together with this observer, passing this and 3.
     */
    public final TimeoutTask otherObserver = new TimeoutTask(this, 3);

    public TimeoutObserver(EventObserver observer) {
        this.downstream = observer;
    }

    @Override
    public final void dispose() {
        // Disposing releases both the upstream and the timeout task.
        DisposableUtils.dispose(this.upstream);
        DisposableUtils.dispose(this.otherObserver);
    }

    @Override
    public final void onComplete() {
        done = true;
        // If hasUpstream is false, downstream is not completed here, and only done is recorded.
        if (hasUpstream) {
            CoreUtils.onComplete(this.downstream, this, this.errors);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // The timeout task is disposed before the error is passed downstream.
        DisposableUtils.dispose(this.otherObserver);
        CoreUtils.onError(this.downstream, th, this, this.errors);
    }

    @Override
    public final void onNext(Object obj) {
        CoreUtils.onNext(this.downstream, obj, this, this.errors);
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        // The upstream disposable is only stored here; nothing else starts on subscription.
        DisposableUtils.set(this.upstream, disposable);
    }
}
