/*
 * Passes a value downstream unless its key, produced by keySelector, is equal to the key of the
 * value just before it; the first value always passes. onNext filters values that are pushed,
 * while poll filters values pulled from the inherited queue, and both paths share lastKey and
 * hasLastKey. lastKey is updated even when a value is dropped, so each comparison is made against
 * the immediately preceding key. Example: values 1, 2, 3, 4 with keys A, A, B, A pass 1, 3 and 4.
 */
package unnamed;

public final class DistinctUntilChangedObserver extends FuseableObserverBase {
    public final Comparer comparer;
    public Object lastKey;
    public final SelectorFunction keySelector;
    public boolean hasLastKey;

    public DistinctUntilChangedObserver(EventObserver observer, SelectorFunction selectorFunction, Comparer comparer) {
        super(observer);
        this.keySelector = selectorFunction;
        this.comparer = comparer;
    }

    @Override
    public final void onNext(Object obj) {
        if (done) {
            return;
        }
        // When mode is nonzero, onNext forwards the value without comparing; keys are then
        // compared only in poll.
        if (this.mode != 0) {
            this.downstream.onNext(obj);
            return;
        }
        try {
            Object apply = keySelector.apply(obj);
            if (this.hasLastKey) {
                Object obj2 = this.lastKey;
                ((CueLoaderUtils) comparer).getClass();
                boolean test = ComparerHelper.test(obj2, apply);
                this.lastKey = apply;
                // an equal key suppresses the value
                if (test) {
                    return;
                }
            } else {
                this.hasLastKey = true;
                this.lastKey = apply;
            }
        } catch (Throwable th) {
            // If the selector or the comparison throws, the value is not forwarded and the failure
            // goes to fail.
            fail(th);
            return;
        }
        this.downstream.onNext(obj);
    }

    @Override
    public final Object poll() {
        // Skips values whose key repeats until a new key appears or the queue is empty. There is
        // no try block here, so selector exceptions reach the caller of poll.
        while (true) {
            Object poll = this.queue.poll();
            if (poll == null) {
                return null;
            }
            Object apply = this.keySelector.apply(poll);
            if (!this.hasLastKey) {
                this.hasLastKey = true;
                this.lastKey = apply;
                return poll;
            }
            Object obj = this.lastKey;
            ((CueLoaderUtils) this.comparer).getClass();
            if (!ComparerHelper.test(obj, apply)) {
                this.lastKey = apply;
                return poll;
            }
            this.lastKey = apply;
        }
    }
}
