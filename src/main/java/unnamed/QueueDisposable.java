/*
 * Exposes a DrainSubscriber's queue as a fusable queue and cancels the subscriber on dispose.
 * poll, isEmpty and clear act directly on that queue.
 */
package unnamed;

public final class QueueDisposable extends FusionQueueDisposable {
    public final DrainSubscriber source;

    public QueueDisposable(DrainSubscriber drainSubscriber) {
        this.source = drainSubscriber;
    }

    @Override
    public final void dispose() {
        // Only the first dispose does any work.
        if (!this.source.disposed) {
            this.source.disposed = true;
            this.source.cancelUpstream();
            this.source.upstream.lazySet(null);
            // The queue is cleared only when wip was 0 before this increment and the output is not
            // fused.
            if (this.source.wip.getAndIncrement() == 0) {
                this.source.upstream.lazySet(null);
                if (!this.source.outputFused) {
                    this.source.queue.clear();
                }
            }
        }
    }

    @Override
    public final int requestFusion(int n) {
        // Every requested mode n is answered with 2, and the output is marked as fused.
        this.source.outputFused = true;
        return 2;
    }

    @Override
    public final Object poll() {
        return this.source.queue.poll();
    }

    @Override
    public final boolean isEmpty() {
        return this.source.queue.isEmpty();
    }

    @Override
    public final void clear() {
        this.source.queue.clear();
    }
}
