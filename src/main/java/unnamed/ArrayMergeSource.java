/*
 * Subscribes a downstream observer to a group of sources, taken from the sources array or, when
 * that array is null, gathered from the iterable. With kind 0 the sources feed a
 * CombineLatestState, and with any other kind they feed a ZipState. In both cases each source gets
 * the inner observer at its own index. The downstream receives the state object through
 * onSubscribe before any source is subscribed, so it can cancel partway through the subscription
 * loop. An empty group completes the observer at once without creating any state.
 */
package unnamed;

public final class ArrayMergeSource extends ObservableBase {
    public final Source[] sources;
    public final Iterable sourcesIterable;
    public final Mapper scheduler;
    public final int maxConcurrency;
    public final boolean delayErrors;
    /**
     * Chooses the branch in subscribeActual: 0 builds the combine-latest state, and any other
     * value builds the zip state.
     */
    public final int kind;

    public ArrayMergeSource(Source[] sourceArray, Iterable iterable, Mapper mapper, int type, boolean delay, int kind) {
        super();
        this.kind = kind;
        this.sources = sourceArray;
        this.sourcesIterable = iterable;
        this.scheduler = mapper;
        this.maxConcurrency = type;
        this.delayErrors = delay;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (kind) {
            case 0: {
                Source[] sourceArray = this.sources;
                int length = 0;
                int n = 0;
                if (sourceArray == null) {
                    sourceArray = new Source[8];
                    // Copies the iterable into an array that starts with 8 slots. When the array
                    // is full it grows to n + n/4, so 8 slots become 10, then 12, then 15.
                    for (Source source : (Iterable<Source>) this.sourcesIterable) {
                        if (n == sourceArray.length) {
                            Source[] grown = new Source[(n >> 2) + n];
                            System.arraycopy(sourceArray, 0, grown, 0, n);
                            sourceArray = grown;
                        }
                        sourceArray[n] = source;
                        n++;
                    }
                } else {
                    n = sourceArray.length;
                }
                if (n == 0) {
                    NoOpDisposable.complete(observer);
                    return;
                }
                // maxConcurrency, scheduler and delayErrors go to the state, whose observers array
                // holds one inner observer per source, matched by index.
                CombineLatestState state = new CombineLatestState(n, this.maxConcurrency, this.scheduler, observer, this.delayErrors);
                CombineLatestObserver[] innerObservers = state.observers;
                int length2 = innerObservers.length;
                state.downstream.onSubscribe(state);
                // Stops subscribing further sources as soon as the state is cancelled or done,
                // which can happen from inside an earlier subscribe call.
                while (length < length2 && !state.cancelled && !state.done) {
                    sourceArray[length].subscribe(innerObservers[length]);
                    length++;
                }
                return;
            }
            default: {
                Source[] sourceArray2 = this.sources;
                int length3 = 0;
                int n2 = 0;
                if (sourceArray2 == null) {
                    sourceArray2 = new Source[8];
                    for (Source source : (Iterable<Source>) this.sourcesIterable) {
                        if (n2 == sourceArray2.length) {
                            Source[] grown2 = new Source[(n2 >> 2) + n2];
                            System.arraycopy(sourceArray2, 0, grown2, 0, n2);
                            sourceArray2 = grown2;
                        }
                        sourceArray2[n2] = source;
                        n2++;
                    }
                } else {
                    n2 = sourceArray2.length;
                }
                if (n2 == 0) {
                    NoOpDisposable.complete(observer);
                    return;
                }
                ZipState zipState = new ZipState(n2, this.scheduler, observer, this.delayErrors);
                // maxConcurrency is passed unchanged to every zip observer built below.
                int i = this.maxConcurrency;
                ZipSourceObserver[] zipObservers = zipState.observers;
                int length4 = zipObservers.length;
                for (int i2 = 0; i2 < length4; i2++) {
                    zipObservers[i2] = new ZipSourceObserver(zipState, i);
                }
                // Stores 0 into the zip state with lazySet before the state is published to the
                // downstream.
                zipState.lazySet(0);
                zipState.downstream.onSubscribe(zipState);
                while (length3 < length4 && !zipState.cancelled) {
                    sourceArray2[length3].subscribe(zipObservers[length3]);
                    length3++;
                }
                return;
            }
        }
    }

}
