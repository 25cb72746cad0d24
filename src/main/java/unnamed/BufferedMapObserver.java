/*
 * Groups upstream values into collections held in an insertion-ordered map keyed by a long, adding
 * every value from onNext to every collection still open. A collection leaves the map either
 * singly through emitBuffer or all at once in onComplete, and in both cases it is moved into the
 * queue, which only drain reads. The inherited AtomicInteger is a work counter: only the caller
 * that raises it from zero runs the drain loop, and other callers just bump it. The map is guarded
 * by synchronizing on this, and a null map means the observer has terminated or been disposed.
 * Errors are collected and reported by drain only once done is set.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferedMapObserver extends AtomicInteger implements EventObserver, DisposableResource {
    public final EventObserver downstream;
    /**
     * Set after the last collection has been queued, so drain may finish once the queue is empty.
     */
    public volatile boolean done;
    /**
     * Set by dispose and checked at the top of every drain pass.
     */
    public volatile boolean cancelled;
    public long index;
    public final UpstreamSource source;
    public final SelectorFunction keySelector;
    /**
     * Collections ready for downstream; filled under the lock and emptied only by the thread that
     * owns the drain loop.
     */
    public final SpscQueue queue;
    /**
     * Holds the closers; when the last one is removed in emitBuffer, the upstream is disposed.
     */
    public final DisposableSet disposables = new DisposableSet(0);
    public final AtomicReference upstream = new AtomicReference();
    /**
     * Becomes null on completion, error or dispose, after which onNext, emitBuffer and onComplete
     * do nothing.
     */
    public LinkedHashMap buffers = new LinkedHashMap();
    public final ErrorCollector errors = new ErrorCollector();
    public final Callable bufferSupplier;

    public BufferedMapObserver(EventObserver observer, UpstreamSource upstreamSource, SelectorFunction selectorFunction, Callable callable) {
        this.downstream = observer;
        this.bufferSupplier = callable;
        this.source = upstreamSource;
        this.keySelector = selectorFunction;
        this.queue = new SpscQueue(QueryRunner.bufferSize());
    }

    /**
     * Emits the collection stored under key j; if the map is already null, it returns without
     * queuing or draining.
     */
    public final void emitBuffer(BufferCloser closer, long j) {
        this.disposables.remove(closer);
        boolean upstreamFinished;
        // once no closer is left, the upstream is no longer needed
        if (this.disposables.size() != 0) {
            upstreamFinished = false;
        } else {
            DisposableUtils.dispose(this.upstream);
            upstreamFinished = true;
        }
        synchronized (this) {
            LinkedHashMap linkedHashMap = this.buffers;
            if (linkedHashMap == null) {
                return;
            }
            // Both emitBuffer and onComplete offer only while holding this lock, so the queue
            // never gets two concurrent producers.
            queue.offer(linkedHashMap.remove(Long.valueOf(j)));
        }
        // done is raised after the offer, so the last collection is already queued when drain sees
        // done.
        if (upstreamFinished) {
            done = true;
        }
        drain();
    }

    public final void drain() {
        // A call that finds the counter nonzero only increments it; the thread already looping
        // sees the extra count and runs another pass.
        if (getAndIncrement() != 0) {
            return;
        }
        EventObserver observer = this.downstream;
        SpscQueue queue = this.queue;
        // The number of drain requests this pass is accounting for.
        int i = 1;
        while (!this.cancelled) {
            boolean z = this.done;
            // Once done is set, a collected error takes priority over any queued collections: the
            // queue is discarded and onError is sent.
            if (z && this.errors.get() != null) {
                queue.clear();
                ErrorCollector errorCollector = this.errors;
                errorCollector.getClass();
                observer.onError(ErrorHelpers.terminate(errorCollector));
                return;
            }
            Collection collection = (Collection) queue.poll();
            boolean z2 = false;
            if (collection == null) {
                z2 = true;
            }
            // done is read before the poll, so completion is sent only if the queue was empty
            // after done was set, and earlier collections are still delivered first.
            if (z && z2) {
                observer.onComplete();
                return;
            } else if (z2) {
                // Example: two extra drain calls arrive during the loop, so the counter is 3;
                // subtracting i=1 leaves 2 and the loop runs again, and the next empty poll
                // subtracts 2, reaching 0 and returning.
                i = addAndGet(-i);
                if (i == 0) {
                    return;
                }
            } else {
                observer.onNext(collection);
            }
        }
        // Reached only after cancellation; drops collections that will never be delivered.
        queue.clear();
    }

    @Override
    public final void dispose() {
        // The teardown runs only when disposing the upstream returns true.
        if (DisposableUtils.dispose(this.upstream)) {
            cancelled = true;
            disposables.dispose();
            synchronized (this) {
                buffers = null;
            }
            // If a drain loop is running, the queue is cleared here. If none is running, the
            // counter is raised from zero and never lowered, so later drain calls return at once.
            if (getAndIncrement() != 0) {
                queue.clear();
            }
        }
    }

    @Override
    public final void onComplete() {
        // Closers are disposed first, so no further emitBuffer calls are expected to reach the
        // map.
        disposables.dispose();
        synchronized (this) {
            LinkedHashMap linkedHashMap = this.buffers;
            if (linkedHashMap == null) {
                return;
            }
            // Open collections are flushed in map insertion order, and the map is then dropped so
            // that later signals are ignored.
            Iterator it = linkedHashMap.values().iterator();
            while (it.hasNext()) {
                queue.offer((Collection) it.next());
            }
            buffers = null;
        }
        done = true;
        drain();
    }

    @Override
    public final void onError(Throwable th) {
        ErrorCollector errorCollector = this.errors;
        errorCollector.getClass();
        // When the collector accepts the throwable, open collections are discarded and drain
        // reports the error. Otherwise the throwable goes to the global handler.
        if (ErrorHelpers.addThrowable(errorCollector, th)) {
            disposables.dispose();
            synchronized (this) {
                buffers = null;
            }
            done = true;
            drain();
            return;
        }
        GlobalErrorHandler.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        synchronized (this) {
            LinkedHashMap linkedHashMap = this.buffers;
            if (linkedHashMap == null) {
                return;
            }
            // A value joins every open collection. Example: with collections under keys 0 and 1
            // open, value x lands in both.
            Iterator it = linkedHashMap.values().iterator();
            while (it.hasNext()) {
                ((Collection) it.next()).add(obj);
            }
        }
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        // The inner observer is added to the set before it subscribes to source, so disposing the
        // set also reaches it if source signals straight away.
        if (DisposableUtils.set(this.upstream, disposable)) {
            InnerObserver innerObserver = new InnerObserver(1, this);
            this.disposables.add(innerObserver);
            this.source.subscribe(innerObserver);
        }
    }
}
