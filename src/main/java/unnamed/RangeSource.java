/*
 * Emits the consecutive longs from start up to start + count - 1 and then completes, so start 5
 * and count 3 emit 5, 6 and 7.
 */
package unnamed;

public final class RangeSource extends ObservableBase {
    public final long start;
    public final long count;

    public RangeSource(long j, long j2) {
        super();
        this.start = j;
        this.count = j2;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        RangeDisposable range = new RangeDisposable(observer, this.start, this.start + this.count, 1);
        observer.onSubscribe(range);
        // When the observer chose fused mode during onSubscribe, this method emits nothing itself.
        if (range.fused) {
            return;
        }

        long index = range.index;
        Observer observer2;
        while (true) {
            long end = range.end;
            observer2 = range.downstream;
            // A nonzero state ends the loop and also suppresses the onComplete call below.
            if (index == end || range.get() != 0) {
                break;
            }
            observer2.onNext(index);
            index += 1;
        }
        if (range.get() == 0) {
            range.lazySet(1);
            observer2.onComplete();
        }
    }
}
