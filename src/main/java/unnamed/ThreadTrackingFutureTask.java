/*
 * Runs the wrapped runnable while recording the executing thread in runner, and clears it
 * afterwards.
 */
package unnamed;

public final class ThreadTrackingFutureTask extends TaskBase implements Runnable {
	public ThreadTrackingFutureTask(Runnable runnable) {
		super(runnable);
	}

	@Override
	public void run() {
		this.runner = Thread.currentThread();
		try {
			super.runnable.run();
			this.runner = null;
			return;
		} catch (Throwable t) {
			this.runner = null;
			// On failure, it marks the task DONE and reports the throwable instead of rethrowing
			// it.
			lazySet(TaskBase.DONE);
			BitmapUtils.onError(t);
			return;
		}
	}
}
