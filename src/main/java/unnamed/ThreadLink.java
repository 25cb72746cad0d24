package unnamed;

public final class ThreadLink {
    /**
     * EMPTY is a marker with no thread.
     */
    public static final ThreadLink EMPTY = new ThreadLink(0);
    public volatile Thread thread;
    public volatile ThreadLink next;

    public ThreadLink() {
        // The link is bound to the thread that creates it, through the shared atomic helper.
        FutureBase.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates a marker link that is not bound to any thread.
    public ThreadLink(int i) {
    }
}
