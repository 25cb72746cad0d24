/*
 * Named thread that lowers itself to Android's background priority before running its task.
 */
package unnamed;

public final class FontThread extends Thread {
    public final int priority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final void run() {
        // This call is made inside run because setThreadPriority applies to the calling thread,
        // which is this thread only once it has started.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
