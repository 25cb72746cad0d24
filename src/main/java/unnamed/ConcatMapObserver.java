/*
 * Takes items from upstream, queues them, maps each one to a completable source, and subscribes
 * those sources one at a time. The inherited integer counts pending drain requests, so only one
 * thread at a time runs the drain loop. Other signals just raise the count and leave their work to
 * the thread already looping. The queue is created or fused in onSubscribe, and drain and dispose
 * depend on it being set first. Errors are gathered in errors and turned into a single terminal
 * error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapObserver extends AtomicInteger implements ValueObserver, BindResult {
    public final CompletableListener downstream;
    public final ValueMapper mapper;
    /**
     * A value of 1 ends on the first upstream error. A value of 2 ends at the next drain pass once
     * any error is stored. Any other value reports errors only after the upstream is done and the
     * queue is empty.
     */
    public final int errorMode;
    public final int prefetch;
    public volatile boolean cancelled;
    public ItemQueue queue;
    public BindResult upstream;
    /**
     * Set when an inner source is subscribed. Drain starts no new source while this is true.
     */
    public volatile boolean active;
    public volatile boolean done;
    public final ErrorHolder errors;
    public final InnerCompletableObserver innerObserver;

    public ConcatMapObserver(final CompletableListener downstream, final ValueMapper mapper, final int errorMode, final int prefetch) {
        super();
        this.downstream = downstream;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
        this.errors = new ErrorHolder();
        this.innerObserver = new InnerCompletableObserver(this, 0);
    }

    public final void drain() {
        // Only the caller that moves the count up from zero runs the loop. The loop repeats until
        // decrementAndGet reaches zero, so a signal that arrives mid-pass is not lost.
        if (this.getAndIncrement() != 0) {
            return;
        }
        final ErrorHolder errors = this.errors;
        final int errorMode = this.errorMode;
        do {
            if (this.cancelled) {
                this.queue.clear();
                return;
            }
            // Continue jumps to the while test, so a pass made while an inner source runs only
            // uses up one pending request.
            if (this.active) {
                continue;
            }
            // Stops at a stored error before the next inner source starts, without waiting for the
            // queue to empty.
            if (errorMode == 2 && errors.get() != null) {
                this.cancelled = true;
                this.queue.clear();
                final Throwable error = ErrorAccumulator.terminate(errors);
                this.downstream.onError(error);
                return;
            }
            // Done is read before polling. If done was already true and the poll then finds
            // nothing, no item can still be on its way, so completing here is safe from races.
            final boolean done = this.done;
            CompletableInput source;
            boolean empty;
            try {
                final Object item = this.queue.poll();
                if (item != null) {
                    final Object mapped = this.mapper.apply(item);
                    ObjectChecks.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                    source = (CompletableInput) mapped;
                    empty = false;
                }
                else {
                    source = null;
                    empty = true;
                }
            }
            catch (final Throwable ex) {
                // A fatal error is rethrown. Any other mapping failure cancels the upstream and is
                // added to the earlier errors before the combined error is sent.
                Describer.throwIfFatal(ex);
                this.cancelled = true;
                this.queue.clear();
                this.upstream.dispose();
                errors.getClass();
                ErrorAccumulator.add(errors, ex);
                final Throwable error = ErrorAccumulator.terminate(errors);
                this.downstream.onError(error);
                return;
            }
            // With errors delayed, the stored errors surface here only once every item has been
            // taken from the queue.
            if (done && empty) {
                this.cancelled = true;
                errors.getClass();
                final Throwable error = ErrorAccumulator.terminate(errors);
                if (error != null) {
                    this.downstream.onError(error);
                    return;
                }
                this.downstream.onComplete();
                return;
            }
            else {
                if (!empty) {
                    this.active = true;
                    ((CompletableTask) source).subscribe(this.innerObserver);
                }
            }
        } while (this.decrementAndGet() != 0);
    }

    /**
     * The queue is cleared only if no drain is running. A running drain sees cancelled and clears
     * the queue itself.
     */
    @Override
    public final void dispose() {
        this.cancelled = true;
        this.upstream.dispose();
        final InnerCompletableObserver innerObserver = this.innerObserver;
        innerObserver.getClass();
        DisposeUtil.dispose(innerObserver);
        if (this.getAndIncrement() == 0) {
            this.queue.clear();
        }
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.drain();
    }

    @Override
    public final void onError(final Throwable t) {
        final ErrorHolder errors = this.errors;
        errors.getClass();
        // add returns false once errors is terminated, and the error then goes to
        // DbUtil.reportError instead of downstream.
        if (ErrorAccumulator.add(errors, t)) {
            if (this.errorMode == 1) {
                this.cancelled = true;
                final InnerCompletableObserver innerObserver = this.innerObserver;
                innerObserver.getClass();
                DisposeUtil.dispose(innerObserver);
                final ErrorHolder errors2 = this.errors;
                errors2.getClass();
                final Throwable terminal = ErrorAccumulator.terminate(errors2);
                // Terminate hands out the real error once. Later callers get the TERMINATED
                // marker, which must not reach downstream.
                if (terminal != ErrorAccumulator.TERMINATED) {
                    this.downstream.onError(terminal);
                }
                if (this.getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
            else {
                // Other modes treat an upstream error like completion and let drain decide when to
                // emit it.
                this.done = true;
                this.drain();
            }
        }
        else {
            DbUtil.reportError(t);
        }
    }

    @Override
    public final void onNext(final Object e) {
        // Null is not queued, but drain still runs and polls whatever the queue holds.
        if (e != null) {
            this.queue.offer(e);
        }
        this.drain();
    }

    @Override
    public final void onSubscribe(final BindResult upstream) {
        if (DisposeUtil.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            if (upstream instanceof FusionHandle) {
                final FusedQueue fusedQueue = (FusionHandle) upstream;
                // Argument 3 accepts either fusion mode. Mode 1 means the fused queue already
                // holds every item, so done is set and drain starts at once. Mode 2 means items
                // arrive later and are announced through onNext. Any other answer falls through to
                // a queue sized by prefetch.
                final int mode = fusedQueue.requestFusion(3);
                if (mode == 1) {
                    this.queue = fusedQueue;
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    this.drain();
                    return;
                }
                if (mode == 2) {
                    this.queue = fusedQueue;
                    this.downstream.onSubscribe(this);
                    return;
                }
            }
            this.queue = new ArrayItemQueue(this.prefetch);
            this.downstream.onSubscribe(this);
        }
    }
}
