/*
 * Builds one of two operators on a source, picked by kind: buffering with a Callable, or mapping
 * with a Function3. The same three fields mean buffer size, skip and buffer factory for kind 0,
 * and prefetch, mode and mapper for kind 1. subscribeActual reads them according to kind and
 * chooses which observer wraps the downstream before subscribing it to the source.
 */
package unnamed;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function3;

public final class FlowableSubscriber extends SourceOperator {

    public final Object function$FlowableSubscriber;
    public final int bufferSize$FlowableSubscriber;
    public final int skip$FlowableSubscriber;
    public final int kind;

    public FlowableSubscriber(ObservableStream flowable, int bufferSize, int skip, Callable callable) {
        super(flowable);
        this.kind = 0;
        this.bufferSize$FlowableSubscriber = bufferSize;
        this.skip$FlowableSubscriber = skip;
        this.function$FlowableSubscriber = callable;
    }

    public FlowableSubscriber(ObservableSource observableSource, Function3 function, int bufferSize, int skip) {
        super(observableSource);
        this.kind = 1;
        this.function$FlowableSubscriber = function;
        this.skip$FlowableSubscriber = skip;
        // Prefetch is never below 8: a requested 2 becomes 8, while 16 stays 16.
        this.bufferSize$FlowableSubscriber = Math.max(8, bufferSize);
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.kind) {
            case 0:
                ObservableSource source = this.source;
                Callable callable = (Callable) this.function$FlowableSubscriber;
                int skip = this.skip$FlowableSubscriber;
                int bufferSize = this.bufferSize$FlowableSubscriber;
                if (skip == bufferSize) {
                    ExactBufferObserver exactObserver = new ExactBufferObserver(observer, bufferSize, callable);
                    // If createBuffer returns false, subscribeActual returns without subscribing
                    // to the source.
                    if (exactObserver.createBuffer()) {
                        source.subscribe(exactObserver);
                        return;
                    }
                    return;
                }
                source.subscribe(new SkippingBufferObserver(observer, bufferSize, skip, callable));
                return;
            default:
                ObservableSource source2 = this.source;
                Function3 function = (Function3) this.function$FlowableSubscriber;
                // A true result from trySubscribeScalar ends the call without subscribing either
                // mapping observer.
                if (!Preconditions.trySubscribeScalar(function, source2, observer)) {
                    boolean delayErrors = true;
                    int prefetch = this.bufferSize$FlowableSubscriber;
                    int mode = this.skip$FlowableSubscriber;
                    // Mode 1 wraps the downstream in SerializingObserver and uses
                    // MappedSourceObserver. Mode 3 gives the delayed-error observer delayErrors
                    // true, and every other mode, 0 and 2 included, gives it false.
                    if (mode == 1) {
                        source2.subscribe(new MappedSourceObserver(new SerializingObserver(observer), function, prefetch));
                        return;
                    }
                    if (mode != 3) {
                        delayErrors = false;
                    }
                    source2.subscribe(new DelayedErrorMappedObserver(prefetch, function, observer, delayErrors));
                    return;
                }
                return;
        }
    }

}
