/*
 * Runs the wrapped FrameTask whenever Choreographer calls this frame callback, ignoring the frame
 * time.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final FrameTask task;

    public FrameCallbackAdapter(FrameTask task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long j) {
        this.task.run();
    }
}
