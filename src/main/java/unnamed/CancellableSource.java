/*
 * Exposes an observable source as a completable one. subscribeCompletable first tries
 * trySubscribeScalar. Only when that returns false does it subscribe the source with a
 * SwitchingCompletableSubscriber that carries scheduler and delayError.
 */
package unnamed;

public final class CancellableSource extends CompletableBase {
    public final ObservableBase source;
    public final Mapper scheduler;
    public final boolean delayError;

    public CancellableSource(ObservableBase source, Mapper scheduler, boolean delayError) {
        this.source = source;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeCompletable(CompletableSubscriber subscriber) {
        if (!PlaceholderUtil.trySubscribeScalar(this.source, this.scheduler, subscriber)) {
            this.source.subscribe(new SwitchingCompletableSubscriber(subscriber, this.scheduler, this.delayError));
        }
    }
}
