/*
 * Filters a stream so that an item passes downstream only when the key that keySelector computes
 * from it is newly added to seenKeys. In source mode 0, onNext checks and forwards each item
 * itself. In any other mode, onNext only signals downstream with null, and the downstream pulls
 * items through poll, which runs the same key check. Terminal events and clear empty the
 * collection, so it holds no keys after the stream ends.
 */
package unnamed;

import java.util.Collection;
import io.reactivex.rxjava3.functions.Function;
import java.util.Objects;

public final class DistinctSubscriber extends BasicFuseableObserver {

    public final Function keySelector;
    /**
     * Whether a key counts as seen rests only on add's return value; with a set, keys a, b, a let
     * only the first two items through.
     */
    public final Collection seenKeys;

    public DistinctSubscriber(Observer observer, Function function, Collection collection) {
        super(observer);
        this.seenKeys = collection;
        this.keySelector = function;
    }

    @Override
    public final void clear() {
        this.seenKeys.clear();
        super.clear();
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.seenKeys.clear();
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Once done is set, a later error goes to QueryRunner.reportError and is not forwarded
        // downstream.
        if (this.done) {
            QueryRunner.reportError(th);
            return;
        }
        this.done = true;
        this.seenKeys.clear();
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            Observer downstream = this.downstream;
            if (this.sourceMode == 0) {
                boolean added;
                try {
                    Object apply = this.keySelector.apply(obj);
                    Objects.requireNonNull(apply, "The keySelector returned a null key");
                    added = this.seenKeys.add(apply);
                } catch (Throwable th) {
                    fail(th);
                    return;
                }
                if (added) {
                    downstream.onNext(obj);
                }
            } else {
                downstream.onNext(null);
            }
        }
    }

    @Override
    public final Object poll() throws Throwable {
        Object poll;
        Object apply;
        do {
            poll = this.queue.poll();
            if (poll == null) {
                return poll;
            }
            apply = this.keySelector.apply(poll);
            Objects.requireNonNull(apply, "The keySelector returned a null key");
        } while (!this.seenKeys.add(apply));
        return poll;
    }

}
