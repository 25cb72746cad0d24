/*
 * Turns an observable source into a completable by wrapping each subscriber in a
 * FlatMapCompletableSubscriber built with scheduler and delayError. fuseToObservable hands the
 * same source and settings to a FlatMapCompletableSource, with a trailing 0 argument.
 */
package unnamed;

public final class ConcatSource extends CompletableBase implements ObservableFusion {
    public final ObservableBase source;
    public final Mapper scheduler;
    public final boolean delayError;

    @Override
    public final ObservableBase fuseToObservable() {
        return new FlatMapCompletableSource(this.source, this.scheduler, this.delayError, 0);
    }

    public ConcatSource(ObservableBase source, Mapper scheduler, boolean delayError) {
        this.source = source;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeCompletable(CompletableSubscriber subscriber) {
        FlatMapCompletableSubscriber inner = new FlatMapCompletableSubscriber(subscriber, this.scheduler, this.delayError);
        this.source.subscribe(inner);
    }
}
